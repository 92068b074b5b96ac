// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. One of several BLIK apps the user must choose between; its
// value is the app key.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class BlikAmbiguityPaymentMethod extends PaymentMethod {
    BlikAmbiguityPaymentMethod(String key, String label) {
        super(label, key, null, null, PaymentType.BLIK_AMBIGUITY);
    }
}
