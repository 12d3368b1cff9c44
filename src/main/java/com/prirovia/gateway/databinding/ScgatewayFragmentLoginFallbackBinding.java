/*
 * Gives typed access to the login-fallback screen: a logo placeholder, two continue controls, a
 * quit image, three text views and a relative layout. inflate builds the tree from the layout
 * resource and passes it to bind. bind checks eight IDs in order, and the first one missing aborts
 * with a NullPointerException naming it. Only a complete set reaches the private constructor, and
 * the root is kept as the ConstraintLayout returned by getRoot.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirovia.gateway.R;

public final class ScgatewayFragmentLoginFallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView brokerLogoPlaceholder;

  /**
   * Typed as TextView rather than Button, so any TextView subclass in the layout satisfies it.
   * Making this type narrower would throw ClassCastException in bind unless the XML element
   * matches.
   */
  @NonNull
  public final TextView btnContinueOnWeb;

  @NonNull
  public final Button btnContinueWithApp;

  /**
   * Typed as an image view. This class attaches no click listener, so any quit behaviour has to be
   * set on the view by its user.
   */
  @NonNull
  public final AppCompatImageView btnQuit;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout webFallbackRelativeLayout;

  /**
   * Private, so instances exist only after bind has found all eight views. The constructor just
   * stores the references it is given.
   */
  private ScgatewayFragmentLoginFallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brokerLogoPlaceholder, @NonNull TextView btnContinueOnWeb,
      @NonNull Button btnContinueWithApp, @NonNull AppCompatImageView btnQuit,
      @NonNull TextView headingText, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull RelativeLayout webFallbackRelativeLayout) {
    this.rootView = rootView;
    this.brokerLogoPlaceholder = brokerLogoPlaceholder;
    this.btnContinueOnWeb = btnContinueOnWeb;
    this.btnContinueWithApp = btnContinueWithApp;
    this.btnQuit = btnQuit;
    this.headingText = headingText;
    this.textView = textView;
    this.textView3 = textView3;
    this.webFallbackRelativeLayout = webFallbackRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScgatewayFragmentLoginFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets matching layout params, but leaves attachment to the
   * explicit addView. With attachToParent true and a null parent, that addView call fails.
   */
  @NonNull
  public static ScgatewayFragmentLoginFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scgateway_fragment_login_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Its cast sits in the return statement, so all eight
   * lookups run first. For example, a layout lacking both btn_quit and headingText fails at
   * btn_quit, the fourth check, and that is the ID the message names.
   */
  @NonNull
  public static ScgatewayFragmentLoginFallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the failing ID after any break.
      id = R.id.broker_logo_placeholder;
      AppCompatImageView brokerLogoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (brokerLogoPlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_continue_on_web;
      TextView btnContinueOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOnWeb == null) {
        break missingId;
      }

      id = R.id.btn_continue_with_app;
      Button btnContinueWithApp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithApp == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      AppCompatImageView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.web_fallback_relative_layout;
      RelativeLayout webFallbackRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (webFallbackRelativeLayout == null) {
        break missingId;
      }

      return new ScgatewayFragmentLoginFallbackBinding((ConstraintLayout) rootView,
          brokerLogoPlaceholder, btnContinueOnWeb, btnContinueWithApp, btnQuit, headingText,
          textView, textView3, webFallbackRelativeLayout);
    }
    // Turns the last assigned id into its resource name, so the message identifies which of the
    // eight views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
