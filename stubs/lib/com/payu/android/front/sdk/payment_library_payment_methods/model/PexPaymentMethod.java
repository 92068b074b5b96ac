// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. A stored bank account (PEX) token.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class PexPaymentMethod extends PaymentMethod {
    private final String accountNumber;
    private final String payType;
    private final boolean preferred;

    PexPaymentMethod(String name, String value, String brandImageUrl, String status, String accountNumber, String payType, boolean preferred) {
        super(name, value, brandImageUrl, status, PaymentType.PEX);
        this.accountNumber = accountNumber;
        this.payType = payType;
        this.preferred = preferred;
    }

    @Override
    public String getDisplayName() {
        String text = accountNumber != null ? super.getDisplayName() + " " + accountNumber : super.getDisplayName();
        return preferred ? text + " \u2605" : text;
    }

    @Override
    public String toString() {
        return super.toString() + "{payType=" + payType + "}";
    }
}
