/*
 * Binds the scgateway_activity_lead_gen layout, a ConstraintLayout holding a Lottie loader and a
 * WebView, to typed final fields. inflate builds the view tree and passes its root to bind. bind
 * looks up both children by id, casts the root, and throws if either child is absent, so every
 * field of a returned instance is non-null.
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

public final class ScgatewayActivityLeadGenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader;

  @NonNull
  public final WebView scgatewayWvLeadGenActivityWebView;

  private ScgatewayActivityLeadGenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader,
      @NonNull WebView scgatewayWvLeadGenActivityWebView) {
    this.rootView = rootView;
    this.scgatewayLavLeadGenActivityWebviewLoader = scgatewayLavLeadGenActivityWebviewLoader;
    this.scgatewayWvLeadGenActivityWebView = scgatewayWvLeadGenActivityWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityLeadGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityLeadGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout_ attributes be read against
    // the parent. The manual addView then does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scgateway_activity_lead_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityLeadGenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loader is looked up before the WebView, so when both are missing the error names the
      // loader's id.
      id = R.id.scgateway_lav_leadGenActivity_webviewLoader;
      LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLavLeadGenActivityWebviewLoader == null) {
        break missingId;
      }

      id = R.id.scgateway_wv_leadGenActivity_webView;
      WebView scgatewayWvLeadGenActivityWebView = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayWvLeadGenActivityWebView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. The child
      // lookups above never check the root's type.
      return new ScgatewayActivityLeadGenBinding((ConstraintLayout) rootView,
          scgatewayLavLeadGenActivityWebviewLoader, scgatewayWvLeadGenActivityWebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
