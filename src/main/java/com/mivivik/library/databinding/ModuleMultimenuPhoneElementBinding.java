/*
 * Holds typed references to the icon, number text and tint views of one inflated phone-row layout.
 * The inflate overloads build the tree and hand it to bind, which resolves each child by id and
 * constructs the instance.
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

public final class ModuleMultimenuPhoneElementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView modMultiPhoneIcon;

    @NonNull
    public final TextView modMultiPhoneNumber;

    /**
     * Filled from R.id.mod_multimenu_normal_tint, the same id the normal-row binding uses for its
     * tint.
     */
    @NonNull
    public final View modMultimenuNormalTint;

    private ModuleMultimenuPhoneElementBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView modMultiPhoneIcon, @NonNull TextView modMultiPhoneNumber,
            @NonNull View modMultimenuNormalTint) {
        this.rootView = rootView;
        this.modMultiPhoneIcon = modMultiPhoneIcon;
        this.modMultiPhoneNumber = modMultiPhoneNumber;
        this.modMultimenuNormalTint = modMultimenuNormalTint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMultimenuPhoneElementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMultimenuPhoneElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching happens below only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.module_multimenu_phone_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMultimenuPhoneElementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out after the first null leaves id
        // naming exactly that view. Views after it are not looked up.
        missingId: {
            id = R.id.mod_multi_phone_icon;
            ImageView modMultiPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (modMultiPhoneIcon == null) {
                break missingId;
            }

            id = R.id.mod_multi_phone_number;
            TextView modMultiPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (modMultiPhoneNumber == null) {
                break missingId;
            }

            id = R.id.mod_multimenu_normal_tint;
            View modMultimenuNormalTint = ViewBindings.findChildViewById(rootView, id);
            if (modMultimenuNormalTint == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws ClassCastException.
            return new ModuleMultimenuPhoneElementBinding((RelativeLayout) rootView,
                    modMultiPhoneIcon, modMultiPhoneNumber, modMultimenuNormalTint);
        }
        // Example: with the icon and number present but no tint, id is
        // R.id.mod_multimenu_normal_tint and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
