// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), used here without Google's
// servers: recorded exceptions are written to the device log with the custom keys set so far.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new TreeMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "non-fatal " + customKeys, throwable);
    }
}
