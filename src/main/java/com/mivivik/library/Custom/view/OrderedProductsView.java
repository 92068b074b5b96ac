/*
 * Shows a confirmation summary of an order: the inflated layout holds three TextViews for
 * predicted points, the formatted total and the item list. They are looked up once at construction
 * and then filled by bindData. Every constructor routes through init, so the child views exist
 * before bindData can be called.
 */
package com.mivivik.library.Custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.mivivik.library.Pages.Order.model.OrderItem;
import com.mivivik.library.Pages.Order.model.OrderSummary;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.util.List;

public class OrderedProductsView extends LinearLayout {

    private TextView productList;

    private TextView orderValue;

    private TextView puzzleValue;

    public OrderedProductsView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public OrderedProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public OrderedProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderedProductsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout with this view as its parent, so findViews must come after it or its
     * lookups find nothing.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_page_order_confirm_ordered_products, this);
        findViews();
    }

    private void findViews() {
        productList = (TextView) findViewById(R.id.page_order_confirm_product_list);
        orderValue = (TextView) findViewById(R.id.page_confirm_order_order_value);
        puzzleValue = (TextView) findViewById(R.id.page_confirm_order_puzzle);
    }

    /**
     * Points and total are set on every call, but the product list is rewritten only when the item
     * list is non-null, so a null list leaves whatever text it held before.
     */
    public void bindData(OrderSummary orderSummary) {
        puzzleValue.setText(String.valueOf(orderSummary.getPredictedPoints()));
        orderValue.setText(Tools.asPrice(orderSummary.getTotal()));
        if (orderSummary.getItems() != null) {
            // Null entries are dropped and each item becomes one line from its toString, joined
            // with newlines; an empty list yields empty text.
            List<String> products = Stream.of(orderSummary.getItems())
                    .filter(orderItem -> orderItem != null)
                    .map(OrderItem::toString)
                    .toList();
            productList.setText(TextUtils.join("\n", products));
        }
    }
}
