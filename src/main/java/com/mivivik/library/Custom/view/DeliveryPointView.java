/*
 * Shows the shipping address of an order summary on three text lines: the name, a one-line street,
 * postal code and city address, and a phone line. The views are looked up once after inflation and
 * change only when bindData is called.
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

public class DeliveryPointView extends LinearLayout {

    private TextView shopName;
    private TextView deliveryAddress;
    private TextView deliveryPhone;


    public DeliveryPointView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public DeliveryPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);

    }

    public DeliveryPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public DeliveryPointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.inflate(context, R.layout.view_page_order_confirm_delivery_point, this);

        findViews();

    }

    private void findViews() {
        shopName = findViewById(R.id.page_confirm_order_shop_name);
        deliveryAddress = findViewById(R.id.page_confirm_order_address);
        deliveryPhone = findViewById(R.id.page_confirm_order_delivery_phone);
    }

    /**
     * The summary must be non-null, since it is dereferenced at once. A null shipping address
     * returns early and leaves all three lines as they were.
     */
    public void bindData(OrderSummary summary) {
        ShippingAddress address = summary.getShippingAddress();
        if (address == null)
            return;
        shopName.setText(address.getName());

        // Builds, for example, "ul. S, P C " from street S, postal code P and city C, with a
        // trailing space after the city.
        SpanUtils.on(deliveryAddress)
                .normalText("ul. " + address.getStreet() + ",").space()
                .normalText(address.getPostalCode()).space()
                .normalText(address.getCity()).space()
                .done();

        // The "tel. " prefix is joined by plain string concatenation, so a null phone shows as
        // "tel. null".
        SpanUtils.on(deliveryPhone)
                .normalText("tel. " + address.getPhone())
                .done();

    }
}
