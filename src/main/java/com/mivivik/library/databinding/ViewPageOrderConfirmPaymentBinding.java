/*
 * Binds the view_page_order_confirm_payment layout, a LinearLayout root with one child
 * LinearLayout whose id is values. bind casts the root and looks up values, throwing a
 * NullPointerException that names values if it is absent. pageOrderConfirmPaymentView is the root
 * again.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewPageOrderConfirmPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pageOrderConfirmPaymentView;

    /**
     * Container found by the id values; its own children are not bound here.
     */
    @NonNull
    public final LinearLayout values;

    private ViewPageOrderConfirmPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pageOrderConfirmPaymentView, @NonNull LinearLayout values) {
        this.rootView = rootView;
        this.pageOrderConfirmPaymentView = pageOrderConfirmPaymentView;
        this.values = values;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done with addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_page_order_confirm_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before values is checked.
            LinearLayout pageOrderConfirmPaymentView = (LinearLayout) rootView;

            // The only lookup in this binding. When it returns null, the block ends normally and
            // the throw below reports this id.
            id = R.id.values;
            LinearLayout values = ViewBindings.findChildViewById(rootView, id);
            if (values != null) {
                return new ViewPageOrderConfirmPaymentBinding((LinearLayout) rootView, pageOrderConfirmPaymentView, values);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
