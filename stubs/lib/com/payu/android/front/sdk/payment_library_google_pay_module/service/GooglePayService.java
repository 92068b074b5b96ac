// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Google Pay: not available in this build, so every request
// ends as a Google Pay error (result code 1 of request 1236) - nothing is paid.
package com.payu.android.front.sdk.payment_library_google_pay_module.service;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.payu.android.front.sdk.payment_library_core_android.events.ActivityResults;
import com.payu.android.front.sdk.payment_library_google_pay_module.builder.Cart;

public class GooglePayService {
    public static final int REQUEST_CODE = 1236;
    /** Result code of a failed Google Pay request. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    private static final String EXTRA_TOKEN = "com.payu.googlepay.TOKEN";
    private static final String EXTRA_ERROR = "com.payu.googlepay.ERROR";

    @Nullable
    private final Activity activity;

    public GooglePayService(@Nullable Activity activity) {
        this.activity = activity;
    }

    public void requestGooglePayCard(Cart cart, String posId, String merchantName) {
        String error = "Google Pay is not available (" + merchantName + ", POS " + posId + ", "
                + cart.getTotalPrice() + " " + cart.getCurrency() + " not paid)";
        if (activity == null) {
            Log.w("PayU", error + "; no activity to answer");
            return;
        }
        ActivityResults.deliver(activity, REQUEST_CODE, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
    }

    public GooglePayTokenResponse handleGooglePayResultData(Intent data) {
        return new GooglePayTokenResponse(data != null ? data.getStringExtra(EXTRA_TOKEN) : null);
    }

    public GooglePayErrorStatus handleGooglePayErrorStatus(@Nullable Intent data) {
        return new GooglePayErrorStatus(data != null ? data.getStringExtra(EXTRA_ERROR) : null);
    }

    public static final class GooglePayTokenResponse {
        private final String googlePayToken;

        GooglePayTokenResponse(String googlePayToken) {
            this.googlePayToken = googlePayToken;
        }

        @Nullable
        public String getGooglePayToken() {
            return googlePayToken;
        }
    }

    public static final class GooglePayErrorStatus {
        private final String errorMessage;

        GooglePayErrorStatus(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Nullable
        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
