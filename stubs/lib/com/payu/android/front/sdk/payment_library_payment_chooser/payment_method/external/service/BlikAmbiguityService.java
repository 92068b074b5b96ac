// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. When a BLIK payment fits several of the user's BLIK apps,
// the user picks one: the choice comes back to the calling activity as result of request 502.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.payu.android.front.sdk.payment_library_core_android.events.ActivityResults;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers.PaymentMethodActions;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers.PaymentMethodActionsLoader;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodCreator;

import java.util.ArrayList;
import java.util.List;

public final class BlikAmbiguityService {
    public static final int REQUEST_CODE = 502;
    private static final String EXTRA_KEY = "com.payu.blik.KEY";
    private static final String EXTRA_LABEL = "com.payu.blik.LABEL";

    private BlikAmbiguityService() {
    }

    /** Shows the BLIK apps the provider lists; cancelled (no data) when there are none. */
    public static void selectAmbiguityBlik(Activity activity) {
        PaymentMethodActions actions;
        try {
            actions = PaymentMethodActionsLoader.load(activity);
        } catch (RuntimeException e) {
            Log.e("PayU", "No payment methods provider", e);
            ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
            return;
        }
        boolean[] answered = {false};
        actions.provideBlikPaymentMethods(methods -> {
            answered[0] = true;
            List<PaymentMethod> choices = methods != null ? new ArrayList<>(methods) : new ArrayList<>();
            new Handler(Looper.getMainLooper()).post(() -> show(activity, choices));
        });
        // a provider with nothing to offer does not answer at all
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!answered[0]) ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
        });
    }

    private static void show(Activity activity, List<PaymentMethod> choices) {
        if (choices.isEmpty() || activity.isFinishing()) {
            ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
            return;
        }
        CharSequence[] labels = new CharSequence[choices.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = choices.get(i).getDisplayName();
        new AlertDialog.Builder(activity)
                .setTitle("BLIK")
                .setItems(labels, (dialog, which) -> {
                    PaymentMethod chosen = choices.get(which);
                    Intent data = new Intent().putExtra(EXTRA_KEY, chosen.getValue()).putExtra(EXTRA_LABEL, chosen.getName());
                    ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                })
                .setOnCancelListener(dialog -> ActivityResults.deliver(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null))
                .show();
    }

    /** @return the chosen BLIK app, null when the Intent holds no choice */
    @Nullable
    public static PaymentMethod extractSelectedBlikResult(Intent data) {
        String key = data != null ? data.getStringExtra(EXTRA_KEY) : null;
        if (key == null) return null;
        return PaymentMethodCreator.blikAmbiguityPaymentMethodBuilder()
                .withKey(key)
                .withLabel(data.getStringExtra(EXTRA_LABEL))
                .build();
    }
}
