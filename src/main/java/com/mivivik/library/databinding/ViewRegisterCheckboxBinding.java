/*
 * Collects the views of the view_register_checkbox layout: an image and two text views under a
 * RelativeLayout root. inflate builds the hierarchy and hands it to bind. bind finds each child by
 * ID, throws on the first one that is absent, and otherwise passes all of them to the private
 * constructor together with the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewRegisterCheckboxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView viewRegisterCheckboxImage;

    @NonNull
    public final TextView viewRegisterCheckboxText;

    @NonNull
    public final TextView viewRegisterCheckboxTextMore;

    /**
     * Points at the root RelativeLayout itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout viewRegisterCheckboxView;

    private ViewRegisterCheckboxBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView viewRegisterCheckboxImage, @NonNull TextView viewRegisterCheckboxText,
            @NonNull TextView viewRegisterCheckboxTextMore, @NonNull RelativeLayout viewRegisterCheckboxView) {
        this.rootView = rootView;
        this.viewRegisterCheckboxImage = viewRegisterCheckboxImage;
        this.viewRegisterCheckboxText = viewRegisterCheckboxText;
        this.viewRegisterCheckboxTextMore = viewRegisterCheckboxTextMore;
        this.viewRegisterCheckboxView = viewRegisterCheckboxView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false during inflation and done afterwards with addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_register_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegisterCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the single throw below. id is updated
        // before every lookup, so after a break it holds the ID that was not found, checked in the
        // order image, text, text more.
        missingId: {
            id = R.id.view_register_checkbox_image;
            ImageView viewRegisterCheckboxImage = ViewBindings.findChildViewById(rootView, id);
            if (viewRegisterCheckboxImage == null) {
                break missingId;
            }

            id = R.id.view_register_checkbox_text;
            TextView viewRegisterCheckboxText = ViewBindings.findChildViewById(rootView, id);
            if (viewRegisterCheckboxText == null) {
                break missingId;
            }

            id = R.id.view_register_checkbox_text_more;
            TextView viewRegisterCheckboxTextMore = ViewBindings.findChildViewById(rootView, id);
            if (viewRegisterCheckboxTextMore == null) {
                break missingId;
            }

            // The same cast is applied twice, once for this field and once for the root. Either
            // one throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout viewRegisterCheckboxView = (RelativeLayout) rootView;

            return new ViewRegisterCheckboxBinding((RelativeLayout) rootView, viewRegisterCheckboxImage,
                    viewRegisterCheckboxText, viewRegisterCheckboxTextMore, viewRegisterCheckboxView);
        }
        // getResourceName gives the readable package:type/name form of the ID, and the result is
        // used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
