// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Makes the app's PaymentMethodActions subclass, named by the
// application meta-data "com.payu.android.front.sdk.PAYMENT_METHOD_ACTIONS" in the manifest.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PaymentMethodActionsLoader {
    public static final String META_DATA_KEY = "com.payu.android.front.sdk.PAYMENT_METHOD_ACTIONS";

    private PaymentMethodActionsLoader() {
    }

    public static PaymentMethodActions load(Context context) {
        String className;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData != null ? metaData.getString(META_DATA_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Package not found: " + context.getPackageName(), e);
        }
        if (className == null) {
            throw new IllegalStateException("Manifest <meta-data android:name=\"" + META_DATA_KEY + "\"> naming the PaymentMethodActions class is missing");
        }
        try {
            return Class.forName(className).asSubclass(PaymentMethodActions.class)
                    .getConstructor(Context.class).newInstance(context.getApplicationContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Can't create " + className, e);
        }
    }
}
