/*
 * Binds the template_carousel_2 layout, using the same field names as the first carousel holder
 * but reading a different layout resource. Either inflate overload leads into bind. bind requires
 * both l_image and l_title beneath a LinearLayout root and otherwise throws with the missing ID's
 * resource name.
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

public final class TemplateCarousel2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lImage;

    @NonNull
    public final TextView lTitle;

    private TemplateCarousel2Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage,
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
    public static TemplateCarousel2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCarousel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens below when requested and
        // needs a non-null parent then.
        View root = inflater.inflate(R.layout.template_carousel_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCarousel2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.l_image;
            ImageView lImage = ViewBindings.findChildViewById(rootView, id);
            if (lImage == null) {
                break missingId;
            }

            // Reached only after l_image was found. If l_title is absent here, id has just been
            // set to R.id.l_title, so that is the name reported.
            id = R.id.l_title;
            TextView lTitle = ViewBindings.findChildViewById(rootView, id);
            if (lTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new TemplateCarousel2Binding((LinearLayout) rootView, lImage, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
