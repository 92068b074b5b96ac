/*
 * Wraps the spinner_drop_down layout in a holder with typed references to its arrow image and
 * title text. Both inflate overloads end in bind. bind finds each required child by ID, then
 * either builds the holder or throws a NullPointerException naming the first child it could not
 * find. The constructor is private, so bind is the only way in and every instance has all three
 * fields set.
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

public final class SpinnerDropDownBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final TextView titleText;

    private SpinnerDropDownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageArrow,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageArrow = imageArrow;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create matching layout params,
        // while this method decides on adding. If attachToParent is true, parent must not be null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.spinner_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDropDownBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new SpinnerDropDownBinding((RelativeLayout) rootView, imageArrow, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
