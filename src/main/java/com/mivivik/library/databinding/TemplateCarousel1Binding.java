/*
 * Gives typed access to the template_carousel_1 layout's image and title views under a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind can also be called
 * on a view inflated elsewhere, and it checks that l_image and l_title are present before building
 * the holder.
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

public final class TemplateCarousel1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lImage;

    @NonNull
    public final TextView lTitle;

    private TemplateCarousel1Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage,
            @NonNull TextView lTitle) {
        this.rootView = rootView;
        this.lImage = lImage;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCarousel1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root is returned unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCarousel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.template_carousel_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCarousel1Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            // l_image is checked first, so if both children are missing the exception names
            // l_image.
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

            // Only a LinearLayout root passes this cast; any other root type throws
            // ClassCastException.
            return new TemplateCarousel1Binding((LinearLayout) rootView, lImage, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
