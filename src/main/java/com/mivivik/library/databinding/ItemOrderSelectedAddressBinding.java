/*
 * Binds the item_order_selected_address layout, exposing a header, a name line, two address lines
 * and a change button under a LinearLayoutCompat root. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the five IDs in written order and builds the binding only
 * if every lookup succeeds; otherwise it throws with the first missing ID's resource name.
 * Instances come only from bind, since the constructor is private.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderSelectedAddressBinding implements ViewBinding {
    /**
     * bind casts the received view to LinearLayoutCompat, so the top-level element of the layout
     * must be that type or a subclass, or bind ends in a ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView itemOrderSelectedAddressAddress;

    @NonNull
    public final TextView itemOrderSelectedAddressAddress2;

    /**
     * Unlike the change control in the invoice-address-selected binding, which is a LinearLayout,
     * this ID must resolve to an AppCompatButton or a subclass.
     */
    @NonNull
    public final AppCompatButton itemOrderSelectedAddressChangeButton;

    @NonNull
    public final TextView itemOrderSelectedAddressHeader;

    @NonNull
    public final TextView itemOrderSelectedAddressName;

    /**
     * Reached only through bind once all five lookups are non-null. Four parameters share the
     * TextView type, so argument order alone decides which view lands in which field.
     */
    private ItemOrderSelectedAddressBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView itemOrderSelectedAddressAddress,
            @NonNull TextView itemOrderSelectedAddressAddress2,
            @NonNull AppCompatButton itemOrderSelectedAddressChangeButton,
            @NonNull TextView itemOrderSelectedAddressHeader,
            @NonNull TextView itemOrderSelectedAddressName) {
        this.rootView = rootView;
        this.itemOrderSelectedAddressAddress = itemOrderSelectedAddressAddress;
        this.itemOrderSelectedAddressAddress2 = itemOrderSelectedAddressAddress2;
        this.itemOrderSelectedAddressChangeButton = itemOrderSelectedAddressChangeButton;
        this.itemOrderSelectedAddressHeader = itemOrderSelectedAddressHeader;
        this.itemOrderSelectedAddressName = itemOrderSelectedAddressName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSelectedAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSelectedAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent together with false gives the root LayoutParams suited to parent while
        // returning the root itself. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_order_selected_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderSelectedAddressBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of here, so only the first absent view is reported and
        // any lookups after it never run.
        missingId: {
            id = R.id.item_order_selected_address_address;
            TextView itemOrderSelectedAddressAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressAddress == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_address_2;
            TextView itemOrderSelectedAddressAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressAddress2 == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_change_button;
            AppCompatButton itemOrderSelectedAddressChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressChangeButton == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_header;
            TextView itemOrderSelectedAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressHeader == null) {
                break missingId;
            }

            id = R.id.item_order_selected_address_name;
            TextView itemOrderSelectedAddressName = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderSelectedAddressName == null) {
                break missingId;
            }

            return new ItemOrderSelectedAddressBinding((LinearLayoutCompat) rootView,
                    itemOrderSelectedAddressAddress, itemOrderSelectedAddressAddress2,
                    itemOrderSelectedAddressChangeButton, itemOrderSelectedAddressHeader,
                    itemOrderSelectedAddressName);
        }
        // Example: if only item_order_selected_address_address_2 is absent, the second lookup
        // breaks and id still holds R.id.item_order_selected_address_address_2. The message then
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
