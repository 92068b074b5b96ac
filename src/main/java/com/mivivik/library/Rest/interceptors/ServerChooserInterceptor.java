package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.AppConfig;
import com.mivivik.library.AppServers;
import com.mivivik.library.DataSources.sources.Preference;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests addressed to the CMS (AppConfig.SERVER's host) to the server chosen in
 * AppConfig.Server.SELECTED_SERVER (moved, like every address, by the app.servers setting), keeping
 * their path and query. With no choice made they pass unchanged.
 */
public class ServerChooserInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Preference<String> selected = AppConfig.Server.SELECTED_SERVER;
        HttpUrl chosen = selected == null || selected.getValue() == null ? null : HttpUrl.parse(AppServers.applySetting(selected.getValue()));
        HttpUrl cms = HttpUrl.parse(AppConfig.SERVER);
        HttpUrl url = request.url();
        if (chosen == null || cms == null || !cms.host().equals(url.host()) || cms.port() != url.port())
            return chain.proceed(request);
        return chain.proceed(request.newBuilder()
                .url(url.newBuilder().scheme(chosen.scheme()).host(chosen.host()).port(chosen.port()).build())
                .build());
    }
}
