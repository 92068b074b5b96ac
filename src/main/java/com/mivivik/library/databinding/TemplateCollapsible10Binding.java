/*
 * Wraps the template_collapsible_10 layout, whose FrameLayout root holds one description TextView.
 * bind is the single path to a holder: it requires l_description under the root and throws
 * otherwise, so lDescription is never null in a returned holder.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateCollapsible10Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView lDescription;

    private TemplateCollapsible10Binding(@NonNull FrameLayout rootView,
            @NonNull TextView lDescription) {
        this.rootView = rootView;
        this.lDescription = lDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCollapsible10Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCollapsible10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.template_collapsible_10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCollapsible10Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.l_description;
            TextView lDescription = ViewBindings.findChildViewById(rootView, id);
            if (lDescription == null) {
                break missingId;
            }

            // The root must be a FrameLayout, not the LinearLayout or RelativeLayout used by
            // several other holders, or this cast throws.
            return new TemplateCollapsible10Binding((FrameLayout) rootView, lDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
