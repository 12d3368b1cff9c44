/*
 * Describes the views of the 'scgateway_spinner_item' layout: an image, a text label and a
 * separator under a root ConstraintLayout. inflate creates the view tree and hands its root to
 * bind. bind finds each child by ID, stops at the first absent one and throws, so a returned
 * instance always has all three fields set.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirovia.gateway.R;

/**
 * Class containing references to the views in the 'scgateway_spinner_item' layout file
 */
public final class ScgatewaySpinnerItemBinding implements ViewBinding {
    /**
     * The layout's root view, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView scgatewaySpinnerImage;

    @NonNull
    public final TextView scgatewaySpinnerText;

    @NonNull
    public final View vSep;

    private ScgatewaySpinnerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView scgatewaySpinnerImage, @NonNull TextView scgatewaySpinnerText,
            @NonNull View vSep) {
        this.rootView = rootView;
        this.scgatewaySpinnerImage = scgatewaySpinnerImage;
        this.scgatewaySpinnerText = scgatewaySpinnerText;
        this.vSep = vSep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates without a parent and attaches nothing.
     */
    @NonNull
    public static ScgatewaySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScgatewaySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because attaching would make it return the parent.
        // The parent is passed only to supply layout params. It is added by hand below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.scgateway_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScgatewaySpinnerItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id set to the ID that was not found. The code
        // after the block turns that ID into the error message.
        missingId: {
            id = R.id.scgateway_spinner_image;
            ImageView scgatewaySpinnerImage = ViewBindings.findChildViewById(rootView, id);
            if (scgatewaySpinnerImage == null) {
                break missingId;
            }

            id = R.id.scgateway_spinner_text;
            TextView scgatewaySpinnerText = ViewBindings.findChildViewById(rootView, id);
            if (scgatewaySpinnerText == null) {
                break missingId;
            }

            id = R.id.v_sep;
            View vSep = ViewBindings.findChildViewById(rootView, id);
            if (vSep == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of
            // another type.
            return new ScgatewaySpinnerItemBinding((ConstraintLayout) rootView,
                    scgatewaySpinnerImage, scgatewaySpinnerText, vSep);
        }
        // Lookups run image, text, separator, so the message names the first of these that is
        // missing, as a "package:type/entry" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
