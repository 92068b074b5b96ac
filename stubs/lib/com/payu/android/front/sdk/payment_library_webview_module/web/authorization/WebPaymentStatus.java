// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Outcome of a payment authorized in the browser.
package com.payu.android.front.sdk.payment_library_webview_module.web.authorization;

public enum WebPaymentStatus {
    SUCCESS, WARNING_CONTINUE_CVV, PAYMENT_ERROR, CANCEL_PAYMENT, SSL_VALIDATION_ERROR
}
