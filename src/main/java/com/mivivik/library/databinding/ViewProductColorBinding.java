/*
 * Exposes the three children of the view_product_color layout under a ConstraintLayout root: two
 * plain Views and one ImageView. The inflate overloads create the hierarchy and pass it to bind,
 * which looks up each child by ID and builds the binding only if all are present. Unlike the
 * LinearLayout bindings in this package, it keeps no extra field that points back at the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewProductColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no subclass methods here without casting it themselves.
     */
    @NonNull
    public final View viewProductColorArrow;

    @NonNull
    public final View viewProductColorBackground;

    @NonNull
    public final ImageView viewProductColorView;

    private ViewProductColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull View viewProductColorArrow, @NonNull View viewProductColorBackground,
            @NonNull ImageView viewProductColorView) {
        this.rootView = rootView;
        this.viewProductColorArrow = viewProductColorArrow;
        this.viewProductColorBackground = viewProductColorBackground;
        this.viewProductColorView = viewProductColorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach. The returned root has no parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so attaching happens only through addView below. That means
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_product_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductColorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order arrow, background, image. id is set before each one so the
        // throw after the block can report the one that came back null.
        missingId: {
            id = R.id.view_product_color_arrow;
            View viewProductColorArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewProductColorArrow == null) {
                break missingId;
            }

            id = R.id.view_product_color_background;
            View viewProductColorBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewProductColorBackground == null) {
                break missingId;
            }

            id = R.id.view_product_color_view;
            ImageView viewProductColorView = ViewBindings.findChildViewById(rootView, id);
            if (viewProductColorView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind is given a root of
            // another type.
            return new ViewProductColorBinding((ConstraintLayout) rootView, viewProductColorArrow,
                    viewProductColorBackground, viewProductColorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
