/*
 * Binds the broker popup layout: a CardView holding a search field, a clear-search image, three
 * recycler lists with two header texts and a result text, and a separator view. Callers get an
 * instance from inflate or bind. bind first casts the root to CardView, then checks nine child IDs
 * in order and throws with the first missing ID's name. The resulting holder exposes each view as
 * a final field and the card both through getRoot() and as cvParentContainer. This class sets no
 * adapters or listeners.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirovia.gateway.R;

public final class ScgatewayMoreBrokerPopupBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. It is the same object as cvParentContainer.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the root card here instead of looking up a child, so the layout needs no separate
   * view with this ID.
   */
  @NonNull
  public final CardView cvParentContainer;

  @NonNull
  public final EditText scgatewayEtSearchBroker;

  @NonNull
  public final ImageView scgatewayIvClearSearch;

  @NonNull
  public final LinearLayout scgatewayLlSearchContainer;

  /**
   * Three separate RecyclerViews. bind only checks that they exist, so each one still needs an
   * adapter and a layout manager from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView scgatewayRvBrokerYetToCome;

  @NonNull
  public final RecyclerView scgatewayRvOtherBroker;

  @NonNull
  public final RecyclerView scgatewayRvSearchResult;

  @NonNull
  public final TextView scgatewayTvBrokerYetToComeHeader;

  @NonNull
  public final TextView scgatewayTvOtherBrokerHeader;

  @NonNull
  public final TextView scgatewayTvSearchResult;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View scgatewayVSpinnerTopSeparator;

  /**
   * Private, so the only path to an instance is bind, after all nine lookups and the root cast
   * succeeded.
   */
  private ScgatewayMoreBrokerPopupBinding(@NonNull CardView rootView,
      @NonNull CardView cvParentContainer, @NonNull EditText scgatewayEtSearchBroker,
      @NonNull ImageView scgatewayIvClearSearch, @NonNull LinearLayout scgatewayLlSearchContainer,
      @NonNull RecyclerView scgatewayRvBrokerYetToCome, @NonNull RecyclerView scgatewayRvOtherBroker,
      @NonNull RecyclerView scgatewayRvSearchResult,
      @NonNull TextView scgatewayTvBrokerYetToComeHeader,
      @NonNull TextView scgatewayTvOtherBrokerHeader, @NonNull TextView scgatewayTvSearchResult,
      @NonNull View scgatewayVSpinnerTopSeparator) {
    this.rootView = rootView;
    this.cvParentContainer = cvParentContainer;
    this.scgatewayEtSearchBroker = scgatewayEtSearchBroker;
    this.scgatewayIvClearSearch = scgatewayIvClearSearch;
    this.scgatewayLlSearchContainer = scgatewayLlSearchContainer;
    this.scgatewayRvBrokerYetToCome = scgatewayRvBrokerYetToCome;
    this.scgatewayRvOtherBroker = scgatewayRvOtherBroker;
    this.scgatewayRvSearchResult = scgatewayRvSearchResult;
    this.scgatewayTvBrokerYetToComeHeader = scgatewayTvBrokerYetToComeHeader;
    this.scgatewayTvOtherBrokerHeader = scgatewayTvOtherBrokerHeader;
    this.scgatewayTvSearchResult = scgatewayTvSearchResult;
    this.scgatewayVSpinnerTopSeparator = scgatewayVSpinnerTopSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayMoreBrokerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root's layout params fit parent. addView
   * runs only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ScgatewayMoreBrokerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_more_broker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView and must contain all nine IDs. On success the returned holder
   * shares the views with that tree; it copies nothing.
   */
  @NonNull
  public static ScgatewayMoreBrokerPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists. Missing-child errors can only appear for
      // a CardView root.
      CardView cvParentContainer = (CardView) rootView;

      // id is reassigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.scgateway_et_search_broker;
      EditText scgatewayEtSearchBroker = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayEtSearchBroker == null) {
        break missingId;
      }

      id = R.id.scgateway_iv_clear_search;
      ImageView scgatewayIvClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayIvClearSearch == null) {
        break missingId;
      }

      id = R.id.scgateway_ll_search_container;
      LinearLayout scgatewayLlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLlSearchContainer == null) {
        break missingId;
      }

      id = R.id.scgateway_rv_broker_yet_to_come;
      RecyclerView scgatewayRvBrokerYetToCome = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayRvBrokerYetToCome == null) {
        break missingId;
      }

      id = R.id.scgateway_rv_other_broker;
      RecyclerView scgatewayRvOtherBroker = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayRvOtherBroker == null) {
        break missingId;
      }

      id = R.id.scgateway_rv_search_result;
      RecyclerView scgatewayRvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayRvSearchResult == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_broker_yet_to_come_header;
      TextView scgatewayTvBrokerYetToComeHeader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvBrokerYetToComeHeader == null) {
        break missingId;
      }

      id = R.id.scgateway_tv_other_broker_header;
      TextView scgatewayTvOtherBrokerHeader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvOtherBrokerHeader == null) {
        break missingId;
      }

      // The resource ID is spelled scgateway_tv_search_Result with a capital R. Resource names are
      // case-sensitive, so the layout must use exactly this spelling.
      id = R.id.scgateway_tv_search_Result;
      TextView scgatewayTvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayTvSearchResult == null) {
        break missingId;
      }

      id = R.id.scgateway_v_spinner_top_separator;
      View scgatewayVSpinnerTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayVSpinnerTopSeparator == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts yield the same card, already
      // known to be a CardView from the first cast.
      return new ScgatewayMoreBrokerPopupBinding((CardView) rootView, cvParentContainer,
          scgatewayEtSearchBroker, scgatewayIvClearSearch, scgatewayLlSearchContainer,
          scgatewayRvBrokerYetToCome, scgatewayRvOtherBroker, scgatewayRvSearchResult,
          scgatewayTvBrokerYetToComeHeader, scgatewayTvOtherBrokerHeader, scgatewayTvSearchResult,
          scgatewayVSpinnerTopSeparator);
    }
    // Builds the message from the last assigned id. For example, if only the separator is missing,
    // all eight earlier checks pass and the name ends in id/scgateway_v_spinner_top_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
