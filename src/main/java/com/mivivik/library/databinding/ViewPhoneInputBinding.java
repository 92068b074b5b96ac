/*
 * Wraps the view_phone_input layout, whose LinearLayout root must contain a FloatingLabelEditText
 * with ID viewPhoneInputInput. There is only one required child, so bind checks it inline instead
 * of using a labeled block, then builds the binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.R;

public final class ViewPhoneInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatingLabelEditText viewPhoneInputInput;

    private ViewPhoneInputBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingLabelEditText viewPhoneInputInput) {
        this.rootView = rootView;
        this.viewPhoneInputInput = viewPhoneInputInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attach so the view is added to parent only through the addView call
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhoneInputBinding bind(@NonNull View rootView) {
        int id = R.id.viewPhoneInputInput;
        FloatingLabelEditText viewPhoneInputInput = ViewBindings.findChildViewById(rootView, id);
        // If the child is absent, the thrown NullPointerException carries the ID's resource name
        // rather than its number.
        if (viewPhoneInputInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast without a check, so bind throws ClassCastException for a view that is
        // not a LinearLayout.
        return new ViewPhoneInputBinding((LinearLayout) rootView, viewPhoneInputInput);
    }
}
