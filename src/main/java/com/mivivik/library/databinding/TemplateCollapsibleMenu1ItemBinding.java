/*
 * Binds the template_collapsible_menu_1_item layout, a LinearLayout root holding a single title
 * TextView. Each inflate call ends in bind, which finds l_title below the root and throws with its
 * resource name if it is absent. Otherwise the holder keeps both references for its lifetime.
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

public final class TemplateCollapsibleMenu1ItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lTitle;

    private TemplateCollapsibleMenu1ItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lTitle) {
        this.rootView = rootView;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCollapsibleMenu1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent and no attaching; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCollapsibleMenu1ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params without attaching. The flag decides adding below, and true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.template_collapsible_menu_1_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCollapsibleMenu1ItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.l_title;
            TextView lTitle = ViewBindings.findChildViewById(rootView, id);
            if (lTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new TemplateCollapsibleMenu1ItemBinding((LinearLayout) rootView, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
