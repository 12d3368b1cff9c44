/*
 * Binds the activity_logout_redirect layout, whose root is a ConstraintLayout holding one Lottie
 * loader view. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the loader by id and either wraps root and loader in a binding or throws an exception naming the
 * missing id.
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

public final class ActivityLogoutRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavLogoutRedirectActivityLoader;

  private ActivityLogoutRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLogoutRedirectActivityLoader) {
    this.rootView = rootView;
    this.lavLogoutRedirectActivityLoader = lavLogoutRedirectActivityLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be derived, and attaching is done
    // separately below. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_logout_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutRedirectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lav_logoutRedirectActivity_Loader;
      LottieAnimationView lavLogoutRedirectActivityLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavLogoutRedirectActivityLoader == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLogoutRedirectBinding((ConstraintLayout) rootView, lavLogoutRedirectActivityLoader);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
