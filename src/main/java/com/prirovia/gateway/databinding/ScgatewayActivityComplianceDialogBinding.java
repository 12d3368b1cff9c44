/*
 * Binds the scgateway_activity_compliance_dialog layout, which exposes no child views, so the
 * binding only wraps the root ConstraintLayout. inflate creates the root and passes it to bind.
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

public final class ScgatewayActivityComplianceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScgatewayActivityComplianceDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayActivityComplianceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScgatewayActivityComplianceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_activity_compliance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScgatewayActivityComplianceDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A null root throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ScgatewayActivityComplianceDialogBinding((ConstraintLayout) rootView);
  }
}
