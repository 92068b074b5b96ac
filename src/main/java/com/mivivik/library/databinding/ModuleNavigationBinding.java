/*
 * Wraps the root FrameLayout of the navigation module layout and exposes that same view twice:
 * through getRoot and through moduleContent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleNavigationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one argument.
     */
    @NonNull
    public final FrameLayout moduleContent;

    private ModuleNavigationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout moduleContent) {
        this.rootView = rootView;
        this.moduleContent = moduleContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the root is added to parent below,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.module_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNavigationBinding bind(@NonNull View rootView) {
        // Rejects a null argument with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here, because the root itself serves as moduleContent. A root
        // that is not a FrameLayout throws ClassCastException at this cast.
        FrameLayout moduleContent = (FrameLayout) rootView;
        return new ModuleNavigationBinding((FrameLayout) rootView, moduleContent);
    }
}
