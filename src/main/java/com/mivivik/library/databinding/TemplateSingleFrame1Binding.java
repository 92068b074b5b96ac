/*
 * Gives typed access to the views of the template_single_frame_1 layout: a LinearLayout root with
 * four text views and one image view, exposed as public final fields. Callers either use inflate,
 * which builds the tree from the layout resource and passes its root to bind, or call bind
 * directly on a tree inflated elsewhere. bind resolves each child by ID in a fixed order. It
 * either returns a binding with every field set or throws on the first view it cannot find. A
 * binding holds only these view references and no other state.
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
 * A view binding for the layout file {@code template_single_frame_1.xml}.
 */
public final class TemplateSingleFrame1Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed LinearLayout because bind casts the supplied root to that
     * class, so a root of any other type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Closing hours label.
     */
    public final TextView lHoursClosing;

    /**
     * Opening hours label.
     */
    public final TextView lHoursOpening;

    /**
     * Image of the frame.
     */
    public final ImageView lImage;

    /**
     * Phone number label.
     */
    public final TextView lPhoneNumber;

    /**
     * Title label.
     */
    public final TextView lTitle;

    /**
     * Private, so instances are made only by bind after all five lookups have succeeded.
     */
    private TemplateSingleFrame1Binding(
        @NonNull LinearLayout rootView,
        @NonNull TextView lHoursClosing,
        @NonNull TextView lHoursOpening,
        @NonNull ImageView lImage,
        @NonNull TextView lPhoneNumber,
        @NonNull TextView lTitle
    ) {
        this.rootView = rootView;
        this.lHoursClosing = lHoursClosing;
        this.lHoursOpening = lHoursOpening;
        this.lImage = lImage;
        this.lPhoneNumber = lPhoneNumber;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSingleFrame1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrame1Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the root gets layout parameters suited to it, and attaching
        // is left to addView below. With attach false, inflate returns the layout's own root,
        // which is the view bind needs.
        final View root = inflater.inflate(R.layout.template_single_frame_1, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true needs a non-null parent, since this call is made on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order closing hours, opening hours, image, phone number, title, each
     * searching the views under rootView. The first null result throws a NullPointerException, so
     * with both l_image and l_title absent only l_image is reported.
     */
    @NonNull
    public static TemplateSingleFrame1Binding bind(@NonNull View rootView) {
        final int idLHoursClosing = R.id.l_hours_closing;
        final TextView lHoursClosing = ViewBindings.findChildViewById(rootView, idLHoursClosing);
        if (lHoursClosing != null) {
            final int idLHoursOpening = R.id.l_hours_opening;
            final TextView lHoursOpening = ViewBindings.findChildViewById(rootView, idLHoursOpening);
            if (lHoursOpening != null) {
                final int idLImage = R.id.l_image;
                final ImageView lImage = ViewBindings.findChildViewById(rootView, idLImage);
                if (lImage != null) {
                    final int idLPhoneNumber = R.id.l_phone_number;
                    final TextView lPhoneNumber = ViewBindings.findChildViewById(rootView, idLPhoneNumber);
                    if (lPhoneNumber != null) {
                        final int idLTitle = R.id.l_title;
                        final TextView lTitle = ViewBindings.findChildViewById(rootView, idLTitle);
                        if (lTitle != null) {
                            return new TemplateSingleFrame1Binding(
                                (LinearLayout) rootView,
                                lHoursClosing,
                                lHoursOpening,
                                lImage,
                                lPhoneNumber,
                                lTitle
                            );
                        }
                        // getResourceName turns the numeric ID into its full name of the form
                        // package:id/l_title, so the message names the missing view.
                        throw new NullPointerException(
                            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLTitle))
                        );
                    }
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(idLPhoneNumber)
                        )
                    );
                }
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLImage))
                );
            }
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLHoursOpening))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLHoursClosing))
        );
    }
}
