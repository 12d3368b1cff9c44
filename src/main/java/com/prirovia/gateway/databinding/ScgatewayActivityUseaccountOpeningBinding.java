/*
 * Binds the account-opening layout, whose only required child is one Lottie animation view, to a
 * typed holder. Both inflate methods end in bind, which looks that view up by ID and either
 * returns the holder or throws naming the missing ID. The root must be a ConstraintLayout for the
 * cast in bind to succeed.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirovia.gateway.R;

public final class ScgatewayActivityUseaccountOpeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader;

  private ScgatewayActivityUseaccountOpeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader) {
    this.rootView = rootView;
    this.scgatewayLavLeadGenActivityWebviewLoader = scgatewayLavLeadGenActivityWebviewLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityUseaccountOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root with addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ScgatewayActivityUseaccountOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_activity_useaccount_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityUseaccountOpeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scgateway_lav_leadGenActivity_webviewLoader;
      LottieAnimationView scgatewayLavLeadGenActivityWebviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (scgatewayLavLeadGenActivityWebviewLoader == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing loader view is reported
      // before a wrong root type.
      return new ScgatewayActivityUseaccountOpeningBinding((ConstraintLayout) rootView,
          scgatewayLavLeadGenActivityWebviewLoader);
    }
    // id can only hold the one lookup in this block, so the message always names the loader view's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
