/*
 * Wraps each GET: a successful answer is read fully, copied to the disk cache and passed on from
 * the in-memory copy, and an IOException from the network is answered from that copy instead.
 * Non-GET requests and black-listed addresses go through untouched.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Keeps the last successful answer of every GET in the app's (Universal Image Loader) disk cache,
 * keyed by its URL, and answers from it when the network fails, so the schema and modules load
 * offline. URLs on RestEx2's black list are never cached.
 */
public class CachesUILInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Black-list entries hold addresses without a query, so one entry covers every query of
        // that path.
        if (!"GET".equals(request.method()) || RestEx2.getBlackList().contains(url.scheme() + "://" + url.host() + url.encodedPath()))
            return chain.proceed(request);

        // The cache key keeps the query, so each query string gets its own entry.
        String key = url.toString();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Only transport failures fall back to the cache; an HTTP error status is returned as
            // it came.
            File file = Tools.Cache.globalDiskCache().get(key);
            if (file == null || !file.exists())
                throw e;
            Log.w("CachesUIL", "Network failed, answering from cache: " + key);
            BufferedSource source = Okio.buffer(Okio.source(file));
            byte[] cached;
            try {
                cached = source.readByteArray();
            } finally {
                source.close();
            }
            // The replacement answer is always a 200 marked with Cache-Source and typed as JSON,
            // whatever the stored content was.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Cache-Source", "FromCache")
                    .body(ResponseBody.create(MediaType.parse("application/json"), cached))
                    .build();
        }
        if (!response.isSuccessful() || response.body() == null)
            return response;
        MediaType type = response.body().contentType();
        // bytes() drains and closes the body, so the response handed on is rebuilt from this copy.
        byte[] bytes = response.body().bytes();
        Tools.Cache.globalDiskCache().save(key, new ByteArrayInputStream(bytes), null);
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }
}
