package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Singletons.User.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's access token as "Bearer <token>", or the guest token as it is, in the
 * Authorization header, unless the request already carries one. A 401 for a logged-in user logs
 * in again with the stored credentials and repeats the request once with the new token.
 */
public class AuthTokenInterceptor implements Interceptor {
    static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(AUTHORIZATION) != null)
            return chain.proceed(request);

        User user = User.getInstance();
        boolean loggedIn = user.isLoggedIn();
        Response response = chain.proceed(withToken(request, user));
        if (response.code() == 401 && loggedIn && user.reLoginUserSync()) {
            response.close();
            response = chain.proceed(withToken(request, user));
        }
        return response;
    }

    static Request withToken(Request request, User user) {
        String token = user.isLoggedIn() ? "Bearer " + user.getUserToken() : user.getGuestToken();
        return request.newBuilder().header(AUTHORIZATION, token).build();
    }
}
