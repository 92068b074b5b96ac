/*
 * Holds the spinner_item layout's root and its single title TextView. Inflating goes through bind,
 * which looks up title_text below the root and throws with the resource name if it is absent, so a
 * returned holder always has both fields set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    private SpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the caller receives a detached
        // root and must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            // Adding happens here rather than in the inflater; a true flag with a null parent
            // fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new SpinnerItemBinding((RelativeLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
