/*
 * Binds a LinearLayout-rooted layout that has one required TextView child, exposed as
 * registerToLoyaltyProgramHeader. Both inflate overloads end in bind, which is the only caller of
 * the private constructor. bind throws a NullPointerException naming the ID when the TextView is
 * missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemChildrenHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView registerToLoyaltyProgramHeader;

    private ItemChildrenHeaderBinding(LinearLayout rootView,
            TextView registerToLoyaltyProgramHeader) {
        this.rootView = rootView;
        this.registerToLoyaltyProgramHeader = registerToLoyaltyProgramHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildrenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildrenHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root. If attachToParent
        // is true, addView attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_children_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildrenHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // With a single lookup, a failure in bind always reports this ID.
            id = R.id.register_to_loyalty_program_header;
            TextView registerToLoyaltyProgramHeader = ViewBindings.findChildViewById(rootView, id);
            if (registerToLoyaltyProgramHeader == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ItemChildrenHeaderBinding((LinearLayout) rootView,
                    registerToLoyaltyProgramHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
