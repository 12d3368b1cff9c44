/*
 * Binds the activity_mfholdings layout, a ConstraintLayout root with one WebView child. inflate
 * turns the layout into views and passes the root to bind. bind finds the WebView by id and
 * returns a binding that exposes it, or throws a NullPointerException naming the id when it is
 * absent.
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

import com.prirovia.gateway.R;

public final class ActivityMfholdingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView mfHoldingsWebview;

  private ActivityMfholdingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView mfHoldingsWebview) {
    this.rootView = rootView;
    this.mfHoldingsWebview = mfHoldingsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMfholdingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfholdingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mfholdings, parent, false);
    // The layout is inflated with attach set to false before this point, so the returned root is
    // the inflated layout itself rather than the parent. A null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfholdingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mf_holdings_webview;
      WebView mfHoldingsWebview = ViewBindings.findChildViewById(rootView, id);
      if (mfHoldingsWebview == null) {
        break missingId;
      }

      return new ActivityMfholdingsBinding((ConstraintLayout) rootView, mfHoldingsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
