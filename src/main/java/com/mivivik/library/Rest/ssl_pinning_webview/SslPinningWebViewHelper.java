/*
 * Lets a WebView load pages from the pinned hosts through the app's OkHttp client. The host list
 * comes from SSLCertificatePinner. processSslRequest passes unlisted hosts back with the caller's
 * default response. For a listed host it runs a GET request and turns the OkHttp response into a
 * WebResourceResponse in processResponse.
 */
package com.mivivik.library.Rest.ssl_pinning_webview;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.mivivik.library.Rest.Rest;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SslPinningWebViewHelper {

    private static final String TAG = "SSL PINNING WEBVIEW";

    public static WebResourceResponse processSslRequest(Uri url, WebResourceResponse defaultResponse) {
        Log.d(TAG, "GET: " + url.toString());
        String urlString = String.valueOf(url);

        List<String> domains = SSLCertificatePinner.getInstance().getHostsToPin();
        String host = url.getHost();
        // Matching uses List.contains, which is exact and case-sensitive. A null host is never in
        // the list, so it gets the default response.
        if (!domains.contains(host)) {
            return defaultResponse;
        }
        // The builder defaults to GET. The method, headers and body of the WebView's own request
        // are not carried over.
        Request request = new Request.Builder()
                .url(String.valueOf(urlString)).build();
        try {
            Log.v(TAG, String.valueOf(urlString));
            // The request runs on the calling thread through the Firebase Performance wrapper and
            // blocks until a response arrives or an exception is thrown.
            return processResponse(FirebasePerfOkHttpClient.execute(Rest.getOkHttp().newCall(request)));
        } catch (IOException e) {
            Log.v(TAG, e.toString());
            // A pin or handshake failure returns a response with no data, so the resource is
            // blocked rather than loaded another way. Any other IOException falls through to the
            // final return of null.
            if (e instanceof SSLPeerUnverifiedException || e instanceof SSLHandshakeException) {
                Log.e(TAG, e.toString());
                return new WebResourceResponse(null, null, null);
            }
        }
        return null;
    }

    private static WebResourceResponse processResponse(Response response) {
        if (response == null || !response.isSuccessful() || response.body() == null || response.body() == null) {
            if (response != null) {
                response.close();
            }
            return new WebResourceResponse(null, null, null);
        }
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        // For example "text/html; charset=ISO-8859-1" becomes "text/html". The charset parameter
        // is dropped, and the encoding is always reported as UTF-8.
        String mimeType = mediaType != null ? mediaType.type() + "/" + mediaType.subtype() : "text/html";
        // The response is not closed here. Its open body stream passes to whoever reads the
        // returned WebResourceResponse.
        return new WebResourceResponse(mimeType, "UTF-8", body.byteStream());
    }
}
