/*
 * Ties the menu_layout layout to typed fields. inflate creates the views and hands the root to
 * bind, which looks up the ad container, three icons and three texts in a set order. bind stops at
 * the first view that is absent, so the error names only that one ID.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

/**
 * Holds the views of the menu_layout layout: the three menu icons, their texts and the ad slot.
 */
public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must declare nativeads as one, or the assignment from
   * findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout nativeads;

  @NonNull
  public final ImageView privacypolicy;

  @NonNull
  public final ImageView rateus;

  @NonNull
  public final ImageView sharebtn;

  @NonNull
  public final TextView sharetv;

  @NonNull
  public final TextView tvprivacy;

  @NonNull
  public final TextView tvrate;

  public MenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nativeads,
      @NonNull ImageView privacypolicy, @NonNull ImageView rateus, @NonNull ImageView sharebtn,
      @NonNull TextView sharetv, @NonNull TextView tvprivacy, @NonNull TextView tvrate) {
    this.rootView = rootView;
    this.nativeads = nativeads;
    this.privacypolicy = privacypolicy;
    this.rateus = rateus;
    this.sharebtn = sharebtn;
    this.sharetv = sharetv;
    this.tvprivacy = tvprivacy;
    this.tvrate = tvrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching whatever the caller asked, so the returned root is
    // the layout itself and not the parent.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      // Reached only when attaching was asked, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The labeled block lets each failed lookup break out to one shared error path, with id still
    // holding the ID that failed.
    missingId: {
      // The lookups run in this order. For example, if both rateus and tvrate are absent, the
      // message names rateus because it is checked first.
      id = R.id.nativeads;
      LinearLayout nativeads = ViewBindings.findChildViewById(rootView, id);
      if (nativeads == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      ImageView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.rateus;
      ImageView rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.sharetv;
      TextView sharetv = ViewBindings.findChildViewById(rootView, id);
      if (sharetv == null) {
        break missingId;
      }

      id = R.id.tvprivacy;
      TextView tvprivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvprivacy == null) {
        break missingId;
      }

      id = R.id.tvrate;
      TextView tvrate = ViewBindings.findChildViewById(rootView, id);
      if (tvrate == null) {
        break missingId;
      }

      // The root cast holds only when the layout's root element is a LinearLayout.
      return new MenuLayoutBinding((LinearLayout) rootView, nativeads, privacypolicy, rateus,
          sharebtn, sharetv, tvprivacy, tvrate);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
