/*
 * Shows the billing address of an order summary as a name, a one-line address and a phone line,
 * using the same ShippingAddress type and line format as the delivery-point view. Child views are
 * found once after the layout is inflated, and their text changes only through bindData.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.Pages.Order.model.OrderSummary;
import com.mivivik.library.Pages.Order.model.other.ShippingAddress;
import com.mivivik.library.R;
import com.mivivik.library.Utility.fonts.SpanUtils;

public class InvoiceAddressView extends LinearLayout {

    private TextView personName;
    private TextView personAddress;
    private TextView personPhone;


    public InvoiceAddressView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public InvoiceAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);

    }

    public InvoiceAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public InvoiceAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.inflate(context, R.layout.view_page_order_confirm_invoice_address, this);

        findViews();

    }

    private void findViews() {
        personName = findViewById(R.id.page_confirm_order_name);
        personAddress = findViewById(R.id.page_confirm_order_address_person);
        personPhone = findViewById(R.id.page_confirm_order_phone);
    }

    /**
     * Reads getBillingAddress, not the shipping address. The summary must be non-null, and a null
     * billing address keeps whatever text the views already had.
     */
    public void bindData(OrderSummary summary) {
        ShippingAddress address = summary.getBillingAddress();
        if (address == null)
            return;
        personName.setText(address.getName());

        // With street S, code P and city C, the line reads "ul. S, P C ", including the trailing
        // space.
        SpanUtils.on(personAddress)
                .normalText("ul. " + address.getStreet() + ",").space()
                .normalText(address.getPostalCode()).space()
                .normalText(address.getCity()).space()
                .done();

        // String concatenation turns a null phone into the text "tel. null".
        SpanUtils.on(personPhone)
                .normalText("tel. " + address.getPhone())
                .done();

    }
}
