/*
 * Static holder for the app's network stack, built by init. It creates two Gson instances and one
 * OkHttpClient with timeouts, host verification, interceptors, optional certificate pinning and a
 * TLS step, plus five Retrofit service proxies. Every getter returns null until init has run. It
 * also offers a cancel helper for calls and a whitelist list shared through its getter.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Rest.interceptors.MiviVikInterceptor;
import com.mivivik.library.Rest.interceptors.AuthTokenInterceptor;
import com.mivivik.library.Rest.interceptors.ErrorResponseInterceptor;
import com.mivivik.library.Rest.interceptors.InterceptErrorsFactory;
import com.mivivik.library.Rest.interceptors.LongRunningRequestInterceptor;
import com.mivivik.library.Rest.interceptors.ReportApiErrorsInterceptor;
import com.mivivik.library.Rest.interceptors.UserEmailInterceptor;
import com.mivivik.library.Rest.interceptors.WhiteListCacheInterceptor;
import com.mivivik.library.Rest.ssl_pinning_webview.SSLCertificatePinner;
import com.google.gson.Gson;
import com.inverce.mod.core.IM;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Rest {

    private static Gson gson;

    /**
     * Same settings as gson, except that HTML characters such as < and & are written as they are
     * instead of as unicode escapes.
     */
    private static Gson gsonNoEscape;

    private static OkHttpClient okHttpClient;

    private static RestInterface serviceRest;
    private static RestInterfaceV2 serviceRest2;
    private static RestInterfaceV3 serviceRest3;
    private static MiviVikRestInterface serviceMiviVikRest;
    private static BarcodeRestInterface serviceBarcodeRest;

    /**
     * Null until init runs; this and the other getters just return the static fields.
     */
    public static Gson getGson() {
        return gson;
    }
    public static Gson getGsonNoEscaping() { return gsonNoEscape; }
    public static OkHttpClient getOkHttp() {
        return okHttpClient;
    }
    public static RestInterface getServiceRest() {
        return serviceRest;
    }

    public static RestInterfaceV2 getServiceRest2() {
        return serviceRest2;
    }

    public static RestInterfaceV3 getServiceRest3() {
        return serviceRest3;
    }

    public static MiviVikRestInterface getServiceMiviVikRest() {
        return serviceMiviVikRest;
    }

    public static BarcodeRestInterface getServiceBarcodeRest() {
        return serviceBarcodeRest;
    }

    public static void init() {
        // One builder yields both instances. gson is created before disableHtmlEscaping is
        // applied, so only gsonNoEscape skips escaping, and reordering these lines would change
        // gson too.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        gsonNoEscape = gsonBuilder.disableHtmlEscaping().create();

        // Allows 100 s to connect and 300 s to read. Application interceptors see each request in
        // the order added, so WhiteListCacheInterceptor sees it first and
        // LongRunningRequestInterceptor last.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS)
                .hostnameVerifier(new ApiHostNameVerifier())
                .addInterceptor(new WhiteListCacheInterceptor())
                .addInterceptor(new AuthTokenInterceptor())
                .addInterceptor(new UserEmailInterceptor())
                .addInterceptor(new ReportApiErrorsInterceptor())
                .addInterceptor(new ErrorResponseInterceptor())
                .addInterceptor(new MiviVikInterceptor())
                .addInterceptor(new LongRunningRequestInterceptor());

        SSLCertificatePinner pinner = new SSLCertificatePinner();
        // Pinning is set only when the pinner yields one; otherwise no certificate pinner is added
        // to the builder.
        if (pinner.getRestCertificatePinner() != null) {
            builder.certificatePinner(pinner.getRestCertificatePinner());
        }

        // The builder passes through enableTls12OnPreLollipop before build, so the pinning and
        // interceptors set above go into the single client kept for getOkHttp.
        okHttpClient = TLS12OkHttpSupport.enableTls12OnPreLollipop(builder).build();

        // All five Retrofit instances share one OkHttpClient and one gson, wrapped in
        // InterceptErrorsFactory. They differ only in base URL. Callbacks run on the main thread,
        // as Retrofit does on a device, also on a host that isn't Dalvik.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.API_SMYK).client(okHttpClient).callbackExecutor(IM.onUi())
                .addConverterFactory(new InterceptErrorsFactory((GsonConverterFactory.create(gson)))).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        // Retrofit resolves relative endpoint paths against the base URL, and it rejects a base
        // URL that does not end in "/", so the trailing slash here is required.
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(AppConfig.API_SMYK+"/api/v1/mobile/").client(okHttpClient).callbackExecutor(IM.onUi())
                .addConverterFactory(new InterceptErrorsFactory((GsonConverterFactory.create(gson)))).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        // Same as retrofit2, but the paths resolve under /api/v2/mobile/.
        Retrofit retrofit3 = new Retrofit.Builder().baseUrl(AppConfig.API_SMYK+"/api/v2/mobile/").client(okHttpClient).callbackExecutor(IM.onUi())
                .addConverterFactory(new InterceptErrorsFactory((GsonConverterFactory.create(gson)))).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        Retrofit retrofitServer = new Retrofit.Builder().baseUrl(AppConfig.SERVER).client(okHttpClient).callbackExecutor(IM.onUi())
                .addConverterFactory(new InterceptErrorsFactory((GsonConverterFactory.create(gson)))).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        Retrofit retrofitBarcode = new Retrofit.Builder().baseUrl(AppConfig.BARCODE).client(okHttpClient).callbackExecutor(IM.onUi())
                .addConverterFactory(new InterceptErrorsFactory((GsonConverterFactory.create(gson)))).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();


        // Calling init again replaces the Gson instances, the client and all five proxies in the
        // static fields.
        serviceRest = retrofit.create(RestInterface.class);
        serviceRest2 = retrofit2.create(RestInterfaceV2.class);
        serviceRest3 = retrofit3.create(RestInterfaceV3.class);
        serviceMiviVikRest = retrofitServer.create(MiviVikRestInterface.class);
        serviceBarcodeRest = retrofitBarcode.create(BarcodeRestInterface.class);
    }

    /**
     * Cancels only calls that were started and not yet cancelled. Null arrays, null entries and
     * calls never executed are skipped; for example, (null, started call) cancels just the second.
     */
    public static void cancelIfPossible(Call... calls) {
        if (calls != null) {
            for (Call call : calls) {
                if (call != null && call.isExecuted() && !call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * The getter returns this list itself, so callers add and remove entries on the shared list;
     * nothing in this class fills it.
     */
    private static List<String> whiteListToCache = new ArrayList<>();

    public static List<String> getWhiteListToCache () {
        return whiteListToCache;
    }
}
