/*
 * Binds the item_order_preloading layout, whose only looked-up child is a ProgressBar under a
 * LinearLayout root. inflate builds and optionally attaches the tree, and bind then finds the
 * progress bar and wraps it together with the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderPreloadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar2;

    private ItemOrderPreloadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar2) {
        this.rootView = rootView;
        this.progressBar2 = progressBar2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPreloadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_preloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPreloadingBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block. A null result throws at once with the
        // ID's full resource name, in the same message format as the other bindings.
        int id = R.id.progressBar2;
        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
        if (progressBar2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a layout lacking progressBar2 reports the missing ID
        // before a wrong root type can show up as a ClassCastException.
        return new ItemOrderPreloadingBinding((LinearLayout) rootView, progressBar2);
    }
}
