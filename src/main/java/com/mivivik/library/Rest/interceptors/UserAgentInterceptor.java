/*
 * Reads the configured value on every request, so changing it affects the next call without
 * rebuilding the client.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Replaces the User-Agent header with AppConfig.Server.CUSTOM_USER_AGENT when one is configured.
 */
public class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = AppConfig.Server.CUSTOM_USER_AGENT;
        if (userAgent == null)
            return chain.proceed(chain.request());
        // header() replaces any User-Agent already on the request instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
