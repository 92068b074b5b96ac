/*
 * Binds the template_single_frame_4 layout by its LinearLayout root alone, with no child views
 * looked up, so bind cannot fail on a missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_single_frame_4.xml}.
 * It binds only the root container.
 */
public final class TemplateSingleFrame4Binding implements ViewBinding {
    private final LinearLayout rootView;

    private TemplateSingleFrame4Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSingleFrame4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrame4Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated against the parent for layout parameters but not attached by inflate; addView
        // below attaches only when asked.
        final View root = inflater.inflate(R.layout.template_single_frame_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateSingleFrame4Binding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is what rejects a null root, throwing
        // NullPointerException with the message rootView.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout fails this cast with ClassCastException.
        return new TemplateSingleFrame4Binding((LinearLayout) rootView);
    }
}
