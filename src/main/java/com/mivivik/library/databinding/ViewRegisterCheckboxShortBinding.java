/*
 * Binds the view_register_checkbox_short layout with the same three child IDs and field names that
 * ViewRegisterCheckboxBinding uses. The two classes differ only in which layout resource is
 * inflated. The root is a RelativeLayout holding an image and two text views. Both inflate
 * overloads finish in bind, which either returns a complete instance or throws naming the first ID
 * it could not find.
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

public final class ViewRegisterCheckboxShortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView viewRegisterCheckboxImage;

    @NonNull
    public final TextView viewRegisterCheckboxText;

    @NonNull
    public final TextView viewRegisterCheckboxTextMore;

    /**
     * Set to the root itself by bind, so it refers to the same RelativeLayout that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout viewRegisterCheckboxView;

    private ViewRegisterCheckboxShortBinding(@NonNull RelativeLayout rootView,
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
    public static ViewRegisterCheckboxShortBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place getRoot into a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegisterCheckboxShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a given parent only shapes layout parameters. The optional addView
        // below needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_register_checkbox_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegisterCheckboxShortBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup in progress, so when a check breaks out early the message below
        // names that view. The order image, text, text more decides which one is reported when
        // several are missing.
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

            // Throws ClassCastException if the root passed in is not a RelativeLayout.
            RelativeLayout viewRegisterCheckboxView = (RelativeLayout) rootView;

            return new ViewRegisterCheckboxShortBinding((RelativeLayout) rootView, viewRegisterCheckboxImage,
                    viewRegisterCheckboxText, viewRegisterCheckboxTextMore, viewRegisterCheckboxView);
        }
        // The numeric ID is turned back into its resource name so the exception text identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
