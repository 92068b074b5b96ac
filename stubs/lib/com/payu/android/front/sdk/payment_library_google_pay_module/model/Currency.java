// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Currency of a Google Pay cart.
package com.payu.android.front.sdk.payment_library_google_pay_module.model;

public enum Currency {
    PLN
}
