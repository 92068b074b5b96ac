/*
 * Binds the item_order_payment_header layout, which exposes no child views, so the binding holds
 * only its LinearLayout root.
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

public final class ItemOrderPaymentHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemOrderPaymentHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same order as the other bindings: inflate without attaching so the layout root is
        // returned, add it to parent if asked, then bind.
        View root = inflater.inflate(R.layout.item_order_payment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPaymentHeaderBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation; a non-null view of
        // another type fails at the LinearLayout cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderPaymentHeaderBinding((LinearLayout) rootView);
    }
}
