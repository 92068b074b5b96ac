// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Confirms a card payment with its CVV: there is no card
// processing here, so the answer is always PAYMENT_ERROR (not paid), given on the main thread.
package com.payu.android.front.sdk.payment_add_card_module.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus;
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails;

public final class CvvValidationService {
    public interface CvvValidationListener {
        void onValidationCompleted(CvvPaymentStatus status);
    }

    private CvvValidationService() {
    }

    public static void validateCvv(FragmentManager fragmentManager, AuthorizationDetails details, CvvValidationListener listener) {
        Log.w("PayU", "CVV check for " + details + " refused: no card processing in this build");
        new Handler(Looper.getMainLooper()).post(() -> listener.onValidationCompleted(CvvPaymentStatus.PAYMENT_ERROR));
    }
}
