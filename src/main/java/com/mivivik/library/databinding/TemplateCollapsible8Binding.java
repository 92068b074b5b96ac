/*
 * Binds the template_collapsible_8 layout under a FrameLayout root. It holds author, date,
 * description and title TextViews, an image, a plain View stored as lShadowBar, and a StarsView
 * from this library. bind checks the seven IDs one by one in a fixed order and throws at the first
 * absent one, naming it. A holder is built only when every lookup succeeds.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateCollapsible8Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView lAuthor;

    @NonNull
    public final TextView lDateOne;

    @NonNull
    public final TextView lDescription;

    @NonNull
    public final ImageView lImage;

    @NonNull
    public final View lShadowBar;

    @NonNull
    public final StarsView lStars;

    @NonNull
    public final TextView lTitle;

    private TemplateCollapsible8Binding(@NonNull FrameLayout rootView, @NonNull TextView lAuthor,
            @NonNull TextView lDateOne, @NonNull TextView lDescription, @NonNull ImageView lImage,
            @NonNull View lShadowBar, @NonNull StarsView lStars, @NonNull TextView lTitle) {
        this.rootView = rootView;
        this.lAuthor = lAuthor;
        this.lDateOne = lDateOne;
        this.lDescription = lDescription;
        this.lImage = lImage;
        this.lShadowBar = lShadowBar;
        this.lStars = lStars;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCollapsible8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCollapsible8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent supplies layout params for the FrameLayout root. Attaching is
        // separate and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_collapsible_8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCollapsible8Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            // Worked case: if only l_stars is missing, l_author through l_shadow_bar are found,
            // the break happens with id equal to R.id.l_stars, and the exception names that
            // resource.
            id = R.id.l_author;
            TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
            if (lAuthor == null) {
                break missingId;
            }

            id = R.id.l_date_one;
            TextView lDateOne = ViewBindings.findChildViewById(rootView, id);
            if (lDateOne == null) {
                break missingId;
            }

            id = R.id.l_description;
            TextView lDescription = ViewBindings.findChildViewById(rootView, id);
            if (lDescription == null) {
                break missingId;
            }

            id = R.id.l_image;
            ImageView lImage = ViewBindings.findChildViewById(rootView, id);
            if (lImage == null) {
                break missingId;
            }

            id = R.id.l_shadow_bar;
            // Typed as plain View, so any widget with the l_shadow_bar ID satisfies this lookup.
            View lShadowBar = ViewBindings.findChildViewById(rootView, id);
            if (lShadowBar == null) {
                break missingId;
            }

            id = R.id.l_stars;
            // The generic lookup is cast on assignment. A view with ID l_stars that is not a
            // StarsView throws ClassCastException here rather than returning null.
            StarsView lStars = ViewBindings.findChildViewById(rootView, id);
            if (lStars == null) {
                break missingId;
            }

            id = R.id.l_title;
            TextView lTitle = ViewBindings.findChildViewById(rootView, id);
            if (lTitle == null) {
                break missingId;
            }

            // All seven references are non-null at this point; only the root cast to FrameLayout
            // can still fail.
            return new TemplateCollapsible8Binding((FrameLayout) rootView, lAuthor, lDateOne,
                    lDescription, lImage, lShadowBar, lStars, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
