/*
 * Binds the scgateway_activity_connected_consent layout, a ConstraintLayout root with seven child
 * views: image views, a LinearLayout row and text views. inflate creates the view tree and hands
 * its root to bind, which resolves the seven children by id one after another. The binding is
 * built only when all seven are found. The first absent view stops the search, and its resource
 * name goes into the thrown NullPointerException. Each child is then exposed as a public final
 * field that stays fixed for the binding's life.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirovia.gateway.R;

public final class ScgatewayActivityConnectedConsentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, while the children below are public final fields that
   * callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scgatewayIvConnectedConsentClosebt;

  @NonNull
  public final ImageView scgatewayIvSelectBrokerImage;

  @NonNull
  public final LinearLayout scgatewayLlConnectedConsentBroker;

  @NonNull
  public final TextView scgatewayTvBrokerName;

  @NonNull
  public final TextView scgatewayTvConnectedConsentSubTitle;

  @NonNull
  public final TextView scgatewayTvConnectedConsentText;

  @NonNull
  public final TextView scgatewayTvConnectedConsentTitle;

  private ScgatewayActivityConnectedConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scgatewayIvConnectedConsentClosebt,
      @NonNull ImageView scgatewayIvSelectBrokerImage,
      @NonNull LinearLayout scgatewayLlConnectedConsentBroker,
      @NonNull TextView scgatewayTvBrokerName,
      @NonNull TextView scgatewayTvConnectedConsentSubTitle,
      @NonNull TextView scgatewayTvConnectedConsentText,
      @NonNull TextView scgatewayTvConnectedConsentTitle) {
    this.rootView = rootView;
    this.scgatewayIvConnectedConsentClosebt = scgatewayIvConnectedConsentClosebt;
    this.scgatewayIvSelectBrokerImage = scgatewayIvSelectBrokerImage;
    this.scgatewayLlConnectedConsentBroker = scgatewayLlConnectedConsentBroker;
    this.scgatewayTvBrokerName = scgatewayTvBrokerName;
    this.scgatewayTvConnectedConsentSubTitle = scgatewayTvConnectedConsentSubTitle;
    this.scgatewayTvConnectedConsentText = scgatewayTvConnectedConsentText;
    this.scgatewayTvConnectedConsentTitle = scgatewayTvConnectedConsentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityConnectedConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityConnectedConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. The root is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scgateway_activity_connected_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityConnectedConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scgateway_iv_connected_consent_closebt;
      // The close button is checked first, so if several views are absent the error reports its id
      // before any later one.
      AppCompatImageView scgatewayIvConnectedConsentClosebt = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvConnectedConsentClosebt == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_select_broker_image;
      ImageView scgatewayIvSelectBrokerImage = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvSelectBrokerImage == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_connected_consent_broker;
      LinearLayout scgatewayLlConnectedConsentBroker = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlConnectedConsentBroker == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_broker_name;
      TextView scgatewayTvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvBrokerName == null) {
        break missingId;
      }

      // As an example of the order: if the subtitle and the title are both missing, the checks
      // break here with id set to the subtitle id, and the message names the subtitle.
      id = R.id.scgateway_tv_connected_consent_subTitle;
      TextView scgatewayTvConnectedConsentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvConnectedConsentSubTitle == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_connected_consent_text;
      TextView scgatewayTvConnectedConsentText = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvConnectedConsentText == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_connected_consent_title;
      TextView scgatewayTvConnectedConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvConnectedConsentTitle == null) {
        break missingId;
      }

      // All seven views are present at this point; the cast to ConstraintLayout throws
      // ClassCastException for a different root type.
      return new ScgatewayActivityConnectedConsentBinding((ConstraintLayout) rootView,
          scgatewayIvConnectedConsentClosebt, scgatewayIvSelectBrokerImage,
          scgatewayLlConnectedConsentBroker, scgatewayTvBrokerName,
          scgatewayTvConnectedConsentSubTitle, scgatewayTvConnectedConsentText,
          scgatewayTvConnectedConsentTitle);
    }
    // getResourceName returns the full package:type/entry name of id, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
