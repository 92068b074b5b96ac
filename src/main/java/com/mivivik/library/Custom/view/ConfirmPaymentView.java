/*
 * Lists the payment methods of an order summary as label and amount rows, one LabelValueView per
 * distinct method, inside the inflated values container.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;
import com.mivivik.library.Pages.Order.model.OrderSummary;
import com.mivivik.library.Pages.Order.model.payment.PaymentMethod;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.util.List;

public class ConfirmPaymentView extends LinearLayout {

    private LinearLayout valuesHolder;

    public ConfirmPaymentView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ConfirmPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);

    }

    public ConfirmPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ConfirmPaymentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout must supply a child with id values, which findViews keeps for bindData.
        this.inflate(context, R.layout.view_page_order_confirm_payment, this);

        findViews();

    }

    private void findViews() {
        valuesHolder = findViewById(R.id.values);
    }

    /**
     * A null summary leaves the current rows in place. Otherwise the rows are rebuilt from
     * scratch, so calling this again replaces the rows rather than appending to them.
     */
    public void bindData(OrderSummary summary) {
        if (summary != null) {
            // distinct() drops methods that are equal by equals and hashCode; for example, two
            // equal entries produce one row.
            List<PaymentMethod> methods = Stream.of(summary.getPaymentMethods())
                    .distinct()
                    .toList();
            valuesHolder.removeAllViews();
            for (PaymentMethod method: methods) {
                LabelValueView view = new LabelValueView(getContext());
                view.setLabelTxt(method.getLabel());
                // The amount is turned into display text by Tools.asPrice.
                view.setValueTxt(Tools.asPrice(method.getAmount()));

                valuesHolder.addView(view);
            }

        }
    }
}
