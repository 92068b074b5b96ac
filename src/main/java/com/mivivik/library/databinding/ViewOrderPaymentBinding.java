/*
 * Binds the view_order_payment layout, whose root is itself an OrderPaymentView with no children
 * looked up by id, so the binding holds only that root. inflate builds the view and delegates to
 * bind, which checks for null and casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Pages.Order.view.OrderPaymentView;
import com.mivivik.library.R;

public final class ViewOrderPaymentBinding implements ViewBinding {
    @NonNull
    private final OrderPaymentView rootView;

    private ViewOrderPaymentBinding(@NonNull OrderPaymentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public OrderPaymentView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_order_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderPaymentBinding bind(@NonNull View rootView) {
        // Checks for null explicitly despite the annotation, so a null argument fails here with an
        // exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an OrderPaymentView.
        return new ViewOrderPaymentBinding((OrderPaymentView) rootView);
    }
}
