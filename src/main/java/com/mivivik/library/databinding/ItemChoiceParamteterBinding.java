/*
 * Binds a RelativeLayout-rooted layout holding one required RadioButton, itemChoiceParameterRadio.
 * inflate builds the tree and calls bind. bind finds the button, casts the root and constructs the
 * binding, or throws a NullPointerException naming the missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemChoiceParamteterBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RadioButton itemChoiceParameterRadio;

    private ItemChoiceParamteterBinding(RelativeLayout rootView,
            RadioButton itemChoiceParameterRadio) {
        this.rootView = rootView;
        this.itemChoiceParameterRadio = itemChoiceParameterRadio;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceParamteterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left detached, and its layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceParamteterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so the layout root is what gets bound. Attaching is done by addView,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_choice_paramteter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceParamteterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Only one child is required, so any failure in bind reports this ID.
            id = R.id.item_choice_parameter_radio;
            RadioButton itemChoiceParameterRadio = ViewBindings.findChildViewById(rootView, id);
            if (itemChoiceParameterRadio == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a RelativeLayout.
            return new ItemChoiceParamteterBinding((RelativeLayout) rootView,
                    itemChoiceParameterRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
