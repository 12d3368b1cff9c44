/*
 * Binds the scgateway_activity_five_paisa_pwa layout: a ConstraintLayout root holding a WebView, a
 * Lottie loader, a plain background view, a card, a close icon and a header row. inflate builds
 * the tree and passes the root to bind, which fetches the six children by id in a fixed order. On
 * success it returns a binding with one public final field per child. The first missing child ends
 * the search and is named in the thrown NullPointerException.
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

public final class ScgatewayActivityFivePaisaPwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fivePaisaWebview;

  @NonNull
  public final LottieAnimationView lavFivePaisaPwaWebviewLoader;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View pwaBackground;

  @NonNull
  public final CardView pwaCardView;

  @NonNull
  public final AppCompatImageView pwaCloseIcon;

  @NonNull
  public final LinearLayout pwaHeaderLayout;

  private ScgatewayActivityFivePaisaPwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fivePaisaWebview,
      @NonNull LottieAnimationView lavFivePaisaPwaWebviewLoader, @NonNull View pwaBackground,
      @NonNull CardView pwaCardView, @NonNull AppCompatImageView pwaCloseIcon,
      @NonNull LinearLayout pwaHeaderLayout) {
    this.rootView = rootView;
    this.fivePaisaWebview = fivePaisaWebview;
    this.lavFivePaisaPwaWebviewLoader = lavFivePaisaPwaWebviewLoader;
    this.pwaBackground = pwaBackground;
    this.pwaCardView = pwaCardView;
    this.pwaCloseIcon = pwaCloseIcon;
    this.pwaHeaderLayout = pwaHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityFivePaisaPwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityFivePaisaPwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_activity_five_paisa_pwa, parent, false);
    // attachToParent true with a null parent throws at addView, since the inflate call above never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityFivePaisaPwaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.five_paisa_webview;
      WebView fivePaisaWebview = ViewBindings.findChildViewById(rootView, id);
      if (fivePaisaWebview == null) {
        break missingId;
      }

      id = R.id.lav_five_paisa_pwa_webview_loader;
      LottieAnimationView lavFivePaisaPwaWebviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavFivePaisaPwaWebviewLoader == null) {
        break missingId;
      }

      // The background is looked up as a generic View, so any view type with this id satisfies the
      // check.
      id = R.id.pwa_background;
      View pwaBackground = ViewBindings.findChildViewById(rootView, id);
      if (pwaBackground == null) {
        break missingId;
      }

      id = R.id.pwa_card_view;
      // If a view of a different class holds this id, the assignment fails with ClassCastException
      // rather than reaching the null check.
      CardView pwaCardView = ViewBindings.findChildViewById(rootView, id);
      if (pwaCardView == null) {
        break missingId;
      }

      id = R.id.pwa_close_icon;
      AppCompatImageView pwaCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwaCloseIcon == null) {
        break missingId;
      }

      id = R.id.pwa_header_layout;
      LinearLayout pwaHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwaHeaderLayout == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ScgatewayActivityFivePaisaPwaBinding((ConstraintLayout) rootView, fivePaisaWebview,
          lavFivePaisaPwaWebviewLoader, pwaBackground, pwaCardView, pwaCloseIcon,
          pwaHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
