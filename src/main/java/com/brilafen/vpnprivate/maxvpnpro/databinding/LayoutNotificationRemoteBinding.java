/*
 * Binds layout_notification_remote, whose only bound view is its LinearLayout root, exposed both
 * as rootView and as root. With no children to look up, bind cannot fail on a missing id. It only
 * rejects a null view and casts the root.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class LayoutNotificationRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  public LayoutNotificationRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationRemoteBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup would fail first; without it, casting null
    // succeeds, and the binding would be built holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout; root and
    // rootView end up as the same object.
    LinearLayout root = (LinearLayout) rootView;

    return new LayoutNotificationRemoteBinding((LinearLayout) rootView, root);
  }
}
