/*
 * Binds the view_page_order_confirm_delivery_point layout, whose LinearLayout root holds three
 * TextViews for address, delivery phone and shop name. bind finds the three children by id in that
 * order and throws a NullPointerException naming the first one absent. The root is stored twice,
 * as rootView and as pageOrderConfirmDeliveryPointView, and both fields refer to the same object.
 * Instances come only from bind, called directly or through either inflate.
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

public final class ViewPageOrderConfirmDeliveryPointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageConfirmOrderAddress;

    @NonNull
    public final TextView pageConfirmOrderDeliveryPhone;

    @NonNull
    public final TextView pageConfirmOrderShopName;

    /**
     * Same object as rootView, taken from the root in bind rather than looked up.
     */
    @NonNull
    public final LinearLayout pageOrderConfirmDeliveryPointView;

    private ViewPageOrderConfirmDeliveryPointBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageConfirmOrderAddress,
            @NonNull TextView pageConfirmOrderDeliveryPhone,
            @NonNull TextView pageConfirmOrderShopName,
            @NonNull LinearLayout pageOrderConfirmDeliveryPointView) {
        this.rootView = rootView;
        this.pageConfirmOrderAddress = pageConfirmOrderAddress;
        this.pageConfirmOrderDeliveryPhone = pageConfirmOrderDeliveryPhone;
        this.pageConfirmOrderShopName = pageConfirmOrderShopName;
        this.pageOrderConfirmDeliveryPointView = pageOrderConfirmDeliveryPointView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmDeliveryPointBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmDeliveryPointBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.view_page_order_confirm_delivery_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmDeliveryPointBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run address, phone, shop name, and id is reassigned before each one, so the
        // throw below reports the lookup that returned null.
        missingId: {
            id = R.id.page_confirm_order_address;
            TextView pageConfirmOrderAddress = ViewBindings.findChildViewById(rootView, id);
            if (pageConfirmOrderAddress != null) {
                id = R.id.page_confirm_order_delivery_phone;
                TextView pageConfirmOrderDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
                if (pageConfirmOrderDeliveryPhone != null) {
                    id = R.id.page_confirm_order_shop_name;
                    TextView pageConfirmOrderShopName = ViewBindings.findChildViewById(rootView, id);
                    if (pageConfirmOrderShopName != null) {
                        // Needs no lookup or null check because the root is already in hand. The
                        // cast throws ClassCastException if the layout root is not a LinearLayout.
                        LinearLayout pageOrderConfirmDeliveryPointView = (LinearLayout) rootView;

                        return new ViewPageOrderConfirmDeliveryPointBinding((LinearLayout) rootView, pageConfirmOrderAddress, pageConfirmOrderDeliveryPhone, pageConfirmOrderShopName, pageOrderConfirmDeliveryPointView);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Resolves the int id to its resource name, so a missing shop name gives a message ending
        // in page_confirm_order_shop_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
