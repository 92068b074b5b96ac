package com.mivivik.library.Rest.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Used by the client of the login calls, made before the user has a token of his own: sends the
 * guest token in the Authorization header, so the server can join the guest's cart to the account.
 */
public class AuthInterceptor implements Interceptor {
    private final String guestToken;

    public AuthInterceptor(String guestToken) {
        this.guestToken = guestToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(AuthTokenInterceptor.AUTHORIZATION) != null || guestToken == null)
            return chain.proceed(request);
        return chain.proceed(request.newBuilder().header(AuthTokenInterceptor.AUTHORIZATION, guestToken).build());
    }
}
