/*
 * Tests the REST layer's helpers, partly against a MockWebServer that answers each request with
 * the next enqueued response. An OkHttp interceptor must turn a failed non-JSON body into a JSON
 * error body, Retrofit must build the expected suggestion paths, and a progress interceptor must
 * report up to the content length. It also checks Gson models, the date adapter, a URL parameter
 * helper and the merging of two paginated sources under a resumed lifecycle. The server is shut
 * down after each test.
 */
package com.mivivik.library.Rest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.mivivik.library.Pages.Order.model.payment.Card;
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.Rest.interceptors.ErrorResponseInterceptor;
import com.mivivik.library.Rest.interceptors.ProgressInterceptor;
import com.mivivik.library.Rest.paginated.JoinedPaginationSource;
import com.mivivik.library.Rest.paginated.PaginatedSource;
import com.mivivik.library.Rest.response.VirtualCardsResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Rules the shop clients rest on: error bodies the app can read, download progress, server dates, joined order pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class RestRulesTest {
    /**
     * Enqueued responses are served in order, one per request, so each test enqueues in the order
     * it makes calls.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Response get(OkHttpClient client) throws Exception {
        // Sends one GET to the cart path through the given client. The caller reads and thereby
        // consumes the body.
        return client.newCall(new Request.Builder().url(server.url("/api/v1/mobile/cart")).build()).execute();
    }

    @Test
    public void failedAnswerWithoutJsonGetsTheApiErrorBody() throws Exception {
        // The 502 answer has an HTML body and the 401 answer a JSON body. Only the 502 body is
        // replaced, so replacement depends on the body not being JSON and not just on a failing
        // status.
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"serviceName\":\"auth\"}"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ErrorResponseInterceptor()).build();

        JsonObject replaced = JsonParser.parseString(get(client).body().string()).getAsJsonObject();
        assertEquals("error", replaced.get("status").getAsString());
        assertEquals(502, replaced.get("code").getAsInt());
        assertEquals("{\"code\":401,\"serviceName\":\"auth\"}", get(client).body().string());
    }

    @Test
    public void errorAnswerWithoutAnErrorsListShowsItsMessage() {
        // The answer has no errors list, so the text must come from its message.
        BaseResponse answer = new Gson().fromJson("{\"status\":\"error\",\"message\":\"Niepoprawny adres e-mail\"}", BaseResponse.class);
        assertEquals("Niepoprawny adres e-mail", answer.getErrorsToString());
    }

    @Test
    public void brandAndAuthorSuggestionsAreAskedOfTheSuggestEndpoint() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"suggestions\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"suggestions\":[]}"));
        // The base URL ends in '/', as Retrofit requires, so the relative endpoint paths resolve
        // under it. The RxJava2 adapter lets the methods return Observables.
        RestInterfaceV2 rest = new Retrofit.Builder().baseUrl(server.url("/api/v1/mobile/")).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RestInterfaceV2.class);
        rest.getSearchMark("Kredka", 10).blockingFirst();
        rest.getSearchAuthor("Tuwim", 10).blockingFirst();
        // takeRequest yields requests in the order received: first the brand query, then the
        // author query, each with limit=10.
        assertEquals("/api/v1/mobile/search/products/suggest?brand=Kredka&limit=10", server.takeRequest().getPath());
        assertEquals("/api/v1/mobile/search/products/suggest?author=Tuwim&limit=10", server.takeRequest().getPath());
    }

    @Test
    public void savedCardsAreTheCustomersCardsNotThePaymentsOfTheCart() {
        // Both lists are present, but only customer_cards may become cards, giving a single
        // Card("9001", 50.0).
        VirtualCardsResponse answer = new Gson().fromJson("{\"customer_cards\":[{\"number\":\"9001\",\"value\":50.0}],"
                + "\"assigned_to_cart\":[{\"method\":\"dgc\",\"amount\":10.0}]}", VirtualCardsResponse.class);
        assertEquals(Arrays.asList(new Card("9001", 50.0)), answer.getCards());
    }

    @Test
    public void downloadProgressEndsAtTheContentLength() throws Exception {
        // new char[20000] is all '\0', so replacing that character gives 20000 'x' characters.
        server.enqueue(new MockResponse().setBody(new String(new char[20000]).replace('\0', 'x')));
        List<long[]> reports = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor((read, total) -> reports.add(new long[]{read, total}))).build();

        // Reading the whole body drives the progress reports to the end, so the last report must
        // be 20000 of 20000.
        assertEquals(20000, get(client).body().string().length());
        long[] last = reports.get(reports.size() - 1);
        assertEquals(20000, last[0]);
        assertEquals(20000, last[1]);
    }

    @Test
    public void serverDatesReadAsTimestampsAndBadOnesAsZero() throws Exception {
        DateStringToTimestampAdapter adapter = new DateStringToTimestampAdapter();
        // The expected value is parsed with the same pattern in the default time zone. The 'T'
        // form and the space form must both give it, and unparseable text must give 0.
        long expected = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse("2030-06-14T11:00:00").getTime();
        assertEquals(expected, (long) adapter.fromJson("\"2030-06-14T11:00:00\""));
        assertEquals(expected, (long) adapter.fromJson("\"2030-06-14 11:00:00\""));
        assertEquals(0L, (long) adapter.fromJson("\"soon\""));
        // The reversed day-first format renders that instant as 14.06.2030.
        assertEquals("14.06.2030", DateStringToTimestampAdapter.FORMAT4_REVERSED.format(expected));
    }

    @Test
    public void settingAModuleParamLeavesAParamWhoseNameEndsLikeItUntouched() {
        // "shop" ends with "p", so setting p=2 must not touch shop=5.
        Uri url = Uri.parse(WebUtility.setParam("http://shop.example/list?shop=5&p=1", "p", "2"));
        assertEquals("5", url.getQueryParameter("shop"));
        assertEquals("2", url.getQueryParameter("p"));
    }

    @Test
    public void ordersOfTwoSourcesJoinSortedByTheComparator() {
        // The owner is put in RESUMED by an instance initializer before the joined source sees it.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // Each source answers its load at once with one fixed page, the portal's unsorted as [5,
        // 1]; the lambdas return Unit because they implement a Kotlin function type.
        PaginatedSource<Integer> portal = new PaginatedSource<>(100, sink -> { sink.onLoadDone(Arrays.asList(5, 1)); return Unit.INSTANCE; });
        PaginatedSource<Integer> magento = new PaginatedSource<>(100, sink -> { sink.onLoadDone(Arrays.asList(3)); return Unit.INSTANCE; });

        // The comparator a - b sorts ascending.
        JoinedPaginationSource<Integer> joined = new JoinedPaginationSource<>(owner, portal, magento, (a, b) -> a - b);
        // Runs pending main-looper work so the joined value is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The pages [5, 1] and [3] merge and sort to [1, 3, 5].
        assertEquals(Arrays.asList(1, 3, 5), joined.getValue());
    }
}
