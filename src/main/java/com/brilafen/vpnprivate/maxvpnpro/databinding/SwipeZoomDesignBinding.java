/*
 * Wraps the inflated swipe_zoom_design layout in typed references to its root RelativeLayout and
 * its brightness, volume, zoom and double-tap views. Both inflate overloads end in bind, and
 * callers that already hold an inflated root can call bind directly. bind looks up each child by
 * id and builds the binding only when all thirteen are found. Otherwise it fails with the name of
 * the first missing id.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class SwipeZoomDesignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView brtIcon;

  @NonNull
  public final ProgressBar brtProgress;

  @NonNull
  public final LinearLayout brtProgressContainer;

  @NonNull
  public final TextView brtText;

  @NonNull
  public final LinearLayout brtTextContainer;

  @NonNull
  public final RelativeLayout doubleTapPlayPause;

  @NonNull
  public final ImageView volIcon;

  @NonNull
  public final ProgressBar volProgress;

  @NonNull
  public final LinearLayout volProgressContainer;

  @NonNull
  public final TextView volText;

  @NonNull
  public final LinearLayout volTextContainer;

  @NonNull
  public final RelativeLayout zoomContainer;

  @NonNull
  public final TextView zoomPercentage;

  /**
   * Stores the views as given without checking them. Only bind verifies that each view was found,
   * so code that calls this directly must pass non-null views itself.
   */
  public SwipeZoomDesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brtIcon,
      @NonNull ProgressBar brtProgress, @NonNull LinearLayout brtProgressContainer,
      @NonNull TextView brtText, @NonNull LinearLayout brtTextContainer,
      @NonNull RelativeLayout doubleTapPlayPause, @NonNull ImageView volIcon,
      @NonNull ProgressBar volProgress, @NonNull LinearLayout volProgressContainer,
      @NonNull TextView volText, @NonNull LinearLayout volTextContainer,
      @NonNull RelativeLayout zoomContainer, @NonNull TextView zoomPercentage) {
    this.rootView = rootView;
    this.brtIcon = brtIcon;
    this.brtProgress = brtProgress;
    this.brtProgressContainer = brtProgressContainer;
    this.brtText = brtText;
    this.brtTextContainer = brtTextContainer;
    this.doubleTapPlayPause = doubleTapPlayPause;
    this.volIcon = volIcon;
    this.volProgress = volProgress;
    this.volProgressContainer = volProgressContainer;
    this.volText = volText;
    this.volTextContainer = volTextContainer;
    this.zoomContainer = zoomContainer;
    this.zoomPercentage = zoomPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeZoomDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no container to resolve against, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeZoomDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params
    // for the root, and attaching is done separately below. This way bind always receives the
    // layout's own root instead of the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.swipe_zoom_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeZoomDesignBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if vol_icon is absent, the six earlier lookups succeed and id equals
    // R.id.vol_icon when control reaches the throw.
    missingId: {
      id = R.id.brt_icon;
      // Lookups search the views beneath rootView. A view that has the id but the wrong class
      // fails with ClassCastException at the assignment instead of breaking out.
      ImageView brtIcon = ViewBindings.findChildViewById(rootView, id);
      if (brtIcon == null) {
        break missingId;
      }

      id = R.id.brt_progress;
      ProgressBar brtProgress = ViewBindings.findChildViewById(rootView, id);
      if (brtProgress == null) {
        break missingId;
      }

      id = R.id.brt_progress_container;
      LinearLayout brtProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (brtProgressContainer == null) {
        break missingId;
      }

      id = R.id.brt_text;
      TextView brtText = ViewBindings.findChildViewById(rootView, id);
      if (brtText == null) {
        break missingId;
      }

      id = R.id.brt_text_container;
      LinearLayout brtTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (brtTextContainer == null) {
        break missingId;
      }

      id = R.id.double_tap_play_pause;
      RelativeLayout doubleTapPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapPlayPause == null) {
        break missingId;
      }

      id = R.id.vol_icon;
      ImageView volIcon = ViewBindings.findChildViewById(rootView, id);
      if (volIcon == null) {
        break missingId;
      }

      id = R.id.vol_progress;
      ProgressBar volProgress = ViewBindings.findChildViewById(rootView, id);
      if (volProgress == null) {
        break missingId;
      }

      id = R.id.vol_progress_container;
      LinearLayout volProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (volProgressContainer == null) {
        break missingId;
      }

      id = R.id.vol_text;
      TextView volText = ViewBindings.findChildViewById(rootView, id);
      if (volText == null) {
        break missingId;
      }

      id = R.id.vol_text_container;
      LinearLayout volTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (volTextContainer == null) {
        break missingId;
      }

      id = R.id.zoom_container;
      RelativeLayout zoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoomContainer == null) {
        break missingId;
      }

      id = R.id.zoom_percentage;
      TextView zoomPercentage = ViewBindings.findChildViewById(rootView, id);
      if (zoomPercentage == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast assumes the layout root is a
      // RelativeLayout, so binding any other root type throws ClassCastException.
      return new SwipeZoomDesignBinding((RelativeLayout) rootView, brtIcon, brtProgress,
          brtProgressContainer, brtText, brtTextContainer, doubleTapPlayPause, volIcon, volProgress,
          volProgressContainer, volText, volTextContainer, zoomContainer, zoomPercentage);
    }
    // Turns the failing numeric id into its full package:type/entry resource name, so the message
    // ends in, for example, id/vol_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
