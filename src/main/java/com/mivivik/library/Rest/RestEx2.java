/*
 * Lazily builds and caches, in static fields, the shared HTTP plumbing: one Gson instance, three
 * OkHttp clients and the API wrapper objects. The main client and the image client are created
 * together inside getOkClient, so newCall and every request helper built on it also bring the
 * image client into existence. Module and schema requests are OkHttp Requests tagged "getModule",
 * with relative URLs resolved against AppConfig.SERVER by makeUrl. They are enqueued through the
 * Firebase performance wrapper, which reports to an IRestAsyncCompleted via
 * CallToIRestAsyncCompleted. blackListContains checks a module's scheme, host and path against the
 * shared blacklist.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.DataSources.models.adapters.DecimalSerializer;
import com.mivivik.library.Rest.apis.ApiData;
import com.mivivik.library.Rest.apis.ApiMain;
import com.mivivik.library.Rest.apis.ApiOld;
import com.mivivik.library.Rest.interceptors.MiviVikInterceptor;
import com.mivivik.library.Rest.interceptors.AuthInterceptor;
import com.mivivik.library.Rest.interceptors.AuthTokenInterceptor;
import com.mivivik.library.Rest.interceptors.CachesUILInterceptor;
import com.mivivik.library.Rest.interceptors.ReportApiErrorsInterceptor;
import com.mivivik.library.Rest.interceptors.ServerChooserInterceptor;
import com.mivivik.library.Rest.interceptors.UserAgentInterceptor;
import com.mivivik.library.Rest.interceptors.WhiteListCacheInterceptor;
import com.mivivik.library.Rest.interfaces.CallToIRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IProgressListener;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.ssl_pinning_webview.SSLCertificatePinner;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.SchemaHelper;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RestEx2 {


    private static ApiOld apiOld;
    private static ApiData apiData;
    private static ApiMain apiMainInstance;
    private static OkHttpClient client;
    private static OkHttpClient authClient;
    private static OkHttpClient imageClient;
    private static List<String> blackList = new ArrayList<>();

    /**
     * Built on first use by getGson and reused afterwards by parseArray and any other caller.
     */
    private static Gson gson;

    public static List<String> getBlackList() {
        return blackList;
    }

    public static Gson getGson() {
        if (gson == null) {
            // With HTML escaping off, characters such as < and = are written literally instead of
            // as unicode escapes; boxed Double and Float values are serialized by
            // DecimalSerializer.
            gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(Double.class, new DecimalSerializer<>())
                    .registerTypeAdapter(Float.class, new DecimalSerializer<>())
                    .create();
        }
        return gson;
    }

    /**
     * Built once and then cached, so the guest token handed to AuthInterceptor is read only on the
     * first call and the cached client keeps that value.
     */
    public static OkHttpClient getAuthClient() {
        if (authClient != null)
            return authClient;

        // Each client gets its own CookieManager, so cookies stored by this client are not shared
        // with the main client; ACCEPT_ALL keeps cookies from any host.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar cookieHandler = new JavaNetCookieJar(cookieManager);

        // Allows 15 s to connect and 2 minutes per read; the pool keeps up to 10 idle connections
        // for 30 s each.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(cookieHandler)
                .hostnameVerifier(new ApiHostNameVerifier())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .connectionPool(new ConnectionPool(10, 30, TimeUnit.SECONDS));

        // The user agent interceptor is added only when a custom agent string is configured, and
        // here it is added first, ahead of the other interceptors.
        if(AppConfig.Server.CUSTOM_USER_AGENT != null) {
            builder.addInterceptor(new UserAgentInterceptor());
        }

        SSLCertificatePinner sslCertificatePinner = new SSLCertificatePinner();

        // OkHttp runs application interceptors in the order they are added, so
        // WhiteListCacheInterceptor sees each request first and CachesUILInterceptor sees it last
        // before the network.
        builder.addInterceptor(new WhiteListCacheInterceptor())
                .addInterceptor(new AuthInterceptor(Tools.getUser().getGuestToken()))
                .addInterceptor(new ReportApiErrorsInterceptor())
                .addInterceptor(new CachesUILInterceptor());

        // Pinning is applied only when the pinner provides a configuration; otherwise the default
        // certificate checks apply.
        if(sslCertificatePinner.getRestCertificatePinner() != null)
            builder.certificatePinner(sslCertificatePinner.getRestCertificatePinner());

        authClient = TLS12OkHttpSupport.enableTls12OnPreLollipop(builder).build();
        return authClient;
    }


    /**
     * A single null check guards both clients, so imageClient is assigned in the same branch and
     * never rebuilt on its own.
     */
    public static OkHttpClient getOkClient() {
        if (client == null) {


            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            JavaNetCookieJar cookieHandler = new JavaNetCookieJar(cookieManager);

            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(cookieHandler)
                    .hostnameVerifier(new ApiHostNameVerifier())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .connectionPool(new ConnectionPool(10, 30, TimeUnit.SECONDS));

            if(AppConfig.Server.CUSTOM_USER_AGENT != null) {
                builder.addInterceptor(new UserAgentInterceptor());
            }

            SSLCertificatePinner sslCertificatePinner = new SSLCertificatePinner();

            // Same order as the auth client, except AuthTokenInterceptor replaces the guest-token
            // AuthInterceptor, followed by the MiviVik and server-chooser interceptors.
            builder
                    .addInterceptor(new WhiteListCacheInterceptor())
                    .addInterceptor(new AuthTokenInterceptor())
                    .addInterceptor(new MiviVikInterceptor())
                    .addInterceptor(new ServerChooserInterceptor())
                    .addInterceptor(new ReportApiErrorsInterceptor())
                    .addInterceptor(new CachesUILInterceptor());

            // The image client has a 5 s connect timeout and keeps idle connections for only 3 s.
            // It has no cookie jar and only the MiviVik and server-chooser interceptors.
            OkHttpClient.Builder imageClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(10, 3, TimeUnit.SECONDS));
            imageClientBuilder
                    .addInterceptor(new MiviVikInterceptor())
                    .addInterceptor(new ServerChooserInterceptor());

            if(sslCertificatePinner.getRestCertificatePinner() != null) {
                builder.certificatePinner(sslCertificatePinner.getRestCertificatePinner());
                imageClientBuilder.certificatePinner(sslCertificatePinner.getRestCertificatePinner());
            }

            if(AppConfig.Server.CUSTOM_USER_AGENT != null) {
                // Unlike the main client, the image client adds its user agent interceptor last,
                // so it runs after the server-chooser interceptor.
                imageClientBuilder.addInterceptor(new UserAgentInterceptor());
            }

            // The image client is assigned before the main client, so once client is non-null
            // getImageOkClient can no longer return null.
            imageClient = TLS12OkHttpSupport.enableTls12OnPreLollipop(imageClientBuilder).build();

            client = TLS12OkHttpSupport.enableTls12OnPreLollipop(builder).build();
        }
        return client;
    }

    /**
     * Every call made here goes through the main client and its full interceptor chain, which
     * forces that client to be built on first use.
     */
    public static Call newCall(Request request) {
        return getOkClient().newCall(request);
    }

    @Deprecated
    public static ApiOld oldApi() {
        // ApiOld, ApiData and ApiMain are each created on first request and then reused for the
        // life of the process.
        if (apiOld == null)
            apiOld = new ApiOld();
        return apiOld;
    }

    public static ApiData data() {
        if (apiData == null)
            apiData = new ApiData();
        return apiData;
    }

    public static ApiMain apiMain() {
        if (apiMainInstance == null)
            apiMainInstance = new ApiMain();
        return apiMainInstance;
    }

    /**
     * Returns null until getOkClient has run at least once.
     */
    public static OkHttpClient getImageOkClient() {
        return imageClient;
    }

    /**
     * The schema request goes through ApiMain's no-cache GET rather than through newCall.
     */
    public static Call requestSchemaNoCache(IProgressListener progressListener) {
        return apiMain().requestGetNoCache(AppConfig.Server.SCHEMA_URL, progressListener);
    }

    @Deprecated
    public static Call getPagesDataAsync(final IRestAsyncCompleted<String> callback) {
        // Requests the schema URL exactly as configured, without the draft flag that the overload
        // below adds.
        final Request r = new Request.Builder()
                .tag("getModule")
                .url(AppConfig.Server.SCHEMA_URL)
                .build();
        final Call call = newCall(r);

        FirebasePerfOkHttpClient.enqueue(call, new CallToIRestAsyncCompleted(callback) );
        return call;
    }

    @Deprecated
    public static Call getPagesDataAsync(final IRestAsyncCompleted<String> callback, boolean loadDraftSchema) {
        // SCHEMA_URL must be an absolute http or https URL; HttpUrl.parse returns null for
        // anything else, and newBuilder would then throw.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(AppConfig.Server.SCHEMA_URL).newBuilder();
        // Passing true yields a query of draft=true, and passing false yields draft=false.
        urlBuilder.addQueryParameter("draft", String.valueOf(loadDraftSchema));
        final Request request = new Request.Builder()
                .tag("getModule")
                .url(urlBuilder.build())
                .build();
        final Call call = newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new CallToIRestAsyncCompleted(callback));
        return call;
    }


    /**
     * isBackgroundRequest is passed on as the no_cache flag, so background loads always go to the
     * network; on a null module or URL, the callback fires synchronously with an error and null is
     * returned.
     */
    public static Call getModuleDataAsyncNoWrap(BaseModuleInfo info, boolean isBackgroundRequest, final IRestAsyncCompleted<String> callback) {
        if(info == null || info.getJsonUrl() == null) {
            callback.requestComplete(null, new ConnectionManagerException("Cant download data for null module"));
            return null;
        }
        final Call call = getModuleDataCall(info, isBackgroundRequest);
        FirebasePerfOkHttpClient.enqueue(call, new CallToIRestAsyncCompleted(callback));
        return call;
    }

    public static Call getModuleDataAsync(BaseModuleInfo info, final IRestAsyncCompleted<String> callback) {
        if(info == null || info.getJsonUrl() == null) {
            callback.requestComplete(null, new ConnectionManagerException("Cant download data for null module"));
            return null;
        }
        // Unlike the NoWrap variant, this always permits a cached response.
        final Call call = getModuleDataCall(info, false);
        FirebasePerfOkHttpClient.enqueue(call, new CallToIRestAsyncCompleted(callback));
        return call;
    }

    /**
     * Returns null instead of a Call when the module or its JSON URL is missing; callers that
     * enqueue the result must check for that first.
     */
    public static Call getModuleDataCall(BaseModuleInfo info, boolean no_cache) {
        if(info == null || info.getJsonUrl() == null)
            return null;

        final String url = makeUrl(info.getJsonUrl());
        final Request request = new Request.Builder()
                .tag("getModule")
                .url(url)
                .build();

        // FORCE_NETWORK makes OkHttp skip the HTTP cache; without it, the plain request may be
        // answered from the cache.
        final Request r = no_cache?new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .tag("getModule")
                .url(url)
                .build() : request;

        return newCall(r);
    }

    /**
     * Accepts a null array and null elements; only calls that were already executed and not yet
     * canceled are canceled, and calls that never started are left alone.
     */
    public static void cancelIfPossible(Call ... calls) {
        if (calls == null)
            return;
        for (Call call : calls) {
            if (call != null && call.isExecuted() && !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    public static String makeUrl(String url) {
        if (url == null || url.length() == 0 || "null".equals(url))
            return null;

        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("tel:") || url.startsWith("drawable://") || url.startsWith(SchemaHelper.SCHEMA))
            return url;

        // Plain concatenation, so the path separator must come from either the server constant or
        // the relative URL.
        return AppConfig.SERVER + url;
    }

    public static void close(Response response) {
        if (response != null) {
            try {
                // Any exception thrown while closing the body, including one from a missing body,
                // is logged and swallowed.
                response.body().close();
            } catch (Exception e) {
                Log.exs(e);
            }
        }
    }

    public static <T extends BaseModuleInfo> boolean blackListContains(T info) {
        if (info == null || Util.nullOrEmpty(info.getJsonUrl())) {
            return false;
        }

        try {
            HttpUrl parse = HttpUrl.parse(info.getJsonUrl());
            return getBlackList().contains(baseUrl(parse));
        } catch (Exception e) {
            return false;
        }
    }

    private static String baseUrl(HttpUrl url) {
        // The port and query are dropped, and the path keeps its percent-escapes, so blacklist
        // entries must be written in the same encoded form.
        return url.scheme() + "://" + url.host() + url.encodedPath();
    }

    public static < T > List<T> parseArray(Class<T> clazz, InputStream inputStream) {
        // getParameterized builds the runtime type List<clazz>, so Gson creates elements of clazz
        // instead of generic maps.
        TypeToken token = TypeToken.getParameterized(List.class, clazz);
        // The reader uses the platform default charset, and the stream is not closed here, so the
        // caller still owns it.
        return getGson().fromJson(new InputStreamReader(inputStream), token.getType());
    }
}
