// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Offers Google Pay as a method in the chooser.
package com.payu.android.front.sdk.payment_library_google_pay_adapter;

import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayService;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentType;

public class GooglePayAdapter {
    /** Google Pay is offered only together with the service that pays with it. */
    public GooglePayAdapter(GooglePayService googlePayService) {
        if (googlePayService == null) throw new IllegalArgumentException("GooglePayService required");
    }

    /** The method the chooser lists for Google Pay (pay-by-link value "ap"). */
    public PaymentMethod getPaymentMethod() {
        return new GooglePayPaymentMethod();
    }

    static final class GooglePayPaymentMethod extends PaymentMethod {
        GooglePayPaymentMethod() {
            super("Google Pay", "ap", null, null, PaymentType.GOOGLE_PAY);
        }
    }
}
