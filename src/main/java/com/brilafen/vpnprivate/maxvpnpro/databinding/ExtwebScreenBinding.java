/*
 * Ties the extweb_screen layout to typed fields. inflate creates the views and passes the root to
 * bind, bind finds the back button and the web view by ID, and the constructor only stores what
 * bind found, so every instance holds both views non-null.
 */
package com.brilafen.vpnprivate.maxvpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilafen.vpnprivate.maxvpnpro.R;

/**
 * Holds the views of the extweb_screen layout: the back button and the web view.
 */
public final class ExtwebScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView webView;

  public ExtwebScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtwebScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtwebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, so bind sees the layout's own root, and
    // attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.extweb_screen, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtwebScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a LinearLayout.
      return new ExtwebScreenBinding((LinearLayout) rootView, back, webView);
    }
    // Turns the numeric ID into its resource name, such as one ending in web_view, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
