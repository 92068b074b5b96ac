// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Outcome of a CVV check.
package com.payu.android.front.sdk.payment_add_card_module.status;

public enum CvvPaymentStatus {
    SUCCESS, PAYMENT_ERROR, CANCEL_PAYMENT
}
