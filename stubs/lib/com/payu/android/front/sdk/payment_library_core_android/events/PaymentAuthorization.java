// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. How a payment is authorized in the browser.
package com.payu.android.front.sdk.payment_library_core_android.events;

public enum PaymentAuthorization {
    _3DS, PAY_BY_LINK
}
