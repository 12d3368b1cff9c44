/*
 * Holds typed references to the views of the transaction-process layout, so callers can reach them
 * without repeated ID lookups. Both inflate methods build the view tree from the layout resource
 * and pass it to bind. A caller that already has an inflated root can call bind directly. bind
 * looks up eighteen child views by ID in a fixed order and throws on the first one it does not
 * find. Only when all are found does it call the private constructor, so every public field of a
 * returned instance is non-null.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Instances are immutable holders: every field is final and set once by the private constructor.
 * The class adds no listeners and changes no view state, so showing, hiding and wiring the views
 * is up to the caller.
 */
public final class ScgatewayActivityTransactionProcessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as txnProcessContainer
   * because bind passes the cast root for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgGatewayBranding;

  @NonNull
  public final AppCompatImageView imgGatewayBranding2;

  @NonNull
  public final Button scgatewayBTranxProcessGotIt;

  @NonNull
  public final LottieAnimationView scgatewayGifLoaderTranxProcessLoader;

  @NonNull
  public final AppCompatImageView scgatewayIvProcessLoadingProcessing;

  @NonNull
  public final AppCompatImageView scgatewayIvTranxProcessLoadingClosebt;

  @NonNull
  public final AppCompatImageView scgatewayIvTranxProcessShowPopupClosebt;

  @NonNull
  public final AppCompatImageView scgatewayIvTranxProcessShowPopupIcon;

  @NonNull
  public final LottieAnimationView scgatewayLavProcessLoadingAnim;

  @NonNull
  public final LinearLayout scgatewayLlTranxProcessLoader;

  @NonNull
  public final LinearLayout scgatewayLlTranxProcessLoading;

  @NonNull
  public final LinearLayout scgatewayLlTranxProcessPoweredBy;

  @NonNull
  public final LinearLayout scgatewayLlTranxProcessShow;

  @NonNull
  public final AppCompatTextView scgatewayTvTranxProcessLoadingPopupMessage;

  @NonNull
  public final AppCompatTextView scgatewayTvTranxProcessLoadingPopupTitle;

  @NonNull
  public final AppCompatTextView scgatewayTvTranxProcessShowPopupFooter;

  @NonNull
  public final AppCompatTextView scgatewayTvTranxProcessShowPopupMessage;

  @NonNull
  public final AppCompatTextView scgatewayTvTranxProcessShowPopupTitle;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it and getRoot() refer
   * to the same FrameLayout and any change through one is seen through the other.
   */
  @NonNull
  public final FrameLayout txnProcessContainer;

  /**
   * Private, so an instance can only be made through bind, which has already checked that every
   * argument was found. The constructor stores references only and does no checks of its own.
   */
  private ScgatewayActivityTransactionProcessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgGatewayBranding,
      @NonNull AppCompatImageView imgGatewayBranding2, @NonNull Button scgatewayBTranxProcessGotIt,
      @NonNull LottieAnimationView scgatewayGifLoaderTranxProcessLoader,
      @NonNull AppCompatImageView scgatewayIvProcessLoadingProcessing,
      @NonNull AppCompatImageView scgatewayIvTranxProcessLoadingClosebt,
      @NonNull AppCompatImageView scgatewayIvTranxProcessShowPopupClosebt,
      @NonNull AppCompatImageView scgatewayIvTranxProcessShowPopupIcon,
      @NonNull LottieAnimationView scgatewayLavProcessLoadingAnim,
      @NonNull LinearLayout scgatewayLlTranxProcessLoader,
      @NonNull LinearLayout scgatewayLlTranxProcessLoading,
      @NonNull LinearLayout scgatewayLlTranxProcessPoweredBy,
      @NonNull LinearLayout scgatewayLlTranxProcessShow,
      @NonNull AppCompatTextView scgatewayTvTranxProcessLoadingPopupMessage,
      @NonNull AppCompatTextView scgatewayTvTranxProcessLoadingPopupTitle,
      @NonNull AppCompatTextView scgatewayTvTranxProcessShowPopupFooter,
      @NonNull AppCompatTextView scgatewayTvTranxProcessShowPopupMessage,
      @NonNull AppCompatTextView scgatewayTvTranxProcessShowPopupTitle,
      @NonNull FrameLayout txnProcessContainer) {
    this.rootView = rootView;
    this.imgGatewayBranding = imgGatewayBranding;
    this.imgGatewayBranding2 = imgGatewayBranding2;
    this.scgatewayBTranxProcessGotIt = scgatewayBTranxProcessGotIt;
    this.scgatewayGifLoaderTranxProcessLoader = scgatewayGifLoaderTranxProcessLoader;
    this.scgatewayIvProcessLoadingProcessing = scgatewayIvProcessLoadingProcessing;
    this.scgatewayIvTranxProcessLoadingClosebt = scgatewayIvTranxProcessLoadingClosebt;
    this.scgatewayIvTranxProcessShowPopupClosebt = scgatewayIvTranxProcessShowPopupClosebt;
    this.scgatewayIvTranxProcessShowPopupIcon = scgatewayIvTranxProcessShowPopupIcon;
    this.scgatewayLavProcessLoadingAnim = scgatewayLavProcessLoadingAnim;
    this.scgatewayLlTranxProcessLoader = scgatewayLlTranxProcessLoader;
    this.scgatewayLlTranxProcessLoading = scgatewayLlTranxProcessLoading;
    this.scgatewayLlTranxProcessPoweredBy = scgatewayLlTranxProcessPoweredBy;
    this.scgatewayLlTranxProcessShow = scgatewayLlTranxProcessShow;
    this.scgatewayTvTranxProcessLoadingPopupMessage = scgatewayTvTranxProcessLoadingPopupMessage;
    this.scgatewayTvTranxProcessLoadingPopupTitle = scgatewayTvTranxProcessLoadingPopupTitle;
    this.scgatewayTvTranxProcessShowPopupFooter = scgatewayTvTranxProcessShowPopupFooter;
    this.scgatewayTvTranxProcessShowPopupMessage = scgatewayTvTranxProcessShowPopupMessage;
    this.scgatewayTvTranxProcessShowPopupTitle = scgatewayTvTranxProcessShowPopupTitle;
    this.txnProcessContainer = txnProcessContainer;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then has no parent to resolve the
   * root's layout attributes against, and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ScgatewayActivityTransactionProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater with attach forced to false lets it build the root's layout
   * params for that parent. The add itself is done here with addView, and only when requested.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ScgatewayActivityTransactionProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_activity_transaction_process, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, before bind runs.
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here, possibly after the root was already
    // added to parent above.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one made by inflate. The root must be a
   * FrameLayout, otherwise the cast near the end throws ClassCastException, and that cast is
   * reached only after all eighteen lookups succeed.
   */
  @NonNull
  public static ScgatewayActivityTransactionProcessBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the ID that was not found.
    int id;
    // Labeled block: each break missingId jumps past the block to the code that builds the error,
    // and the only normal exit is the return inside. The label does not clash with the String of
    // the same name below, because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.img_gateway_branding;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // result is assigned to the declared type, so a view of another class under this ID raises
      // ClassCastException instead of breaking out.
      AppCompatImageView imgGatewayBranding = ViewBindings.findChildViewById(rootView, id);
      if (imgGatewayBranding == null) {
        break missingId;
      }

      id = R.id.img_gateway_branding2;
      AppCompatImageView imgGatewayBranding2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGatewayBranding2 == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several IDs are missing only the first is
      // reported. For example, if both the got-it button and the show-popup title are absent, the
      // message names the button's ID, since that check comes third.
      id = R.id.scgateway_b_tranx_process_gotIt;
      Button scgatewayBTranxProcessGotIt = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayBTranxProcessGotIt == null) {
        break missingId;
      }

      id = R.id.scgateway_gif_loader_tranx_process_loader;
      LottieAnimationView scgatewayGifLoaderTranxProcessLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayGifLoaderTranxProcessLoader == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_process_loading_processing;
      AppCompatImageView scgatewayIvProcessLoadingProcessing = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvProcessLoadingProcessing == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_tranx_process_loading_closebt;
      AppCompatImageView scgatewayIvTranxProcessLoadingClosebt = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvTranxProcessLoadingClosebt == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_tranx_process_show_popup_closebt;
      AppCompatImageView scgatewayIvTranxProcessShowPopupClosebt = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvTranxProcessShowPopupClosebt == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_tranx_process_show_popup_icon;
      AppCompatImageView scgatewayIvTranxProcessShowPopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvTranxProcessShowPopupIcon == null) {
        break missingId;
      }

      id = R.id.scgateway_lav_process_loading_anim;
      LottieAnimationView scgatewayLavProcessLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLavProcessLoadingAnim == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_tranx_process_loader;
      LinearLayout scgatewayLlTranxProcessLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlTranxProcessLoader == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_tranx_process_loading;
      LinearLayout scgatewayLlTranxProcessLoading = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlTranxProcessLoading == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_tranx_process_poweredBy;
      LinearLayout scgatewayLlTranxProcessPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlTranxProcessPoweredBy == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_tranx_process_show;
      LinearLayout scgatewayLlTranxProcessShow = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlTranxProcessShow == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_tranx_process_loading_popup_message;
      AppCompatTextView scgatewayTvTranxProcessLoadingPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvTranxProcessLoadingPopupMessage == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_tranx_process_loading_popup_title;
      AppCompatTextView scgatewayTvTranxProcessLoadingPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvTranxProcessLoadingPopupTitle == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_tranx_process_show_popup_footer;
      AppCompatTextView scgatewayTvTranxProcessShowPopupFooter = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvTranxProcessShowPopupFooter == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_tranx_process_show_popup_message;
      AppCompatTextView scgatewayTvTranxProcessShowPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvTranxProcessShowPopupMessage == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_tranx_process_show_popup_title;
      AppCompatTextView scgatewayTvTranxProcessShowPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvTranxProcessShowPopupTitle == null) {
        break missingId;
      }

      // The container is the root itself, so this cast, not a lookup, decides whether it exists.
      // Because it comes after every lookup, a missing child is reported before a wrong root type.
      FrameLayout txnProcessContainer = (FrameLayout) rootView;

      // Every reference is known to be non-null here. rootView is cast again for the root field,
      // giving the same object as txnProcessContainer.
      return new ScgatewayActivityTransactionProcessBinding((FrameLayout) rootView,
          imgGatewayBranding, imgGatewayBranding2, scgatewayBTranxProcessGotIt,
          scgatewayGifLoaderTranxProcessLoader, scgatewayIvProcessLoadingProcessing,
          scgatewayIvTranxProcessLoadingClosebt, scgatewayIvTranxProcessShowPopupClosebt,
          scgatewayIvTranxProcessShowPopupIcon, scgatewayLavProcessLoadingAnim,
          scgatewayLlTranxProcessLoader, scgatewayLlTranxProcessLoading,
          scgatewayLlTranxProcessPoweredBy, scgatewayLlTranxProcessShow,
          scgatewayTvTranxProcessLoadingPopupMessage, scgatewayTvTranxProcessLoadingPopupTitle,
          scgatewayTvTranxProcessShowPopupFooter, scgatewayTvTranxProcessShowPopupMessage,
          scgatewayTvTranxProcessShowPopupTitle, txnProcessContainer);
    }
    // getResourceName turns the failing int ID into its package:type/entry form for the message.
    // For example, if the first lookup fails, the name ends in id/img_gateway_branding.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the ID's name surfaces a layout that lacks a required view at bind time,
    // not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
