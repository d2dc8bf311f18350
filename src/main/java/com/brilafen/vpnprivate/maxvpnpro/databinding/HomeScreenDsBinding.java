/*
 * Binds the home_screen_ds layout to typed final fields: its ConstraintLayout root plus
 * twenty-seven child views, so callers reach widgets through fields instead of repeated lookups. A
 * caller can inflate the layout through either inflate overload, which passes the new view to
 * bind. A caller can also hand an already inflated view straight to bind. bind looks up each id in
 * a fixed order and calls the constructor only once every lookup has found a view. The first id
 * that is absent ends the lookups and is reported by name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.brilafen.vpnprivate.maxvpnpro.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class HomeScreenDsBinding implements ViewBinding {
  /**
   * Root of the layout, and the object getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child field below is final and set once by the constructor; when the binding comes from
   * bind, none is null, because bind stops at the first missing id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView arrowleft;

  @NonNull
  public final TextView cname;

  @NonNull
  public final SwitchMaterial dnsSwitch;

  @NonNull
  public final ImageFilterView etx;

  @NonNull
  public final ImageFilterView etx1;

  @NonNull
  public final ImageFilterView ext2;

  @NonNull
  public final ImageFilterView ext3;

  @NonNull
  public final ImageFilterView fixnetw;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageFilterView greebtn;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final LinearLayout nativeads;

  @NonNull
  public final ImageFilterView oneHource;

  @NonNull
  public final MaterialTextView privacypolicy;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final LinearLayout region;

  @NonNull
  public final MaterialTextView taptostop;

  @NonNull
  public final ImageFilterView twohours;

  @NonNull
  public final MaterialTextView uploadspeed;

  /**
   * Stores the given views as they are, with no null or type checks of its own; bind supplies
   * those checks, so a direct caller must pass a matching set in this parameter order.
   */
  public HomeScreenDsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView arrowleft, @NonNull TextView cname,
      @NonNull SwitchMaterial dnsSwitch, @NonNull ImageFilterView etx,
      @NonNull ImageFilterView etx1, @NonNull ImageFilterView ext2, @NonNull ImageFilterView ext3,
      @NonNull ImageFilterView fixnetw, @NonNull ImageView flag, @NonNull ImageFilterView greebtn,
      @NonNull TextView indicator, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull MaterialTextView materialTextView5,
      @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView8,
      @NonNull AppCompatImageView menu, @NonNull LinearLayout nativeads,
      @NonNull ImageFilterView oneHource, @NonNull MaterialTextView privacypolicy,
      @NonNull PulsatorLayout pulsator, @NonNull LinearLayout region,
      @NonNull MaterialTextView taptostop, @NonNull ImageFilterView twohours,
      @NonNull MaterialTextView uploadspeed) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.arrow = arrow;
    this.arrowleft = arrowleft;
    this.cname = cname;
    this.dnsSwitch = dnsSwitch;
    this.etx = etx;
    this.etx1 = etx1;
    this.ext2 = ext2;
    this.ext3 = ext3;
    this.fixnetw = fixnetw;
    this.flag = flag;
    this.greebtn = greebtn;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.materialTextView5 = materialTextView5;
    this.materialTextView6 = materialTextView6;
    this.materialTextView8 = materialTextView8;
    this.menu = menu;
    this.nativeads = nativeads;
    this.oneHource = oneHource;
    this.privacypolicy = privacypolicy;
    this.pulsator = pulsator;
    this.region = region;
    this.taptostop = taptostop;
    this.twohours = twohours;
    this.uploadspeed = uploadspeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. A given parent only supplies layout params, and
    // inflate returns the layout's own root rather than the parent, which is what bind needs to
    // cast.
    View root = inflater.inflate(R.layout.home_screen_ds, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenDsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any break skips the constructor call and goes straight to the error path
    // after the block, which gives every one of the 27 lookups one shared throw.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Example: if animation_view and arrow are found but arrowleft is not, id still holds
      // R.id.arrowleft when the block is left, and only that id appears in the message, even if
      // later views are missing too.
      id = R.id.arrowleft;
      AppCompatImageView arrowleft = ViewBindings.findChildViewById(rootView, id);
      if (arrowleft == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.dns_switch;
      SwitchMaterial dnsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dnsSwitch == null) {
        break missingId;
      }

      id = R.id.etx;
      ImageFilterView etx = ViewBindings.findChildViewById(rootView, id);
      if (etx == null) {
        break missingId;
      }

      id = R.id.etx1;
      ImageFilterView etx1 = ViewBindings.findChildViewById(rootView, id);
      if (etx1 == null) {
        break missingId;
      }

      id = R.id.ext2;
      ImageFilterView ext2 = ViewBindings.findChildViewById(rootView, id);
      if (ext2 == null) {
        break missingId;
      }

      id = R.id.ext3;
      ImageFilterView ext3 = ViewBindings.findChildViewById(rootView, id);
      if (ext3 == null) {
        break missingId;
      }

      id = R.id.fixnetw;
      ImageFilterView fixnetw = ViewBindings.findChildViewById(rootView, id);
      if (fixnetw == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.greebtn;
      ImageFilterView greebtn = ViewBindings.findChildViewById(rootView, id);
      if (greebtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nativeads;
      LinearLayout nativeads = ViewBindings.findChildViewById(rootView, id);
      if (nativeads == null) {
        break missingId;
      }

      id = R.id.oneHource;
      ImageFilterView oneHource = ViewBindings.findChildViewById(rootView, id);
      if (oneHource == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      MaterialTextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.region;
      LinearLayout region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.taptostop;
      MaterialTextView taptostop = ViewBindings.findChildViewById(rootView, id);
      if (taptostop == null) {
        break missingId;
      }

      id = R.id.twohours;
      ImageFilterView twohours = ViewBindings.findChildViewById(rootView, id);
      if (twohours == null) {
        break missingId;
      }

      id = R.id.uploadspeed;
      MaterialTextView uploadspeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadspeed == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout, and that check comes after all child lookups.
      return new HomeScreenDsBinding((ConstraintLayout) rootView, animationView, arrow, arrowleft,
          cname, dnsSwitch, etx, etx1, ext2, ext3, fixnetw, flag, greebtn, indicator, linearLayout,
          linearLayout2, materialTextView5, materialTextView6, materialTextView8, menu, nativeads,
          oneHource, privacypolicy, pulsator, region, taptostop, twohours, uploadspeed);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
