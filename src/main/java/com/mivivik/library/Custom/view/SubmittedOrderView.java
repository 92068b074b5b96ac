/*
 * Shows the result of a submitted order: its order number, an expected delivery date or range, and
 * a hint about tracking the delivery. The constructors inflate the layout and look up the three
 * TextViews. bindData then fills them with styled text built through SpanUtils, adding tappable
 * links that navigate to other pages. What is shown depends on whether User reports a logged-in
 * user, which is read at bind time rather than stored.
 */
package com.mivivik.library.Custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.MenuPage.MenuPage;
import com.mivivik.library.Pages.Order.model.OrderSummary;
import com.mivivik.library.Pages.OrdersHistory.OrderHistoryDetailsPage;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.fonts.SpanUtils;

public class SubmittedOrderView extends LinearLayout {

    private TextView   orderNumber;
    private TextView   deliveryDate;
    private TextView   statusInfo;

    public SubmittedOrderView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SubmittedOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SubmittedOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SubmittedOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_page_order_confirm_submitted_order, this);
        findViews();
    }

    private void findViews() {
        orderNumber  = (TextView)findViewById(R.id.page_order_confirm_order_number);
        deliveryDate = (TextView)findViewById(R.id.page_order_confirm_order_delivery_date);
        statusInfo   = (TextView)findViewById(R.id.page_order_confirm_order_status_info);
    }

    public void bindData(OrderSummary summary) {


        // Logged-in users get the order id as a blue link that opens that order's history details;
        // guests see it as plain text.
        if(User.getInstance().isLoggedIn()) {

            long finalNumber = 0;
            try {
                finalNumber = Long.parseLong(summary.getOrderId());
            } catch (NumberFormatException e) {
                // non-numeric order id: the link opens order 0
            }
            // A final copy is needed because the anonymous click span captures the parsed number;
            // its value is fixed at bind time, not at tap time.
            final long finalNumber1 = finalNumber;
            SpanUtils.on(orderNumber)
                    .normalText(R.string.order_number_long)
                    .space()
                    .setLinkColor(R.color.base_blue)
                    .clickableText(summary.getOrderId(), new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(View widget) {
                            NavigationRequest.toPage(OrderHistoryDetailsPage.newInstance(finalNumber1))
                                    .go();
                        }
                    })
                    .done();
        } else {
            SpanUtils.on(orderNumber)
                    .normalText(R.string.order_number_long)
                    .space()
                    .normalText(summary.getOrderId())
                    .done();
        }
        // Without a cart summary the date stays null and the row is hidden. A range is built only
        // when both bounds are positive; otherwise the single delivery date string is used, and if
        // that is null the row is hidden too.
        String deliverDateString = null;
        if (summary.getCartSummary() != null) {
            if (summary.getCartSummary().getDeliveryDateFrom() > 0 && summary.getCartSummary().getDeliveryDateTo() > 0) {
                deliverDateString = calculateDeliveryDateRange(
                        summary.getCartSummary().getDeliveryDateFrom(),
                        summary.getCartSummary().getDeliveryDateTo());
            } else {
                deliverDateString = summary.getDeliveryDate();
            }
        }

        // Visibility is set on every bind, so a view reused for another summary hides or shows the
        // row to match it.
        UI.visible(deliveryDate, deliverDateString != null);
        if (deliverDateString != null) {
            SpanUtils.on(deliveryDate)
                    .normalText(R.string.expected_delivery_date)
                    .space()
                    .normalText(deliverDateString)
                    .done();
        }
        // Logged-in users get a link to the menu page. Guests get a link to the login page that
        // carries, under ActionSendRequest.SUCCESS_NAV_TAG, a Runnable that opens the menu page.
        if(User.getInstance().isLoggedIn()) {
            SpanUtils.on(statusInfo)
                    .normalText(R.string.delivery_status_tracking)
                    .space()
                    .setLinkColor(R.color.base_blue)
                    .clickableText(R.string.clients_account, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(View widget) {
                            NavigationRequest.toPage(MenuPage.newInstance()).go();
                        }
                    })
                    .done();
        } else {
            SpanUtils.on(statusInfo)
                    .normalText(R.string.create)
                    .space()
                    .setLinkColor(R.color.base_blue)
                    .clickableText(R.string.client_account, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(View widget) {
                            NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, (Runnable) () -> {
                                NavigationRequest.toPage(MenuPage.newInstance()).go();
                            }).go();
                        }
                    })
                    .normalText(R.string.to_track_delivery)
                    .done();
        }
    }

    /**
     * The end date is always written in full, and the start is shortened as far as the shared
     * parts allow. Both dates are full when the years differ, the start shows only its day when
     * year and month match, and it shows month plus day when only the year matches.
     */
    private String calculateDeliveryDateRange(long dateFrom, long dateTo) {
        if (!Tools.Time.areYearsSame(dateFrom, dateTo)) {
            // The separator is a non-breaking hyphen between non-breaking spaces, so the range is
            // not split across lines.
            return Tools.Time.getDateFromTimestamp(dateFrom) + "\u00A0\u2011\u00A0" +
                    Tools.Time.getDateFromTimestamp(dateTo);
        } else if (Tools.Time.areMonthsSame(dateFrom, dateTo)) {
            return Tools.Time.getDayFromTimestampWithZero(dateFrom) + "\u00A0\u2011\u00A0" +
                    Tools.Time.getDateFromTimestamp(dateTo);
        } else {
            return Tools.Time.getMonthAndDayFromTimestamp(dateFrom) + "\u00A0\u2011\u00A0" +
                    Tools.Time.getDateFromTimestamp(dateTo);
        }
    }
}
