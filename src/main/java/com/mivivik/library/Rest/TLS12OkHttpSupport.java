package com.mivivik.library.Rest;

import java.util.Arrays;

import android.os.Build;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Before Lollipop TLS 1.2 is supported but not switched on; there the client is limited to a TLS
 * 1.2 connection spec. Lollipop and later (the app's minimum) use the builder as it is.
 */
public class TLS12OkHttpSupport {
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.connectionSpecs(Arrays.asList(
                    new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build(),
                    ConnectionSpec.CLEARTEXT));
        }
        return builder;
    }
}
