/*
 * Binds the scgateway_activity_small_plug layout: a ConstraintLayout root with ten required child
 * views, among them a CardView, a WebView, an AppCompatImageView, a Lottie animation and several
 * plain Views. inflate inflates the layout without attaching, optionally adds it to a parent, and
 * sends the root to bind. bind resolves the ten children by id in a fixed order and builds the
 * binding only when all of them are found. Callers then reach each view through its public final
 * field, and getRoot returns the top-level view.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivitySmallPlugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so bind accepts whatever widget carries this id. Callers
   * must cast it to use anything type-specific.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ConstraintLayout backButtonChip;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView partnerLogoHeader;

  @NonNull
  public final LottieAnimationView progressBar2;

  @NonNull
  public final View smallplugBackground;

  @NonNull
  public final CardView smallplugCardView;

  @NonNull
  public final WebView smallplugWebview;

  @NonNull
  public final View webViewBg;

  private ScgatewayActivitySmallPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backButton, @NonNull ConstraintLayout backButtonChip,
      @NonNull View headerBackground, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView partnerLogoHeader, @NonNull LottieAnimationView progressBar2,
      @NonNull View smallplugBackground, @NonNull CardView smallplugCardView,
      @NonNull WebView smallplugWebview, @NonNull View webViewBg) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonChip = backButtonChip;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.partnerLogoHeader = partnerLogoHeader;
    this.progressBar2 = progressBar2;
    this.smallplugBackground = smallplugBackground;
    this.smallplugCardView = smallplugCardView;
    this.smallplugWebview = smallplugWebview;
    this.webViewBg = webViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivitySmallPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivitySmallPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for resolving the root's layout parameters, and
    // attaching is done by addView. attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.scgateway_activity_small_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivitySmallPlugBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups form one labeled block. The first null breaks out to the throw with id still
    // set to that view's id, so only the first missing view in this order is reported. For
    // example, if back_button is present but back_button_chip is absent, the error reports
    // back_button_chip.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_chip;
      // The generic return of findChildViewById is cast to the declared type at this assignment. A
      // widget of the wrong type under this id therefore throws ClassCastException here instead of
      // yielding null.
      ConstraintLayout backButtonChip = ViewBindings.findChildViewById(rootView, id);
      if (backButtonChip == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.partner_logo_header;
      AppCompatImageView partnerLogoHeader = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogoHeader == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      LottieAnimationView progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.smallplug_background;
      View smallplugBackground = ViewBindings.findChildViewById(rootView, id);
      if (smallplugBackground == null) {
        break missingId;
      }

      id = R.id.smallplug_card_view;
      CardView smallplugCardView = ViewBindings.findChildViewById(rootView, id);
      if (smallplugCardView == null) {
        break missingId;
      }

      id = R.id.smallplug_webview;
      WebView smallplugWebview = ViewBindings.findChildViewById(rootView, id);
      if (smallplugWebview == null) {
        break missingId;
      }

      id = R.id.web_view_bg;
      View webViewBg = ViewBindings.findChildViewById(rootView, id);
      if (webViewBg == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The root itself is cast, so a
      // root that is not a ConstraintLayout throws ClassCastException even with every child
      // present.
      return new ScgatewayActivitySmallPlugBinding((ConstraintLayout) rootView, backButton,
          backButtonChip, headerBackground, headerLayout, partnerLogoHeader, progressBar2,
          smallplugBackground, smallplugCardView, smallplugWebview, webViewBg);
    }
    // The message carries the id's resource name in package:type/entry form, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
