// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Builders of the payment methods.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public final class PaymentMethodCreator {
    private PaymentMethodCreator() {
    }

    public static PblBuilder pblBuilder() { return new PblBuilder(); }
    public static CardBuilder cardBuilder() { return new CardBuilder(); }
    public static PexBuilder pexPaymentMethodBuilder() { return new PexBuilder(); }
    public static BlikBuilder blikPaymentBuilder() { return new BlikBuilder(); }
    public static BlikAmbiguityBuilder blikAmbiguityPaymentMethodBuilder() { return new BlikAmbiguityBuilder(); }

    public static final class PblBuilder {
        private String name, value, brandImageUrl, status;

        public PblBuilder withName(String name) { this.name = name; return this; }
        public PblBuilder withValue(String value) { this.value = value; return this; }
        public PblBuilder withBrandImageUrl(String url) { this.brandImageUrl = url; return this; }
        public PblBuilder withStatus(String status) { this.status = status; return this; }

        public PayByLinkPaymentMethod build() {
            return new PayByLinkPaymentMethod(name, value, brandImageUrl, status);
        }
    }

    public static final class CardBuilder {
        private String value, brandImageUrl, status, month, year, numberMasked, scheme;
        private boolean preferred;

        public CardBuilder withValue(String value) { this.value = value; return this; }
        public CardBuilder withBrandImageUrl(String url) { this.brandImageUrl = url; return this; }
        public CardBuilder withStatus(String status) { this.status = status; return this; }
        public CardBuilder withCardExpirationMonth(String month) { this.month = month; return this; }
        public CardBuilder withCardExpirationYear(String year) { this.year = year; return this; }
        public CardBuilder withCardNumberMasked(String numberMasked) { this.numberMasked = numberMasked; return this; }
        public CardBuilder withCardScheme(String scheme) { this.scheme = scheme; return this; }
        public CardBuilder withPreferred(Boolean preferred) { this.preferred = Boolean.TRUE.equals(preferred); return this; }

        public CardPaymentMethod build() {
            return new CardPaymentMethod(value, brandImageUrl, status, month, year, numberMasked, scheme, preferred);
        }
    }

    public static final class PexBuilder {
        private String name, value, brandImageUrl, status, accountNumber, payType;
        private boolean preferred;

        public PexBuilder withName(String name) { this.name = name; return this; }
        public PexBuilder withValue(String value) { this.value = value; return this; }
        public PexBuilder withBrandImageUrl(String url) { this.brandImageUrl = url; return this; }
        public PexBuilder withStatus(String status) { this.status = status; return this; }
        public PexBuilder withAccountNumber(String accountNumber) { this.accountNumber = accountNumber; return this; }
        public PexBuilder withPayType(String payType) { this.payType = payType; return this; }
        public PexBuilder withPreferred(Boolean preferred) { this.preferred = Boolean.TRUE.equals(preferred); return this; }

        public PexPaymentMethod build() {
            return new PexPaymentMethod(name, value, brandImageUrl, status, accountNumber, payType, preferred);
        }
    }

    public static final class BlikBuilder {
        private String value, brandImageUrl, type;

        public BlikBuilder withValue(String value) { this.value = value; return this; }
        public BlikBuilder withBrandImageUrl(String url) { this.brandImageUrl = url; return this; }
        public BlikBuilder withType(String type) { this.type = type; return this; }

        /** A stored BLIK token. */
        public BlikPaymentMethod build() {
            return new BlikPaymentMethod(value, brandImageUrl, type, PaymentType.BLIK_TOKENS);
        }
    }

    public static final class BlikAmbiguityBuilder {
        private String key, label;

        public BlikAmbiguityBuilder withKey(String key) { this.key = key; return this; }
        public BlikAmbiguityBuilder withLabel(String label) { this.label = label; return this; }

        public BlikAmbiguityPaymentMethod build() {
            return new BlikAmbiguityPaymentMethod(key, label);
        }
    }
}
