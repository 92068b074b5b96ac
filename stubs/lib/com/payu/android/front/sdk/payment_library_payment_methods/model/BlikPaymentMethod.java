// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. BLIK: a stored BLIK token (BLIK_TOKENS), or BLIK with a
// one-time code typed by the user (BLIK_GENERIC).
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class BlikPaymentMethod extends PaymentMethod {
    private final String type;

    BlikPaymentMethod(String value, String brandImageUrl, String type, PaymentType paymentType) {
        super("BLIK", value, brandImageUrl, null, paymentType);
        this.type = type;
    }

    /** BLIK paid with a code the user types. */
    public static BlikPaymentMethod generic() {
        return new BlikPaymentMethod("blik", null, null, PaymentType.BLIK_GENERIC);
    }

    @Override
    public String toString() {
        return super.toString() + "{type=" + type + "}";
    }
}
