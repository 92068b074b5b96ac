/*
 * Binds the view_page_order_confirm_submitted_order layout: three text views looked up by ID
 * beneath a LinearLayout root. Inflation goes through bind, and bind either returns a fully
 * populated instance or throws naming the first absent view. No field can be left unset, because
 * the constructor is private and only bind calls it.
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

public final class ViewPageOrderConfirmSubmittedOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageOrderConfirmOrderDeliveryDate;

    @NonNull
    public final TextView pageOrderConfirmOrderNumber;

    @NonNull
    public final TextView pageOrderConfirmOrderStatusInfo;

    /**
     * Holds the root LinearLayout itself, the same object that getRoot returns, and not a child
     * found by ID.
     */
    @NonNull
    public final LinearLayout pageOrderConfirmSubmittedOrderView;

    private ViewPageOrderConfirmSubmittedOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageOrderConfirmOrderDeliveryDate, @NonNull TextView pageOrderConfirmOrderNumber,
            @NonNull TextView pageOrderConfirmOrderStatusInfo,
            @NonNull LinearLayout pageOrderConfirmSubmittedOrderView) {
        this.rootView = rootView;
        this.pageOrderConfirmOrderDeliveryDate = pageOrderConfirmOrderDeliveryDate;
        this.pageOrderConfirmOrderNumber = pageOrderConfirmOrderNumber;
        this.pageOrderConfirmOrderStatusInfo = pageOrderConfirmOrderStatusInfo;
        this.pageOrderConfirmSubmittedOrderView = pageOrderConfirmSubmittedOrderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmSubmittedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller is responsible for adding getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmSubmittedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, and attaching is done separately
        // with addView. This means a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_page_order_confirm_submitted_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmSubmittedOrderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared throw below. id
        // keeps the value of whichever lookup failed, checked in the order delivery date, number,
        // status info.
        missingId: {
            id = R.id.page_order_confirm_order_delivery_date;
            TextView pageOrderConfirmOrderDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmOrderDeliveryDate == null) {
                break missingId;
            }

            id = R.id.page_order_confirm_order_number;
            TextView pageOrderConfirmOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmOrderNumber == null) {
                break missingId;
            }

            id = R.id.page_order_confirm_order_status_info;
            TextView pageOrderConfirmOrderStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmOrderStatusInfo == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if bind is given a root of
            // another type.
            LinearLayout pageOrderConfirmSubmittedOrderView = (LinearLayout) rootView;

            return new ViewPageOrderConfirmSubmittedOrderBinding((LinearLayout) rootView,
                    pageOrderConfirmOrderDeliveryDate, pageOrderConfirmOrderNumber, pageOrderConfirmOrderStatusInfo,
                    pageOrderConfirmSubmittedOrderView);
        }
        // The error message uses the resource name, not the raw integer, so the missing view can
        // be identified from a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
