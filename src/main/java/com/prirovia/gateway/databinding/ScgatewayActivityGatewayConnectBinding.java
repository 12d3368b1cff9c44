/*
 * Binds the scgateway_activity_gateway_connect layout, whose root is a FrameLayout holding a
 * branding image, two LinearLayouts, a Lottie animation and two text views. inflate creates the
 * tree and passes its root to bind, which resolves the six children by id in a fixed order. A
 * binding is returned only when all six exist. The first missing view stops the search, and its
 * resource name is put in a NullPointerException.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivityGatewayConnectBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgGatewayBranding;

  @NonNull
  public final LinearLayout scgatewayLlGatewayConnectLoader;

  @NonNull
  public final LinearLayout scgatewayLlGatewayConnectPopup;

  @NonNull
  public final LottieAnimationView scgatewayLottieViewGatewayConnectLoader;

  @NonNull
  public final AppCompatTextView scgatewayTvGatewayConnectPopupMessage;

  @NonNull
  public final AppCompatTextView scgatewayTvGatewayConnectPopupTitle;

  private ScgatewayActivityGatewayConnectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgGatewayBranding,
      @NonNull LinearLayout scgatewayLlGatewayConnectLoader,
      @NonNull LinearLayout scgatewayLlGatewayConnectPopup,
      @NonNull LottieAnimationView scgatewayLottieViewGatewayConnectLoader,
      @NonNull AppCompatTextView scgatewayTvGatewayConnectPopupMessage,
      @NonNull AppCompatTextView scgatewayTvGatewayConnectPopupTitle) {
    this.rootView = rootView;
    this.imgGatewayBranding = imgGatewayBranding;
    this.scgatewayLlGatewayConnectLoader = scgatewayLlGatewayConnectLoader;
    this.scgatewayLlGatewayConnectPopup = scgatewayLlGatewayConnectPopup;
    this.scgatewayLottieViewGatewayConnectLoader = scgatewayLottieViewGatewayConnectLoader;
    this.scgatewayTvGatewayConnectPopupMessage = scgatewayTvGatewayConnectPopupMessage;
    this.scgatewayTvGatewayConnectPopupTitle = scgatewayTvGatewayConnectPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityGatewayConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, without layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityGatewayConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given. The parent only supplies layout parameters, and attachToParent true then needs it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.scgateway_activity_gateway_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityGatewayConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The branding image is checked first, so if it and the popup title are both missing, the
      // message names the branding image id.
      id = R.id.img_gateway_branding;
      AppCompatImageView imgGatewayBranding = ViewBindings.findChildViewById(rootView, id);
      if (imgGatewayBranding == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_gateway_connect_loader;
      LinearLayout scgatewayLlGatewayConnectLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlGatewayConnectLoader == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_gateway_connect_popup;
      LinearLayout scgatewayLlGatewayConnectPopup = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlGatewayConnectPopup == null) {
        break missingId;
      }

      id = R.id.scgateway_lottie_view_gateway_connect_loader;
      // Each lookup runs only if every earlier one succeeded, so a missing loader animation hides
      // whether the two text views below exist.
      LottieAnimationView scgatewayLottieViewGatewayConnectLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLottieViewGatewayConnectLoader == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_gateway_connect_popup_message;
      AppCompatTextView scgatewayTvGatewayConnectPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvGatewayConnectPopupMessage == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_gateway_connect_popup_title;
      AppCompatTextView scgatewayTvGatewayConnectPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvGatewayConnectPopupTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; a root of any type other than FrameLayout throws
      // ClassCastException here.
      return new ScgatewayActivityGatewayConnectBinding((FrameLayout) rootView, imgGatewayBranding,
          scgatewayLlGatewayConnectLoader, scgatewayLlGatewayConnectPopup,
          scgatewayLottieViewGatewayConnectLoader, scgatewayTvGatewayConnectPopupMessage,
          scgatewayTvGatewayConnectPopupTitle);
    }
    // The resource name replaces the bare integer id, so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
