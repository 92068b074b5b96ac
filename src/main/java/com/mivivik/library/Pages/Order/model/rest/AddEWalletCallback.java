/*
 * Unwraps a WalletResponse and hands only its payment method to the subclass through onSuccess.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Pages.Order.model.payment.PaymentMethod;
import com.mivivik.library.Rest.BaseCallback;

public abstract class AddEWalletCallback extends BaseCallback<WalletResponse> {

    @Override
    public void onResponse(WalletResponse respObject) {
        onSuccess(respObject.getPaymentMethod());
    }

    public abstract void onSuccess(PaymentMethod payment);
}
