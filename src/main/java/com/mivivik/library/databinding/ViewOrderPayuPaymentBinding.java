/*
 * Binds the view_order_payu_payment layout, a LinearLayout root holding the PayU
 * PaymentChooserWidget and a MaterialCardView for removing the payment method. inflate creates the
 * view tree detached, optionally adds it to a parent, and hands it to bind. bind resolves both
 * children by id in a fixed order and returns a binding only when both are present. Otherwise it
 * throws a NullPointerException that names the missing resource.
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
import com.google.android.material.card.MaterialCardView;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.widget.PaymentChooserWidget;

public final class ViewOrderPayuPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The PayU SDK's payment method chooser, found under the id payment_chooser_widget.
     */
    @NonNull
    public final PaymentChooserWidget paymentChooserWidget;

    @NonNull
    public final MaterialCardView removePaymentMethod;

    private ViewOrderPayuPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull PaymentChooserWidget paymentChooserWidget,
            @NonNull MaterialCardView removePaymentMethod) {
        this.rootView = rootView;
        this.paymentChooserWidget = paymentChooserWidget;
        this.removePaymentMethod = removePaymentMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderPayuPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderPayuPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_order_payu_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderPayuPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run chooser first, then remove card, and id holds whichever was searched last. A
        // missing chooser reports payment_chooser_widget, because the outer if falls through
        // without reassigning id.
        missingId: {
            id = R.id.payment_chooser_widget;
            PaymentChooserWidget paymentChooserWidget = ViewBindings.findChildViewById(rootView, id);
            if (paymentChooserWidget != null) {
                id = R.id.remove_payment_method;
                MaterialCardView removePaymentMethod = ViewBindings.findChildViewById(rootView, id);
                if (removePaymentMethod != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new ViewOrderPayuPaymentBinding((LinearLayout) rootView, paymentChooserWidget, removePaymentMethod);
                }
                break missingId;
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
