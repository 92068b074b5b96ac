// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. What a Google Pay payment is for: total in the smallest
// currency unit and the currency.
package com.payu.android.front.sdk.payment_library_google_pay_module.builder;

import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency;

public final class Cart {
    private final int totalPrice;
    private final Currency currency;

    private Cart(int totalPrice, Currency currency) {
        this.totalPrice = totalPrice;
        this.currency = currency;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public static final class Builder {
        private int totalPrice;
        private Currency currency = Currency.PLN;

        public Builder withTotalPrice(int totalPrice) { this.totalPrice = totalPrice; return this; }
        public Builder withCurrency(Currency currency) { this.currency = currency; return this; }

        public Cart build() {
            if (totalPrice <= 0) throw new IllegalArgumentException("Cart total must be positive: " + totalPrice);
            return new Cart(totalPrice, currency);
        }
    }
}
