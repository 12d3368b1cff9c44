/*
 * Wraps the scgateway_activity_redirect layout, whose only bound view is its ConstraintLayout
 * root; inflate builds the tree and bind wraps the root.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirovia.gateway.R;

public final class ScgatewayActivityRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScgatewayActivityRedirectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scgateway_activity_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityRedirectBinding bind(@NonNull View rootView) {
    // With no child views to resolve, this null check is the only input validation. The cast below
    // still throws if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScgatewayActivityRedirectBinding((ConstraintLayout) rootView);
  }
}
