/*
 * Pass-through OkHttp interceptor that forwards each request unchanged and returns the response
 * exactly as received.
 */
package com.mivivik.library.Rest.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserEmailInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
