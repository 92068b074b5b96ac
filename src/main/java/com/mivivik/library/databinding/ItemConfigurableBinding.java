/*
 * Binds a LinearLayout-rooted layout with one required AutoResizeTextView, itemConfigurableLabel.
 * Both inflate overloads end in bind, which finds the label, casts the root and builds the
 * binding, or throws a NullPointerException naming the missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ItemConfigurableBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AutoResizeTextView itemConfigurableLabel;

    private ItemConfigurableBinding(LinearLayout rootView,
            AutoResizeTextView itemConfigurableLabel) {
        this.rootView = rootView;
        this.itemConfigurableLabel = itemConfigurableLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigurableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached and its layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigurableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root. If attachToParent is true,
        // addView attaches it afterwards and throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_configurable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigurableBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.item_configurable_label;
            AutoResizeTextView itemConfigurableLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemConfigurableLabel == null) {
                break missingId;
            }

            // Runs only after the label was found. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemConfigurableBinding((LinearLayout) rootView, itemConfigurableLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
