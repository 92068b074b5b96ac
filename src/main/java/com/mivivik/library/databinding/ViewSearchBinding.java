/*
 * Gives typed access to the view_search layout, a CardView root holding a FrameLayout icon
 * container and a TextInputEditText. Either inflate overload builds the hierarchy and passes it to
 * bind, which requires both children before constructing the binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewSearchBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final TextInputEditText input;

    private ViewSearchBinding(@NonNull CardView rootView, @NonNull FrameLayout iconContainer,
            @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.input = input;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the CardView comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only provides layout parameters at this step. Attaching is done
        // separately and requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBinding bind(@NonNull View rootView) {
        int id;
        // id holds icon_container and then input, so after a break it names whichever of the two
        // lookups returned null.
        missingId: {
            id = R.id.icon_container;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException when the root is not a CardView.
            return new ViewSearchBinding((CardView) rootView, iconContainer, input);
        }
        // The exception message uses the resource name from getResources so the absent ID is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
