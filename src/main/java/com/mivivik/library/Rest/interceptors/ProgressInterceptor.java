/*
 * Wraps the body's source so every read reports the running byte count to the listener. The
 * replacement body is what the caller gets, so progress is reported only while that body is
 * actually consumed.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Rest.interfaces.IProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download of the response body to the listener as (bytes read so far, content length,
 * or -1 when the server does not give it).
 */
public class ProgressInterceptor implements Interceptor {
    private final IProgressListener listener;

    public ProgressInterceptor(IProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || listener == null)
            return response;
        long total = body.contentLength();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            // Counter for one wrapped body, starting at zero for each response.
            long read = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // At end of stream super.read returns -1, which is not added, but the listener is
                // still called once more with the final count.
                if (n > 0) read += n;
                listener.reportProgress(read, total);
                return n;
            }
        });
        MediaType type = body.contentType();
        // The new body keeps the original content type and the length read earlier.
        return response.newBuilder().body(ResponseBody.create(type, total, source)).build();
    }
}
