/*
 * Turns the region_layout resource into a typed holder for its views. inflate creates the view
 * tree without attaching it and then calls bind. bind finds five child views by ID and passes
 * them, with the root, to the constructor. Callers can either inflate a new tree or bind one
 * already inflated from this layout. Both paths end in the same constructor, so every field of a
 * finished binding is set and non-null.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

/**
 * Holds the views of the region_layout layout: back and reload buttons, the region list inside its
 * swipe-refresh container, and the ad slot.
 */
public final class RegionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final LinearLayout nativeAds;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  public RegionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backarrow,
      @NonNull LinearLayout nativeAds, @NonNull ImageView reload, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.backarrow = backarrow;
    this.nativeAds = nativeAds;
    this.reload = reload;
    this.rv = rv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the root's layout parameters come from it. The addView below then does the
    // attaching, so the root is added exactly once; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.region_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw. Because id is assigned
    // before each lookup, it still holds the ID that was not found when the break happens. Getting
    // through every check reaches the return, so the throw after the block runs only for a missing
    // view.
    missingId: {
      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      LinearLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. bind on a view whose root is some other type fails with
      // ClassCastException instead of the missing-view error.
      return new RegionLayoutBinding((LinearLayout) rootView, backarrow, nativeAds, reload, rv,
          swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
