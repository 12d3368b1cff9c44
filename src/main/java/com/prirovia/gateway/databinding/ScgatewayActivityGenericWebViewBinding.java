/*
 * Holds typed references to the views of the scgateway_activity_generic_web_view layout: a
 * FrameLayout root, a Lottie loader animation and a WebView. Callers either use inflate, which
 * builds the view tree and passes its root to bind, or call bind on a tree that is already
 * inflated. bind finds each child by id and throws as soon as one is absent, so a returned
 * instance never has a null field.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivityGenericWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so both fields point at one FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView lavGenericWebViewActivityWebviewLoader;

  @NonNull
  public final WebView webView;

  private ScgatewayActivityGenericWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lavGenericWebViewActivityWebviewLoader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.lavGenericWebViewActivityWebviewLoader = lavGenericWebViewActivityWebviewLoader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityGenericWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityGenericWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // happens by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.scgateway_activity_generic_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityGenericWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still holding the last id tried. If
    // both views are missing, only the loader is reported.
    missingId: {
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.lav_genericWebViewActivity_webviewLoader;
      LottieAnimationView lavGenericWebViewActivityWebviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavGenericWebViewActivityWebviewLoader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ScgatewayActivityGenericWebViewBinding((FrameLayout) rootView, frameLayout,
          lavGenericWebViewActivityWebviewLoader, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
