/*
 * Binds the template_collapsible_menu_1_header layout: an image and a title TextView under a
 * LinearLayout root. Inflation leads into bind, which requires l_image and then l_title. A missing
 * child is therefore reported when the holder is created instead of surfacing later as a null
 * field.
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

public final class TemplateCollapsibleMenu1HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lImage;

    @NonNull
    public final TextView lTitle;

    private TemplateCollapsibleMenu1HeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView lImage, @NonNull TextView lTitle) {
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
    public static TemplateCollapsibleMenu1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCollapsibleMenu1HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params only. When attachToParent is true the view is
        // added next, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.template_collapsible_menu_1_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCollapsibleMenu1HeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            // If both children are missing, the break happens here and the message names l_image,
            // never l_title.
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

            // A root other than LinearLayout fails this cast with ClassCastException.
            return new TemplateCollapsibleMenu1HeaderBinding((LinearLayout) rootView, lImage,
                    lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
