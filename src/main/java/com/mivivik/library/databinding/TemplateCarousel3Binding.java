/*
 * Binds the template_carousel_3 layout, adding an author TextView to the image and title seen in
 * the other carousel holders. bind checks l_author, l_image and l_title in that order beneath a
 * LinearLayout root. The first one not found ends the lookup, and its resource name goes into the
 * thrown exception.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateCarousel3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lAuthor;

    @NonNull
    public final ImageView lImage;

    @NonNull
    public final TextView lTitle;

    private TemplateCarousel3Binding(@NonNull LinearLayout rootView, @NonNull TextView lAuthor,
            @NonNull ImageView lImage, @NonNull TextView lTitle) {
        this.rootView = rootView;
        this.lAuthor = lAuthor;
        this.lImage = lImage;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCarousel3Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns a holder whose root is not attached to any parent; the caller adds getRoot()
        // where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCarousel3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.template_carousel_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCarousel3Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            // Example: a layout with l_image but no l_author fails here, before l_image is looked
            // up, and the message names l_author.
            id = R.id.l_author;
            TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
            if (lAuthor == null) {
                break missingId;
            }

            id = R.id.l_image;
            ImageView lImage = ViewBindings.findChildViewById(rootView, id);
            if (lImage == null) {
                break missingId;
            }

            id = R.id.l_title;
            TextView lTitle = ViewBindings.findChildViewById(rootView, id);
            if (lTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new TemplateCarousel3Binding((LinearLayout) rootView, lAuthor, lImage, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
