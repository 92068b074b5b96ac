// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Where and how a payment is to be authorized.
package com.payu.android.front.sdk.payment_library_core_android.events;

import androidx.annotation.Nullable;

public final class AuthorizationDetails {
    private final String link;
    private final String continueUrl;
    private final String orderId;
    private final PaymentAuthorization authorizationType;

    private AuthorizationDetails(Builder builder) {
        this.link = builder.link;
        this.continueUrl = builder.continueUrl;
        this.orderId = builder.orderId;
        this.authorizationType = builder.authorizationType;
    }

    @Nullable public String getLink() { return link; }
    @Nullable public String getContinueUrl() { return continueUrl; }
    @Nullable public String getOrderId() { return orderId; }

    @Override
    public String toString() {
        return "AuthorizationDetails{" + authorizationType + ", order=" + orderId + ", link=" + link + ", continue=" + continueUrl + "}";
    }

    public static final class Builder {
        private String link;
        private String continueUrl;
        private String orderId;
        private PaymentAuthorization authorizationType = PaymentAuthorization._3DS;

        public Builder withLink(String link) { this.link = link; return this; }
        public Builder withContinueUrl(String continueUrl) { this.continueUrl = continueUrl; return this; }
        public Builder withOrderId(String orderId) { this.orderId = orderId; return this; }
        public Builder withAuthorizationType(PaymentAuthorization type) { this.authorizationType = type; return this; }

        public AuthorizationDetails build() {
            return new AuthorizationDetails(this);
        }
    }
}
