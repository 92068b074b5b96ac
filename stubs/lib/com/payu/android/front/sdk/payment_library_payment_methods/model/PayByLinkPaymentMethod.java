// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. A bank transfer (pay-by-link) method.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class PayByLinkPaymentMethod extends PaymentMethod {
    PayByLinkPaymentMethod(String name, String value, String brandImageUrl, String status) {
        super(name, value, brandImageUrl, status, PaymentType.PBL);
    }
}
