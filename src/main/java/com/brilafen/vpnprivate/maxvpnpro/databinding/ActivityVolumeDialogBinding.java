/*
 * Holds typed references to the views of R.layout.activity_volume_dialog. inflate always inflates
 * without attaching, attaches through addView when asked, then calls bind. bind finds each
 * required child by ID and wraps the root as a RelativeLayout.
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

public final class ActivityVolumeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ImageView volClose;

  @NonNull
  public final ImageView volDialogIcon;

  @NonNull
  public final TextView volNumber;

  @NonNull
  public final SeekBar volSeekbar;

  /**
   * Parameter order differs from field order: close icon, dialog icon, root, relative, seekbar,
   * number text.
   */
  public ActivityVolumeDialogBinding(@NonNull ImageView volClose,
      @NonNull ImageView volDialogIcon, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relative, @NonNull SeekBar volSeekbar, @NonNull TextView volNumber) {
    this.rootView = rootView;
    this.relative = relative;
    this.volClose = volClose;
    this.volDialogIcon = volDialogIcon;
    this.volNumber = volNumber;
    this.volSeekbar = volSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volume_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Each break skips the return and leaves id set to the first missing view. Lookups start with
    // relative, so that ID is reported whenever it is absent.
    missingId: {
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.vol_close;
      ImageView volClose = ViewBindings.findChildViewById(rootView, id);
      if (volClose == null) {
        break missingId;
      }

      id = R.id.vol_dialog_icon;
      ImageView volDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (volDialogIcon == null) {
        break missingId;
      }

      id = R.id.vol_number;
      TextView volNumber = ViewBindings.findChildViewById(rootView, id);
      if (volNumber == null) {
        break missingId;
      }

      id = R.id.vol_seekbar;
      SeekBar volSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekbar == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityVolumeDialogBinding(volClose, volDialogIcon, (RelativeLayout) rootView,
          relative, volSeekbar, volNumber);
    }
    // getResourceName gives the full "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
