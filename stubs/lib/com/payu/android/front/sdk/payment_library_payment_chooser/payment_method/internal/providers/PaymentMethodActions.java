// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. The app's source of payment methods, which the chooser and
// the BLIK selection ask. The app names its subclass in the manifest, see PaymentMethodActionsLoader.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers;

import android.content.Context;

import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener.PaymentMethodsCallback;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener.PosIdListener;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod;

public abstract class PaymentMethodActions {
    protected final Context context;

    public PaymentMethodActions(Context context) {
        this.context = context;
    }

    /** Stored and bank-transfer methods of the user. */
    public abstract void providePaymentMethods(PaymentMethodsCallback callback);

    /** BLIK apps the user has to choose between. */
    public abstract void provideBlikPaymentMethods(PaymentMethodsCallback callback);

    public abstract void providePosId(PosIdListener posIdListener);

    /** The user removed a stored method in the chooser. */
    public abstract void onPaymentMethodRemoved(PaymentMethod paymentMethod);
}
