/*
 * Times each request through the rest of the chain with System.nanoTime, which is unaffected by
 * changes to the wall clock, and logs slow ones without altering the response.
 */
package com.mivivik.library.Rest.interceptors;

import com.inverce.mod.core.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs a warning for every request whose answer takes longer than LIMIT_MS to arrive.
 */
public class LongRunningRequestInterceptor implements Interceptor {
    static final long LIMIT_MS = 5000;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // The comparison is strict and the conversion truncates, so 5000.9 ms becomes 5000 and is
        // not logged.
        if (tookMs > LIMIT_MS)
            Log.w("LongRunningRequest", request.method() + " " + request.url() + " took " + tookMs + " ms");
        return response;
    }
}
