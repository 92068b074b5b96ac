// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), used here without
// Google's servers: the registration token is made on the device once and kept in its
// SharedPreferences (no pushes arrive).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseContext;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        try {
            return Tasks.forResult(token());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static synchronized String token() {
        SharedPreferences preferences = FirebaseContext.get().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ':' + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
