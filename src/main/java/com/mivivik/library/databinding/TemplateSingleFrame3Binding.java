/*
 * Binds the template_single_frame_3 layout to public fields, with the same three IDs, view types
 * and LinearLayout root as the frame 2 binding; only the inflated layout resource differs. Views
 * reach this class through inflate, which inflates and then calls bind, or through bind on an
 * existing tree. bind yields a binding only when description, image and title are all present.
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

/**
 * A view binding for the layout file {@code template_single_frame_3.xml}.
 */
public final class TemplateSingleFrame3Binding implements ViewBinding {
    /**
     * Set once in the constructor and handed back unchanged by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Description text.
     */
    public final TextView lDescription;

    /**
     * Image of the frame.
     */
    public final ImageView lImage;

    /**
     * Title text.
     */
    public final TextView lTitle;

    private TemplateSingleFrame3Binding(
        @NonNull LinearLayout rootView,
        @NonNull TextView lDescription,
        @NonNull ImageView lImage,
        @NonNull TextView lTitle
    ) {
        this.rootView = rootView;
        this.lDescription = lDescription;
        this.lImage = lImage;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and never attaches, so the caller is responsible for adding
     * getRoot to a container.
     */
    @NonNull
    public static TemplateSingleFrame3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrame3Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false regardless of attachToParent, so inflate returns the inflated root
        // itself, which is what bind expects.
        final View root = inflater.inflate(R.layout.template_single_frame_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded. A null result throws
     * NullPointerException whose message holds the missing view's full resource name from
     * getResourceName.
     */
    @NonNull
    public static TemplateSingleFrame3Binding bind(@NonNull View rootView) {
        final int idLDescription = R.id.l_description;
        final TextView lDescription = ViewBindings.findChildViewById(rootView, idLDescription);
        if (lDescription != null) {
            final int idLImage = R.id.l_image;
            final ImageView lImage = ViewBindings.findChildViewById(rootView, idLImage);
            if (lImage != null) {
                final int idLTitle = R.id.l_title;
                final TextView lTitle = ViewBindings.findChildViewById(rootView, idLTitle);
                if (lTitle != null) {
                    // A root that is not a LinearLayout fails at this cast with
                    // ClassCastException, after all three children were found.
                    return new TemplateSingleFrame3Binding(
                        (LinearLayout) rootView,
                        lDescription,
                        lImage,
                        lTitle
                    );
                }
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLTitle))
                );
            }
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLImage))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLDescription))
        );
    }
}
