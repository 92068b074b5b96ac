/*
 * Wraps the root LinearLayout of a separator layout. No child views are read, so bind only checks
 * and casts the root.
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

public final class ModuleMultimenuSeparatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ModuleMultimenuSeparatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMultimenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMultimenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent below, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.module_multimenu_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMultimenuSeparatorBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into a NullPointerException naming rootView
        // before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ModuleMultimenuSeparatorBinding((LinearLayout) rootView);
    }
}
