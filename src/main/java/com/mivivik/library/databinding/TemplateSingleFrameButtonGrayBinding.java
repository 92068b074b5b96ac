/*
 * Binds the template_single_frame_button_gray layout, a RelativeLayout root with an arrow image
 * and a Button held in lTitle, to public fields. inflate builds the tree and passes the root to
 * bind, which returns a binding only when both children are found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_single_frame_button_gray.xml}.
 */
public final class TemplateSingleFrameButtonGrayBinding implements ViewBinding {
    /**
     * Kept for getRoot and set from the cast in bind.
     */
    private final RelativeLayout rootView;

    /**
     * Arrow icon.
     */
    public final ImageView lArrow;

    /**
     * Title button.
     */
    public final Button lTitle;

    private TemplateSingleFrameButtonGrayBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView lArrow,
        @NonNull Button lTitle
    ) {
        this.rootView = rootView;
        this.lArrow = lArrow;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static TemplateSingleFrameButtonGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrameButtonGrayBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attach false, inflate returns the layout root rather than the parent, so bind gets
        // the view whose children it searches.
        final View root = inflater.inflate(R.layout.template_single_frame_button_gray, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateSingleFrameButtonGrayBinding bind(@NonNull View rootView) {
        // The arrow is looked up first, then the title. lTitle must be a Button or a subclass: a
        // plain TextView under l_title, which the default button binding accepts, throws
        // ClassCastException here instead of the NullPointerException used for a missing view.
        final int idLArrow = R.id.l_arrow;
        final ImageView lArrow = ViewBindings.findChildViewById(rootView, idLArrow);
        if (lArrow != null) {
            final int idLTitle = R.id.l_title;
            final Button lTitle = ViewBindings.findChildViewById(rootView, idLTitle);
            if (lTitle != null) {
                return new TemplateSingleFrameButtonGrayBinding(
                    (RelativeLayout) rootView,
                    lArrow,
                    lTitle
                );
            }
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLTitle))
            );
        }
        // Reached when l_arrow is absent, in which case l_title is never looked up.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLArrow))
        );
    }
}
