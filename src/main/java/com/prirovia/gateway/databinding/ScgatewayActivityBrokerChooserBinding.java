/*
 * Binds the scgateway_activity_broker_chooser layout, a ConstraintLayout root holding a WebView
 * and a Lottie loader. inflate produces the root and delegates to bind, which fetches both
 * children by id in a fixed order. The binding is built only when both exist; otherwise bind
 * throws with the resource name of the first id not found.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivityBrokerChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView scgatewayBrokerChooserWebview;

  @NonNull
  public final LottieAnimationView scgatewayWebViewLoader;

  private ScgatewayActivityBrokerChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView scgatewayBrokerChooserWebview,
      @NonNull LottieAnimationView scgatewayWebViewLoader) {
    this.rootView = rootView;
    this.scgatewayBrokerChooserWebview = scgatewayBrokerChooserWebview;
    this.scgatewayWebViewLoader = scgatewayWebViewLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityBrokerChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityBrokerChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_activity_broker_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityBrokerChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scgateway_broker_chooser_webview;
      // Lookups run in declaration order. When both views are missing, the error names the WebView
      // id, because the loader lookup is never reached.
      WebView scgatewayBrokerChooserWebview = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayBrokerChooserWebview == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it still holds the id whose
      // view was missing.
      id = R.id.scgateway_webView_loader;
      LottieAnimationView scgatewayWebViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayWebViewLoader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ScgatewayActivityBrokerChooserBinding((ConstraintLayout) rootView,
          scgatewayBrokerChooserWebview, scgatewayWebViewLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
