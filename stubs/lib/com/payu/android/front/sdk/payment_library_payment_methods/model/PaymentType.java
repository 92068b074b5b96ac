// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Payment method kinds.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public enum PaymentType {
    BLIK_GENERIC, BLIK_TOKENS, BLIK_AMBIGUITY, GOOGLE_PAY, PEX, PBL, CARD
}
