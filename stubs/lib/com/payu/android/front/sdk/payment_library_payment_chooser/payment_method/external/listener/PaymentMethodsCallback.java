// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Receives the payment methods a provider fetched.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener;

import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod;

import java.util.List;

public interface PaymentMethodsCallback {
    void onFetched(List<PaymentMethod> paymentMethods);
}
