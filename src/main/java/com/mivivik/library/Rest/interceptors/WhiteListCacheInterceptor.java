/*
 * Serves GET responses for whitelisted endpoints from a disk cache and stores fresh successful
 * ones. intercept checks the request's scheme, host and path against Rest.getWhiteListToCache()
 * and builds a cache key from the URL with its query parameters sorted. It then either returns a
 * response built from Tools.Cache.globalDiskCache(), or goes to the network and saves the body
 * under that key. Non-GET requests, and any exception caught before a response is returned, fall
 * through to a plain network call.
 */
package com.mivivik.library.Rest.interceptors;

import com.annimon.stream.Stream;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WhiteListCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        try {
            // Membership ignores the query string and port, so every query variant of a listed
            // path is cached.
            boolean isWhiteList = Rest.getWhiteListToCache().contains(baseUrl(url));
            // A no-cache request skips the cache read, but the availability flag then stays false,
            // so the new response still overwrites the stored copy.
            boolean noCache = request.cacheControl().noCache();

            if ("GET".equals(request.method())) {
                // The key is the full URL with its parameters in sorted order, so ?b=2&a=1 and
                // ?a=1&b=2 share one entry.
                String urlKey = sortQueryParameters(url).toString();
                boolean isCacheFileAvailable = false;
                if (isWhiteList && !noCache) {
                    // The age limit passed to Tools.Cache.available is 10 * 60 * 1000.
                    isCacheFileAvailable = Tools.Cache.available(urlKey, 10 * 60 * 1000);
                    if (isCacheFileAvailable) {
                        Response response = createResponseFromCache(urlKey, request);
                        // A null response means reading the cached file failed, and the request
                        // goes to the network instead.
                        if (response != null) {
                            return response;
                        }
                    }
                }
                Response response = chain.proceed(chain.request());
                // Saving only happens when no usable entry was found, so a failed cache read does
                // not rewrite the entry.
                if (isWhiteList && !isCacheFileAvailable) {
                    response = saveResponseToCacheIfSuccessfull(urlKey, response);
                }
                return response;
            }
        } catch (Exception e) {
            Log.e("WhiteListCache", e.toString());
            Tools.getReporter().reportException(e);
        }
        return chain.proceed(request);
    }

    /**
     * Sorts parameter names and each name's values, e.g. ?b=2&a=3&a=1 becomes ?a=1&a=3&b=2. OkHttp
     * reports a valueless parameter as a null value, which the filter drops, so ?flag&a=1 becomes
     * ?a=1.
     */
    HttpUrl sortQueryParameters(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        List<String> parameterNames = new ArrayList<>();
        Map<String, List<String>> parameterValues = new HashMap<>();
        for (String parameter : url.queryParameterNames()) {
            builder.removeAllQueryParameters(parameter);
            parameterNames.add(parameter);
            parameterValues.put(parameter, url.queryParameterValues(parameter));
        }
        Collections.sort(parameterNames);

        for (String parameter : parameterNames) {
            List<String> values = parameterValues.get(parameter);
            List<String> sortedValues = new ArrayList<>();

            List<String> nonNull = Stream.ofNullable(values).filter(value -> value != null).toList();
            if (nonNull != null) {
                sortedValues.addAll(nonNull);
                Collections.sort(sortedValues);
                for (String value : sortedValues) {
                    builder.addQueryParameter(parameter, value);
                }
            }
        }
        return builder.build();
    }

    private String baseUrl(HttpUrl url) {
        return url.scheme() + "://" + url.host() + url.encodedPath();
    }

    /**
     * Only 2xx responses with a body are cached. Reading the body consumes it, so the returned
     * response is rebuilt with a JSON body from the same bytes. Errors are logged and the response
     * is returned as it stands.
     */
    private Response saveResponseToCacheIfSuccessfull(String urlRaw, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String body = response.body().string();
                response = response.newBuilder()
                        .body(ResponseBody.create(MediaType.parse("application/json"), body.getBytes()))
                        .build();

                ByteArrayInputStream is = new ByteArrayInputStream(body.getBytes());
                Tools.Cache.globalDiskCache().save(urlRaw, is, null);
                is.close();
                Log.d("Url has been cached: " + urlRaw);
            } catch (Exception e) {
                Log.exs(e);
            }
        }
        return response;
    }

    /**
     * Builds a 200 JSON response for the request from the cached bytes, tagged with a
     * Cache-Source: FromCache header. It returns null on any failure, which makes the caller fall
     * back to the network.
     */
    private Response createResponseFromCache(String urlRaw, Request request) {
        Response response = null;
        try {
            FileInputStream fis = new FileInputStream(Tools.Cache.globalDiskCache().get(urlRaw));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                Tools.copy(fis, baos);
            } finally {
                fis.close();
            }

            byte[] bytes = baos.toByteArray();
            baos.close();
            Log.d("Url has been read find cache: " + urlRaw);

            response = new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .header("X-Powered-By", "PHP/5.5.29")
                    .header("Cache-Control", "no-cache")
                    .header("Content-TypeML", "application/json")
                    .header("Content-Length", String.valueOf(bytes.length))
                    .header("Content-Length-Org", String.valueOf(bytes.length))
                    .header("Server", "lighttpd/1.4.37")
                    .header("Cache-Source", "FromCache")
                    .body(ResponseBody.create(MediaType.parse("application/json"), bytes))
                    .message("Ok")
                    .build();
        } catch (Exception e) {
            Log.exs("Reading find cache failed", e);
        }
        return response;
    }
}
