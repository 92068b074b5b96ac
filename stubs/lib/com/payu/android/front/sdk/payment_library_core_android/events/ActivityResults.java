// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Hands a finished SDK step back to the app the way an
// activity started for a result would: as onActivityResult(requestCode, resultCode, data) of the
// calling activity, on the main thread.
package com.payu.android.front.sdk.payment_library_core_android.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public final class ActivityResults {
    private static final String TAG = "PayU";

    private ActivityResults() {
    }

    public static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                Log.w(TAG, "Activity finished, result " + requestCode + " dropped");
                return;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Can't deliver result " + requestCode, e);
            }
        });
    }
}
