/*
 * Binds the item_order_invoice_address layout to twenty-one typed fields covering name, company,
 * address, phone and save controls, so callers read the views directly instead of searching the
 * tree. Both inflate overloads build the view tree from the layout resource and hand its root to
 * bind. bind looks up every required child by ID and either returns a new binding or throws,
 * naming the first ID it could not find. The constructor is private, so bind is the only way to
 * get an instance, and every field is final and assigned once there.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.R;

public final class ItemOrderInvoiceAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout, so the top-level
     * element of the layout must be a LinearLayout or a subclass, or binding ends in a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageOrderAddressType;

    /**
     * The element with this ID must be a CheckBoxRegister or a subclass. The generic lookup result
     * is cast on assignment in bind, so any other class fails there with a ClassCastException
     * rather than at the null check.
     */
    @NonNull
    public final CheckBoxRegister pageOrderCheckboxDeliveryAddress;

    @NonNull
    public final LinearLayout pageOrderCompanyLayout;

    @NonNull
    public final FloatingLabelEditText pageOrderCompanyName;

    @NonNull
    public final RadioGroup pageOrderDeliveryAddressRadios;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryApartmentNumber;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryCity;

    @NonNull
    public final AppCompatRadioButton pageOrderDeliveryFirm;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryFirstName;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryHouseNumber;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryLastName;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryPhone;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup; the same holds
     * for pageOrderNipBottomDivider.
     */
    @NonNull
    public final View pageOrderDeliveryPhonePrefixSeparator;

    @NonNull
    public final TextView pageOrderDeliveryPhoneTooltip;

    @NonNull
    public final AppCompatRadioButton pageOrderDeliveryPrivate;

    @NonNull
    public final Button pageOrderDeliverySave;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryStreet;

    @NonNull
    public final FloatingLabelEditText pageOrderDeliveryZipCode;

    @NonNull
    public final FloatingLabelEditText pageOrderNip;

    @NonNull
    public final View pageOrderNipBottomDivider;

    @NonNull
    public final TextView phonePrefix;

    private ItemOrderInvoiceAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageOrderAddressType,
            @NonNull CheckBoxRegister pageOrderCheckboxDeliveryAddress,
            @NonNull LinearLayout pageOrderCompanyLayout,
            @NonNull FloatingLabelEditText pageOrderCompanyName,
            @NonNull RadioGroup pageOrderDeliveryAddressRadios,
            @NonNull FloatingLabelEditText pageOrderDeliveryApartmentNumber,
            @NonNull FloatingLabelEditText pageOrderDeliveryCity,
            @NonNull AppCompatRadioButton pageOrderDeliveryFirm,
            @NonNull FloatingLabelEditText pageOrderDeliveryFirstName,
            @NonNull FloatingLabelEditText pageOrderDeliveryHouseNumber,
            @NonNull FloatingLabelEditText pageOrderDeliveryLastName,
            @NonNull FloatingLabelEditText pageOrderDeliveryPhone,
            @NonNull View pageOrderDeliveryPhonePrefixSeparator,
            @NonNull TextView pageOrderDeliveryPhoneTooltip,
            @NonNull AppCompatRadioButton pageOrderDeliveryPrivate,
            @NonNull Button pageOrderDeliverySave,
            @NonNull FloatingLabelEditText pageOrderDeliveryStreet,
            @NonNull FloatingLabelEditText pageOrderDeliveryZipCode,
            @NonNull FloatingLabelEditText pageOrderNip, @NonNull View pageOrderNipBottomDivider,
            @NonNull TextView phonePrefix) {
        this.rootView = rootView;
        this.pageOrderAddressType = pageOrderAddressType;
        this.pageOrderCheckboxDeliveryAddress = pageOrderCheckboxDeliveryAddress;
        this.pageOrderCompanyLayout = pageOrderCompanyLayout;
        this.pageOrderCompanyName = pageOrderCompanyName;
        this.pageOrderDeliveryAddressRadios = pageOrderDeliveryAddressRadios;
        this.pageOrderDeliveryApartmentNumber = pageOrderDeliveryApartmentNumber;
        this.pageOrderDeliveryCity = pageOrderDeliveryCity;
        this.pageOrderDeliveryFirm = pageOrderDeliveryFirm;
        this.pageOrderDeliveryFirstName = pageOrderDeliveryFirstName;
        this.pageOrderDeliveryHouseNumber = pageOrderDeliveryHouseNumber;
        this.pageOrderDeliveryLastName = pageOrderDeliveryLastName;
        this.pageOrderDeliveryPhone = pageOrderDeliveryPhone;
        this.pageOrderDeliveryPhonePrefixSeparator = pageOrderDeliveryPhonePrefixSeparator;
        this.pageOrderDeliveryPhoneTooltip = pageOrderDeliveryPhoneTooltip;
        this.pageOrderDeliveryPrivate = pageOrderDeliveryPrivate;
        this.pageOrderDeliverySave = pageOrderDeliverySave;
        this.pageOrderDeliveryStreet = pageOrderDeliveryStreet;
        this.pageOrderDeliveryZipCode = pageOrderDeliveryZipCode;
        this.pageOrderNip = pageOrderNip;
        this.pageOrderNipBottomDivider = pageOrderNipBottomDivider;
        this.phonePrefix = phonePrefix;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not applied and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ItemOrderInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced directly
     * before binding.
     */
    @NonNull
    public static ItemOrderInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent lets the inflater create LayoutParams suited
        // to parent without attaching. The returned view is then the layout's own root rather than
        // parent, which bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.item_order_invoice_address, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the inflated layout
            // stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root itself, not a container holding it, because lookups
     * search only its descendants and the cast below applies to it.
     */
    @NonNull
    public static ItemOrderInvoiceAddressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, for the message below.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor call and falling
        // through to the throw. The checks run in written order and stop at the first absent view,
        // so later IDs are never tried.
        missingId: {
            id = R.id.page_order_address_type;
            // findChildViewById returns null when rootView is not a ViewGroup or when no
            // descendant below it has the ID; the root view itself is never matched.
            TextView pageOrderAddressType = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderAddressType == null) {
                break missingId;
            }

            id = R.id.page_order_checkbox_delivery_address;
            CheckBoxRegister pageOrderCheckboxDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderCheckboxDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.page_order_company_layout;
            LinearLayout pageOrderCompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderCompanyLayout == null) {
                break missingId;
            }

            id = R.id.page_order_company_name;
            FloatingLabelEditText pageOrderCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderCompanyName == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_address_radios;
            RadioGroup pageOrderDeliveryAddressRadios = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryAddressRadios == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_apartment_number;
            FloatingLabelEditText pageOrderDeliveryApartmentNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryApartmentNumber == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_city;
            FloatingLabelEditText pageOrderDeliveryCity = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryCity == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_firm;
            AppCompatRadioButton pageOrderDeliveryFirm = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryFirm == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_first_name;
            FloatingLabelEditText pageOrderDeliveryFirstName = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryFirstName == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_house_number;
            FloatingLabelEditText pageOrderDeliveryHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryHouseNumber == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_last_name;
            FloatingLabelEditText pageOrderDeliveryLastName = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryLastName == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_phone;
            FloatingLabelEditText pageOrderDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryPhone == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_phone_prefix_separator;
            View pageOrderDeliveryPhonePrefixSeparator = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryPhonePrefixSeparator == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_phone_tooltip;
            TextView pageOrderDeliveryPhoneTooltip = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryPhoneTooltip == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_private;
            AppCompatRadioButton pageOrderDeliveryPrivate = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryPrivate == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_save;
            Button pageOrderDeliverySave = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliverySave == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_street;
            FloatingLabelEditText pageOrderDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryStreet == null) {
                break missingId;
            }

            id = R.id.page_order_delivery_zip_code;
            FloatingLabelEditText pageOrderDeliveryZipCode = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderDeliveryZipCode == null) {
                break missingId;
            }

            id = R.id.page_order_nip;
            FloatingLabelEditText pageOrderNip = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderNip == null) {
                break missingId;
            }

            id = R.id.page_order_nip_bottom_divider;
            View pageOrderNipBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderNipBottomDivider == null) {
                break missingId;
            }

            id = R.id.phonePrefix;
            TextView phonePrefix = ViewBindings.findChildViewById(rootView, id);
            if (phonePrefix == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast is the final check on
            // the type of rootView.
            return new ItemOrderInvoiceAddressBinding((LinearLayout) rootView, pageOrderAddressType,
                    pageOrderCheckboxDeliveryAddress, pageOrderCompanyLayout, pageOrderCompanyName,
                    pageOrderDeliveryAddressRadios, pageOrderDeliveryApartmentNumber,
                    pageOrderDeliveryCity, pageOrderDeliveryFirm, pageOrderDeliveryFirstName,
                    pageOrderDeliveryHouseNumber, pageOrderDeliveryLastName, pageOrderDeliveryPhone,
                    pageOrderDeliveryPhonePrefixSeparator, pageOrderDeliveryPhoneTooltip,
                    pageOrderDeliveryPrivate, pageOrderDeliverySave, pageOrderDeliveryStreet,
                    pageOrderDeliveryZipCode, pageOrderNip, pageOrderNipBottomDivider, phonePrefix);
        }
        // Example: if the layout lacks page_order_delivery_city, id still holds
        // R.id.page_order_delivery_city. getResourceName then returns the full name ending in
        // id/page_order_delivery_city, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match these lookups surfaces as a NullPointerException rather
        // than as a null field, so every binding that bind returns has all its views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
