/*
 * Binds the spinner_sort_drop_down layout, whose root is a LinearLayout, exposing only its title
 * TextView. Each inflate path ends in bind. A layout that lacks title_text therefore fails at
 * creation with an exception naming that ID, rather than later when titleText is used.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SpinnerSortDropDownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    private SpinnerSortDropDownBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerSortDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerSortDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is supplied only so the inflater can build layout params for the root. Attaching
        // is kept separate and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_sort_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerSortDropDownBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a view whose root is another type throws
            // ClassCastException.
            return new SpinnerSortDropDownBinding((LinearLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
