// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. A stored card token.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class CardPaymentMethod extends PaymentMethod {
    private final String cardExpirationMonth;
    private final String cardExpirationYear;
    private final String cardNumberMasked;
    private final String cardScheme;
    private final boolean preferred;

    CardPaymentMethod(String value, String brandImageUrl, String status, String cardExpirationMonth, String cardExpirationYear,
                      String cardNumberMasked, String cardScheme, boolean preferred) {
        super(cardScheme, value, brandImageUrl, status, PaymentType.CARD);
        this.cardExpirationMonth = cardExpirationMonth;
        this.cardExpirationYear = cardExpirationYear;
        this.cardNumberMasked = cardNumberMasked;
        this.cardScheme = cardScheme;
        this.preferred = preferred;
    }

    @Override
    public String getDisplayName() {
        StringBuilder text = new StringBuilder();
        if (cardScheme != null) text.append(cardScheme).append(' ');
        if (cardNumberMasked != null) text.append(cardNumberMasked);
        if (cardExpirationMonth != null && cardExpirationYear != null) {
            text.append(" (").append(cardExpirationMonth).append('/').append(cardExpirationYear).append(')');
        }
        if (preferred) text.append(" \u2605");
        return text.length() > 0 ? text.toString().trim() : super.getDisplayName();
    }
}
