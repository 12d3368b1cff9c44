/*
 * Describes the views of the 'scgateway_row_broker_item' row layout, whose root ConstraintLayout
 * holds a divider, a selection image, an icon and a name label. The inflate overloads build the
 * row from the layout and pass the new root to bind. bind looks up each child by ID in a fixed
 * order and fails as soon as one is absent, so a finished instance has every field set. The root
 * is stored twice, as rootView and as scgatewayRowLlBrokerItemParent.
 */
package com.prirovia.gateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirovia.gateway.R;

/**
 * Class containing references to the views in the 'scgateway_row_broker_item' layout file
 */
public final class ScgatewayRowBrokerItemBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; it is the same object as
     * scgatewayRowLlBrokerItemParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View scgatewayEndDivider;

    @NonNull
    public final ImageView scgatewayIvBrokerItemSelected;

    @NonNull
    public final AppCompatImageView scgatewayRowIvBrokerItemIcon;

    @NonNull
    public final ConstraintLayout scgatewayRowLlBrokerItemParent;

    @NonNull
    public final AppCompatTextView scgatewayRowTvBrokerItemName;

    private ScgatewayRowBrokerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View scgatewayEndDivider, @NonNull ImageView scgatewayIvBrokerItemSelected, @NonNull AppCompatImageView scgatewayRowIvBrokerItemIcon,
            @NonNull ConstraintLayout scgatewayRowLlBrokerItemParent,
            @NonNull AppCompatTextView scgatewayRowTvBrokerItemName) {
        this.rootView = rootView;
        this.scgatewayEndDivider = scgatewayEndDivider;
        this.scgatewayIvBrokerItemSelected = scgatewayIvBrokerItemSelected;
        this.scgatewayRowIvBrokerItemIcon = scgatewayRowIvBrokerItemIcon;
        this.scgatewayRowLlBrokerItemParent = scgatewayRowLlBrokerItemParent;
        this.scgatewayRowTvBrokerItemName = scgatewayRowTvBrokerItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScgatewayRowBrokerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScgatewayRowBrokerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater: with true it would return the parent instead
        // of the row. The parent is still passed so the root's layout params come from it. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.scgateway_row_broker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScgatewayRowBrokerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried, so
        // the code after the block can name that view.
        missingId: {
            id = R.id.scgateway_end_divider;
            View scgatewayEndDivider = ViewBindings.findChildViewById(rootView, id);
            if (scgatewayEndDivider == null) {
                break missingId;
            }

            id = R.id.scgateway_iv_broker_item_selected;
            ImageView scgatewayIvBrokerItemSelected = ViewBindings.findChildViewById(rootView, id);
            if (scgatewayIvBrokerItemSelected == null) {
                break missingId;
            }

            id = R.id.scgateway_row_iv_broker_item_icon;
            AppCompatImageView scgatewayRowIvBrokerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (scgatewayRowIvBrokerItemIcon == null) {
                break missingId;
            }

            // The row's parent view is the root itself, not a child, so no lookup is done for it;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout scgatewayRowLlBrokerItemParent = (ConstraintLayout) rootView;

            id = R.id.scgateway_row_tv_broker_item_name;
            AppCompatTextView scgatewayRowTvBrokerItemName = ViewBindings.findChildViewById(rootView, id);
            if (scgatewayRowTvBrokerItemName == null) {
                break missingId;
            }

            // Reached only when all four child lookups found a view.
            return new ScgatewayRowBrokerItemBinding((ConstraintLayout) rootView,
                    scgatewayEndDivider, scgatewayIvBrokerItemSelected,
                    scgatewayRowIvBrokerItemIcon, scgatewayRowLlBrokerItemParent,
                    scgatewayRowTvBrokerItemName);
        }
        // Lookups run in the order divider, selected image, icon, name, so the message names the
        // first view missing in that order. The name comes from Resources.getResourceName in
        // "package:type/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
