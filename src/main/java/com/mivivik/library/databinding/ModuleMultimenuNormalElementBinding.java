/*
 * Holds typed references to the icon, text and tint views of one inflated menu-row layout so
 * callers avoid repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves each child by id and constructs the instance. bind can also wrap a row inflated
 * elsewhere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMultimenuNormalElementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView modMultimenuNormalIcon;

    @NonNull
    public final TextView modMultimenuNormalText;

    @NonNull
    public final View modMultimenuNormalTint;

    private ModuleMultimenuNormalElementBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView modMultimenuNormalIcon, @NonNull TextView modMultimenuNormalText,
            @NonNull View modMultimenuNormalTint) {
        this.rootView = rootView;
        this.modMultimenuNormalIcon = modMultimenuNormalIcon;
        this.modMultimenuNormalText = modMultimenuNormalText;
        this.modMultimenuNormalTint = modMultimenuNormalTint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMultimenuNormalElementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMultimenuNormalElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout params; attaching
        // happens below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.module_multimenu_normal_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMultimenuNormalElementBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out past the constructor. id always holds the id just looked
        // up, so the error names the first missing view in the order icon, text, tint.
        missingId: {
            id = R.id.mod_multimenu_normal_icon;
            ImageView modMultimenuNormalIcon = ViewBindings.findChildViewById(rootView, id);
            if (modMultimenuNormalIcon == null) {
                break missingId;
            }

            id = R.id.mod_multimenu_normal_text;
            TextView modMultimenuNormalText = ViewBindings.findChildViewById(rootView, id);
            if (modMultimenuNormalText == null) {
                break missingId;
            }

            id = R.id.mod_multimenu_normal_tint;
            View modMultimenuNormalTint = ViewBindings.findChildViewById(rootView, id);
            if (modMultimenuNormalTint == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ModuleMultimenuNormalElementBinding((RelativeLayout) rootView,
                    modMultimenuNormalIcon, modMultimenuNormalText, modMultimenuNormalTint);
        }
        // Example: if the icon is found but the text is missing, id is left at
        // R.id.mod_multimenu_normal_text, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
