/*
 * Holds a typed reference to the RecyclerView in R.layout.activity_list. inflate always inflates
 * without attaching, attaches through addView when asked, then calls bind. bind looks the list up
 * by ID and wraps the root as a ConstraintLayout.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView VideoRV;

  public ActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView VideoRV) {
    this.rootView = rootView;
    this.VideoRV = VideoRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, throws with its ID.
    int id;
    // A break skips the return and leaves id set to the missing view for the message below.
    missingId: {
      id = R.id.VideoRV;
      RecyclerView VideoRV = ViewBindings.findChildViewById(rootView, id);
      if (VideoRV == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityListBinding((ConstraintLayout) rootView, VideoRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
