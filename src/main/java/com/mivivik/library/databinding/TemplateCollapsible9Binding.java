/*
 * Binds the template_collapsible_9 layout as a key and value pair of TextViews under a FrameLayout
 * root. Both inflate overloads route the inflated tree through bind. bind requires l_key and then
 * l_value, and throws, naming the first one absent, before any holder exists.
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

public final class TemplateCollapsible9Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView lKey;

    @NonNull
    public final TextView lValue;

    private TemplateCollapsible9Binding(@NonNull FrameLayout rootView, @NonNull TextView lKey,
            @NonNull TextView lValue) {
        this.rootView = rootView;
        this.lKey = lKey;
        this.lValue = lValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCollapsible9Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching; the caller gets a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCollapsible9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only informs the root's layout params. Adding to it happens below, and a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.template_collapsible_9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCollapsible9Binding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.l_key;
            TextView lKey = ViewBindings.findChildViewById(rootView, id);
            if (lKey == null) {
                break missingId;
            }

            // Only reached once l_key exists. For example, a layout with l_key but no l_value
            // throws with the name of R.id.l_value.
            id = R.id.l_value;
            TextView lValue = ViewBindings.findChildViewById(rootView, id);
            if (lValue == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws.
            return new TemplateCollapsible9Binding((FrameLayout) rootView, lKey, lValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
