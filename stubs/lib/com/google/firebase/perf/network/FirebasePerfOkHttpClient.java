// Stand-in for Firebase Performance (com.google.firebase.perf), used here without Google's
// servers: hands each call on to OkHttp and writes its duration and status to the device log.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private static final String TAG = "FirebasePerf";

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        // If execute throws, nothing is traced, while Firebase also records failed requests before
        // rethrowing.
        Response response = call.execute();
        trace(call, start, response.code());
        return response;
    }

    public static void enqueue(Call call, Callback callback) {
        long start = System.nanoTime();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                trace(failed, start, -1);
                callback.onFailure(failed, e);
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                trace(done, start, response.code());
                callback.onResponse(done, response);
            }
        });
    }

    private static void trace(Call call, long start, int code) {
        // Nothing is sent anywhere, and the line appears only when the tag is enabled for DEBUG,
        // for example with adb shell setprop log.tag.FirebasePerf DEBUG.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, call.request().method() + " " + call.request().url() + " -> " + code + " in " + (System.nanoTime() - start) / 1_000_000 + " ms");
        }
    }
}
