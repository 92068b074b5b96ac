/*
 * Holds typed references to the icon, number text and tint views of one inflated order-row layout.
 * Both inflate overloads build the view tree and pass it to bind, which resolves the three
 * children by id and constructs the instance. bind also accepts a row inflated elsewhere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMultimenuOrderElementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView modMultiOrderIcon;

    @NonNull
    public final TextView modMultiOrderNumber;

    @NonNull
    public final View modMultiOrderTint;

    private ModuleMultimenuOrderElementBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView modMultiOrderIcon, @NonNull TextView modMultiOrderNumber,
            @NonNull View modMultiOrderTint) {
        this.rootView = rootView;
        this.modMultiOrderIcon = modMultiOrderIcon;
        this.modMultiOrderNumber = modMultiOrderNumber;
        this.modMultiOrderTint = modMultiOrderTint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMultimenuOrderElementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMultimenuOrderElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the row is added to parent
        // below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.module_multimenu_order_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMultimenuOrderElementBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order icon, number, tint. The first null breaks out with id still set
        // to that lookup's id, which skips the constructor.
        missingId: {
            id = R.id.mod_multi_order_icon;
            ImageView modMultiOrderIcon = ViewBindings.findChildViewById(rootView, id);
            if (modMultiOrderIcon == null) {
                break missingId;
            }

            id = R.id.mod_multi_order_number;
            TextView modMultiOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (modMultiOrderNumber == null) {
                break missingId;
            }

            id = R.id.mod_multi_order_tint;
            View modMultiOrderTint = ViewBindings.findChildViewById(rootView, id);
            if (modMultiOrderTint == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any view that is not a RelativeLayout.
            return new ModuleMultimenuOrderElementBinding((RelativeLayout) rootView,
                    modMultiOrderIcon, modMultiOrderNumber, modMultiOrderTint);
        }
        // Example: a layout lacking the tint view reaches here with id equal to
        // R.id.mod_multi_order_tint, and getResourceName turns it into the resource name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
