/*
 * Binds the scgateway_activity_standalone_web_view layout, a ConstraintLayout root with six
 * required children: a WebView, a plain View, a CardView, an AppCompatImageView, a LinearLayout
 * and a Lottie animation. inflate inflates the layout without attaching, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id in field order. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivityStandaloneWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView standaloneWebview;

  /**
   * This field is typed as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View standaloneWebviewBackground;

  @NonNull
  public final CardView standaloneWebviewCardView;

  @NonNull
  public final AppCompatImageView standaloneWebviewCloseIcon;

  @NonNull
  public final LinearLayout standaloneWebviewHeaderLayout;

  @NonNull
  public final LottieAnimationView standaloneWebviewLoader;

  private ScgatewayActivityStandaloneWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView standaloneWebview, @NonNull View standaloneWebviewBackground,
      @NonNull CardView standaloneWebviewCardView,
      @NonNull AppCompatImageView standaloneWebviewCloseIcon,
      @NonNull LinearLayout standaloneWebviewHeaderLayout,
      @NonNull LottieAnimationView standaloneWebviewLoader) {
    this.rootView = rootView;
    this.standaloneWebview = standaloneWebview;
    this.standaloneWebviewBackground = standaloneWebviewBackground;
    this.standaloneWebviewCardView = standaloneWebviewCardView;
    this.standaloneWebviewCloseIcon = standaloneWebviewCloseIcon;
    this.standaloneWebviewHeaderLayout = standaloneWebviewHeaderLayout;
    this.standaloneWebviewLoader = standaloneWebviewLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityStandaloneWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityStandaloneWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent keeps the root's layout_ attributes.
    // attachToParent set to true then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scgateway_activity_standalone_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityStandaloneWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: the WebView, background and card view are found but the close icon is absent.
    // The block breaks with id equal to standalone_webview_close_icon, and the header and loader
    // lookups never run.
    missingId: {
      id = R.id.standalone_webview;
      WebView standaloneWebview = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebview == null) {
        break missingId;
      }

      id = R.id.standalone_webview_background;
      View standaloneWebviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebviewBackground == null) {
        break missingId;
      }

      id = R.id.standalone_webview_card_view;
      CardView standaloneWebviewCardView = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebviewCardView == null) {
        break missingId;
      }

      id = R.id.standalone_webview_close_icon;
      AppCompatImageView standaloneWebviewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebviewCloseIcon == null) {
        break missingId;
      }

      id = R.id.standalone_webview_header_layout;
      LinearLayout standaloneWebviewHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebviewHeaderLayout == null) {
        break missingId;
      }

      id = R.id.standalone_webview_loader;
      // Like every other child here, the loader is required. Its absence aborts the bind even when
      // the other five are present.
      LottieAnimationView standaloneWebviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (standaloneWebviewLoader == null) {
        break missingId;
      }

      // The binding is built only once all six children have been found. The root cast throws
      // ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ScgatewayActivityStandaloneWebViewBinding((ConstraintLayout) rootView,
          standaloneWebview, standaloneWebviewBackground, standaloneWebviewCardView,
          standaloneWebviewCloseIcon, standaloneWebviewHeaderLayout, standaloneWebviewLoader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
