/*
 * Holds typed references to the views of R.layout.activity_brightness_dialog. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, then hands the root
 * to bind. bind finds each required child by ID and wraps the root as a RelativeLayout.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class ActivityBrightnessDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView brtClose;

  @NonNull
  public final ImageView brtDialogIcon;

  @NonNull
  public final TextView brtNumber;

  @NonNull
  public final SeekBar brtSeekbar;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Parameter order differs from field order: close icon, dialog icon, root, relative, seekbar,
   * number text.
   */
  public ActivityBrightnessDialogBinding(@NonNull ImageView brtClose,
      @NonNull ImageView brtDialogIcon, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relative, @NonNull SeekBar brtSeekbar, @NonNull TextView brtNumber) {
    this.rootView = rootView;
    this.brtClose = brtClose;
    this.brtDialogIcon = brtDialogIcon;
    this.brtNumber = brtNumber;
    this.brtSeekbar = brtSeekbar;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brightness_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightnessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Each break skips the return and leaves id set to the first missing view, checked in the
    // order written here.
    missingId: {
      id = R.id.brt_close;
      ImageView brtClose = ViewBindings.findChildViewById(rootView, id);
      if (brtClose == null) {
        break missingId;
      }

      id = R.id.brt_dialog_icon;
      ImageView brtDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (brtDialogIcon == null) {
        break missingId;
      }

      id = R.id.brt_number;
      TextView brtNumber = ViewBindings.findChildViewById(rootView, id);
      if (brtNumber == null) {
        break missingId;
      }

      id = R.id.brt_seekbar;
      SeekBar brtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brtSeekbar == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityBrightnessDialogBinding(brtClose, brtDialogIcon, (RelativeLayout) rootView,
          relative, brtSeekbar, brtNumber);
    }
    // getResourceName gives the full "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
