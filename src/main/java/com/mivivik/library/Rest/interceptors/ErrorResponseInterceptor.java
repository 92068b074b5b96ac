package com.mivivik.library.Rest.interceptors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes every failed answer (HTTP 4xx/5xx) carry the API's JSON error body ({status, code, message})
 * that RestHelper and BaseResponse read: a body that is not a JSON object (a proxy's HTML page, an
 * empty body) is replaced by one built from the HTTP status. JSON error bodies pass unchanged.
 */
public class ErrorResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful() || response.body() != null && isJsonObject(response.peekBody(Long.MAX_VALUE).string()))
            return response;
        JsonObject error = new JsonObject();
        error.addProperty("status", "error");
        error.addProperty("code", response.code());
        error.addProperty("message", response.message());
        if (response.body() != null)
            response.body().close();
        return response.newBuilder()
                .body(ResponseBody.create(MediaType.parse("application/json"), error.toString()))
                .build();
    }

    private static boolean isJsonObject(String body) {
        try {
            return JsonParser.parseString(body).isJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
