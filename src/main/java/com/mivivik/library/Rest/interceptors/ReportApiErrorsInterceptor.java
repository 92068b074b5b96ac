package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Rest.ApiException;
import com.mivivik.library.Utility.Tools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports every failed answer of the servers (HTTP 4xx/5xx) to the app's reporter (Crashlytics),
 * with its method, URL, code and the start of its body; the response itself passes unchanged.
 */
public class ReportApiErrorsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            String body = response.body() == null ? "" : response.peekBody(1024).string();
            Tools.getReporter().reportException(new ApiException(
                    "HTTP " + response.code() + " " + request.method() + " " + request.url().encodedPath() + ": " + body));
        }
        return response;
    }
}
