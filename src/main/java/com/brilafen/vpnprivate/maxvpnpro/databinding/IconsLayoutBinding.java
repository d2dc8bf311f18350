/*
 * Binds icons_layout, a RelativeLayout root that holds a title TextView and an ImageView, to typed
 * final fields. The inflate overloads inflate the layout detached, optionally add it to a parent,
 * and then pass it to bind. bind looks up icon_title and then playback_icon, and throws a
 * NullPointerException naming the first one not found.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class IconsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView playbackIcon;

  public IconsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView iconTitle,
      @NonNull ImageView playbackIcon) {
    this.rootView = rootView;
    this.iconTitle = iconTitle;
    this.playbackIcon = playbackIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icons_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_title;
      TextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.playback_icon;
      ImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top element of icons_layout is not a
      // RelativeLayout.
      return new IconsLayoutBinding((RelativeLayout) rootView, iconTitle, playbackIcon);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
