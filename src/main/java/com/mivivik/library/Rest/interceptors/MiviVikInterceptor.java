package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Variant;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the CMS (AppConfig.SERVER's host) carry the app's CMS credentials as Basic auth;
 * requests to other hosts pass unchanged.
 */
public class MiviVikInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl cms = HttpUrl.parse(AppConfig.SERVER);
        if (cms == null || !cms.host().equals(request.url().host()) || cms.port() != request.url().port()
                || Util.nullOrEmpty(Variant.cmsAppId) || Util.nullOrEmpty(Variant.cmsAppPassword))
            return chain.proceed(request);
        // When the shop API shares the CMS's host and port (one address for all servers), a user's or guest's token stays.
        HttpUrl api = HttpUrl.parse(AppConfig.API_SMYK);
        String given = request.header(AuthTokenInterceptor.AUTHORIZATION);
        if (api != null && api.host().equals(cms.host()) && api.port() == cms.port() && given != null && !given.startsWith("Basic "))
            return chain.proceed(request);
        return chain.proceed(request.newBuilder()
                .header(AuthTokenInterceptor.AUTHORIZATION, User.obtainBasicAuthToken(Variant.cmsAppId, Variant.cmsAppPassword))
                .build());
    }
}
