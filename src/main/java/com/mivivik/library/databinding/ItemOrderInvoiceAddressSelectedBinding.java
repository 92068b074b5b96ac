/*
 * Holds the four child views of the item_order_invoice_address_selected layout (two address text
 * lines, a header and a change control) under a RelativeLayout root. The inflate overloads build
 * the view tree and pass its root to bind. bind checks the four IDs in written order and
 * constructs the binding only when all are found; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderInvoiceAddressSelectedBinding implements ViewBinding {
    /**
     * bind casts the received view to RelativeLayout, so the top-level element of the layout must
     * be that type or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemOrderDeliveryAddressLine1;

    @NonNull
    public final TextView itemOrderDeliveryAddressLine2;

    /**
     * Typed as LinearLayout rather than a button class, so the element with this ID must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout itemOrderSelectedAddressChangeButton;

    @NonNull
    public final TextView itemOrderSelectedAddressHeader;

    private ItemOrderInvoiceAddressSelectedBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemOrderDeliveryAddressLine1,
            @NonNull TextView itemOrderDeliveryAddressLine2,
            @NonNull LinearLayout itemOrderSelectedAddressChangeButton,
            @NonNull TextView itemOrderSelectedAddressHeader) {
        this.rootView = rootView;
        this.itemOrderDeliveryAddressLine1 = itemOrderDeliveryAddressLine1;
        this.itemOrderDeliveryAddressLine2 = itemOrderDeliveryAddressLine2;
        this.itemOrderSelectedAddressChangeButton = itemOrderSelectedAddressChangeButton;
        this.itemOrderSelectedAddressHeader = itemOrderSelectedAddressHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderInvoiceAddressSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderInvoiceAddressSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value while parent still shapes its
        // LayoutParams. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_invoice_address_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderInvoiceAddressSelectedBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of here with id still set to that lookup's ID, skipping the
        // constructor and reaching the throw.
        missingId: {
            id = R.id.item_order_delivery_address_line_1;
            TextView itemOrderDeliveryAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderDeliveryAddressLine1 == null) {
                break missingId;
            }

            id = R.id.item_order_delivery_address_line_2;
            TextView itemOrderDeliveryAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderDeliveryAddressLine2 == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_change_button;
            LinearLayout itemOrderSelectedAddressChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressChangeButton == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_header;
            TextView itemOrderSelectedAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressHeader == null) {
                break missingId;
            }

            return new ItemOrderInvoiceAddressSelectedBinding((RelativeLayout) rootView,
                    itemOrderDeliveryAddressLine1, itemOrderDeliveryAddressLine2,
                    itemOrderSelectedAddressChangeButton, itemOrderSelectedAddressHeader);
        }
        // Example: if item_order_selected_address_header is absent, the first three lookups
        // succeed and id holds R.id.item_order_selected_address_header. The message then ends with
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
