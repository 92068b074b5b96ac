// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Authorizes a payment "in the browser": there is no
// payment gateway here, so the answer is always PAYMENT_ERROR (not paid), returned to the calling
// activity as result of request 501.
package com.payu.android.front.sdk.payment_library_webview_module.web.service;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.payu.android.front.sdk.payment_library_core_android.events.ActivityResults;
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails;
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus;

public final class WebPaymentService {
    public static final int REQUEST_CODE = 501;
    private static final String EXTRA_STATUS = "com.payu.web.STATUS";
    private static final String EXTRA_CONTINUE_URL = "com.payu.web.CONTINUE_URL";
    private static final String EXTRA_REASON = "com.payu.web.REASON";

    private WebPaymentService() {
    }

    public static void pay(Activity activity, AuthorizationDetails details) {
        String reason = details == null || details.getLink() == null
                ? "no authorization link"
                : "no payment gateway in this build, order " + details.getOrderId() + " stays unpaid";
        Intent data = new Intent()
                .putExtra(EXTRA_STATUS, WebPaymentStatus.PAYMENT_ERROR.name())
                .putExtra(EXTRA_REASON, reason);
        if (details != null && details.getContinueUrl() != null) data.putExtra(EXTRA_CONTINUE_URL, details.getContinueUrl());
        ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_OK, data);
    }

    /** @return null when the Intent carries no web payment result */
    @Nullable
    public static WebPaymentResult extractPaymentResult(Intent data) {
        String status = data != null ? data.getStringExtra(EXTRA_STATUS) : null;
        if (status == null) return null;
        WebPaymentStatus webPaymentStatus;
        try {
            webPaymentStatus = WebPaymentStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            webPaymentStatus = WebPaymentStatus.PAYMENT_ERROR;
        }
        return new WebPaymentResult(webPaymentStatus, data.getStringExtra(EXTRA_CONTINUE_URL), data.getStringExtra(EXTRA_REASON));
    }
}
