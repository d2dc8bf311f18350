/*
 * Binds layout_disconectnotification_remote, a LinearLayout root with one required TextView, to
 * typed fields. Inflation always ends in bind, which looks for the disconect view and throws a
 * NullPointerException naming that id if it is absent. The root is exposed twice, as rootView
 * through getRoot and as the field root.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class LayoutDisconectnotificationRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView disconect;

  /**
   * Same object as rootView, because bind assigns both from the one view it is given; a change
   * made through either reference affects the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  public LayoutDisconectnotificationRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disconect, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.disconect = disconect;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisconectnotificationRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisconectnotificationRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_disconectnotification_remote, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisconectnotificationRemoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disconect;
      TextView disconect = ViewBindings.findChildViewById(rootView, id);
      if (disconect == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself; this cast is what enforces the root
      // type, and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutDisconectnotificationRemoteBinding((LinearLayout) rootView, disconect, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
