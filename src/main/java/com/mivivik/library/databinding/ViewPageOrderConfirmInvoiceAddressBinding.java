/*
 * Binds the view_page_order_confirm_invoice_address layout, a LinearLayout root with three
 * TextViews for address person, name and phone. inflate creates the views, attaches them by hand
 * if asked, and calls bind. bind checks the three children in that order and builds the binding
 * only when all are found. The field pageOrderConfirmInvoiceAddress is the root again, not a
 * child, so it and getRoot return the same view.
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

public final class ViewPageOrderConfirmInvoiceAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageConfirmOrderAddressPerson;

    @NonNull
    public final TextView pageConfirmOrderName;

    @NonNull
    public final TextView pageConfirmOrderPhone;

    @NonNull
    public final LinearLayout pageOrderConfirmInvoiceAddress;

    /**
     * Private; bind is the only caller and passes a non-null view for every parameter.
     */
    private ViewPageOrderConfirmInvoiceAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageConfirmOrderAddressPerson,
            @NonNull TextView pageConfirmOrderName, @NonNull TextView pageConfirmOrderPhone,
            @NonNull LinearLayout pageOrderConfirmInvoiceAddress) {
        this.rootView = rootView;
        this.pageConfirmOrderAddressPerson = pageConfirmOrderAddressPerson;
        this.pageConfirmOrderName = pageConfirmOrderName;
        this.pageConfirmOrderPhone = pageConfirmOrderPhone;
        this.pageOrderConfirmInvoiceAddress = pageOrderConfirmInvoiceAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmInvoiceAddressBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmInvoiceAddressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToParent false so that bind receives the layout root.
        // Attaching happens in the next step.
        View root = inflater.inflate(R.layout.view_page_order_confirm_invoice_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmInvoiceAddressBinding bind(@NonNull View rootView) {
        int id;
        // A null at any step breaks out with id still set to that step's resource. For example, a
        // missing phone gives page_confirm_order_phone in the message.
        missingId: {
            id = R.id.page_confirm_order_address_person;
            TextView pageConfirmOrderAddressPerson = ViewBindings.findChildViewById(rootView, id);
            if (pageConfirmOrderAddressPerson != null) {
                id = R.id.page_confirm_order_name;
                TextView pageConfirmOrderName = ViewBindings.findChildViewById(rootView, id);
                if (pageConfirmOrderName != null) {
                    id = R.id.page_confirm_order_phone;
                    TextView pageConfirmOrderPhone = ViewBindings.findChildViewById(rootView, id);
                    if (pageConfirmOrderPhone != null) {
                        // The root is cast rather than looked up, so this cannot be null but can
                        // throw ClassCastException.
                        LinearLayout pageOrderConfirmInvoiceAddress = (LinearLayout) rootView;

                        return new ViewPageOrderConfirmInvoiceAddressBinding((LinearLayout) rootView, pageConfirmOrderAddressPerson, pageConfirmOrderName, pageConfirmOrderPhone, pageOrderConfirmInvoiceAddress);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached when any lookup returns null. The exception is a NullPointerException even
        // though nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
