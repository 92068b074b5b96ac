// Stand-in for Firebase (com.google.firebase), which is used here without Google's servers: finds
// the running Application for the stand-ins that keep data on the device.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseContext {
    private FirebaseContext() {
    }

    public static Context get() {
        String[][] sources = {{"android.app.ActivityThread", "currentApplication"},
                {"android.app.AppGlobals", "getInitialApplication"}};
        for (String[] source : sources) {
            try {
                Object app = Class.forName(source[0]).getMethod(source[1]).invoke(null);
                if (app instanceof Application) return (Application) app;
            } catch (ReflectiveOperationException | RuntimeException e) {
                android.util.Log.d("Firebase", source[0] + "." + source[1] + " unavailable: " + e);
            }
        }
        throw new IllegalStateException("Firebase used before the application exists");
    }
}
