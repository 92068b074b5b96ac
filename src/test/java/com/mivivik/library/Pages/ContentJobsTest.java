package com.mivivik.library.Pages;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormFragment;
import com.mivivik.library.Modules.News.fragments.NewsDetailsFragment;
import com.mivivik.library.Modules.News.fragments.NewsListFragment;
import com.mivivik.library.Modules.WebView.WebViewFragment;
import com.mivivik.library.Pages.ClipBoard.ClipBoardPage;
import com.mivivik.library.Pages.ChatPage.ChatPage;
import com.mivivik.library.Pages.NewsLetterPage.NewsLetterPage;
import com.mivivik.library.Pages.NotyficationSettingsPage.NotificationSettingsPage;
import com.mivivik.library.Pages.ShopList.ShopListPage;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Content jobs from the app's start: wish list (J11), store finder (J12), events (J14), newsletter (J15),
 * help and web pages (J18), chat (J19) and notification settings (J26),
 * each reached by the app's own deep links and clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    private static final String LINK = "acmeshop://app?page=";
    private static final String BLOCKS = "Klocki Maluch Farma";


    @Test
    public void guestSignsUpForTheNewsletter() throws Exception {
        AppLibMainActivity activity = start("news_letter");
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), NewsLetterPage.class) != null, 30));
        ((InputEditTextView) root.findViewById(R.id.page_newsletter_mail_input)).setText("gosc" + System.nanoTime() + "@example.com");
        CheckBoxRegister consent = root.findViewById(R.id.l_term_c_email);
        consent.setStatusChecked(true);
        root.findViewById(R.id.page_newsletter_subscribe).performClick();
        String success = activity.getString(R.string.message_success);
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains(success), 30));
    }



    /** The app from its start, then the page's deep link opened in it. */
    private static AppLibMainActivity start(String page) throws InterruptedException {
        return AppStart.launchAndOpen(LINK + page, 30);
    }

    /** Lays the view out (the looper runs no frames), then its texts. */
    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppStart.texts(root);
    }

    /** A deep link handed to the running app, as the system does for its activity. */
    private static void open(AppLibMainActivity activity, String link) {
        Intent intent = new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", link);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
    }

    @Test
    public void notificationSettingsOpenFromTheirLink() throws Exception {
        AppLibMainActivity activity = start("notification_settings");
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), NotificationSettingsPage.class) != null, 30));
        assertNotNull(activity.findViewById(R.id.switch_notifications));
    }

    /** J11: a logged-in user's heart on the product page puts it on the wish list (menu "Lista życzeń"), where it is removed again. */
    @Test
    public void userAddsAProductToTheWishListWithTheHeart() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        logIn(activity, "jan.kowalski@example.com");
        goHome(activity);
        assertTrue(AppStart.clickText(root, BLOCKS));
        assertTrue(describe(activity), waitFor(() -> root.findViewById(R.id.l_heart_favourities) != null
                && AppStart.texts(root).contains(BLOCKS), 15));
        root.findViewById(R.id.l_heart_favourities).performClick();
        waitFor(() -> false, 3);

        menu(activity, "Lista życzeń");
        boolean shown = waitFor(() -> AppStart.fragment(activity.getSupportFragmentManager(), ClipBoardPage.class) != null
                && AppStart.texts(root).contains(BLOCKS), 15);
        String texts = describe(activity);
        if (shown) {
            assertTrue(clickInItem(root, BLOCKS, R.id.item_clipboard_delete));
            waitFor(() -> !AppStart.texts(root).contains(BLOCKS), 15);
        }
        logOut(activity);
        assertTrue(texts, shown);
    }

    /** J12: the store finder (menu "Sklepy") lists the stores of the typed city. */
    @Test
    public void storeFinderListsStoresOfTheTypedCity() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        menu(activity, "Sklepy");
        await(activity, () -> AppStart.fragment(activity.getSupportFragmentManager(), ShopListPage.class) != null, 20);
        ((InputEditTextView) root.findViewById(R.id.page_shop_list_city_edit)).setText("Warszawa");
        root.findViewById(R.id.page_shop_list_my_location).performClick();
        await(activity, () -> texts(root).contains("Bajkowo Warszawa Mokotów"), 20);
        assertTrue(texts(root).contains("Bajkowo Warszawa Centrum"));
    }

    /** J14: the events page (menu "Wydarzenia", CMS News module) lists the events; a tap opens the details. */
    @Test
    public void eventsListOpensTheEventDetails() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        menu(activity, "Wydarzenia");
        String event = "Czytanie bajek na dywanie";
        await(activity, () -> AppStart.fragment(activity.getSupportFragmentManager(), NewsListFragment.class) != null
                && texts(root).contains(event) && AppStart.clickText(AppStart.fragment(activity.getSupportFragmentManager(), NewsListFragment.class).requireView(), event), 20);
        await(activity, () -> AppStart.fragment(activity.getSupportFragmentManager(), NewsDetailsFragment.class) != null
                && AppStart.texts(root).contains("Sobotnie czytanie bajek"), 20);
    }

    /** J14: a city picked on the events page reloads the list for that city, and the spinner still offers the other cities. */
    @Test
    public void eventsCityFilterKeepsOfferingTheOtherCities() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        menu(activity, "Wydarzenia");
        await(activity, () -> cities(activity).contains("Kraków") && texts(root).contains("Warsztaty budowania z klocków"), 20);
        NewsListFragment list = AppStart.fragment(activity.getSupportFragmentManager(), NewsListFragment.class);
        Spinner spinner = list.requireView().findViewById(R.id.l_spinner_cites);
        int krakow = cities(activity).indexOf("Kraków");
        spinner.setSelection(krakow);
        list.onItemSelected(spinner, null, krakow, krakow);
        await(activity, () -> texts(root).contains("Czytanie bajek na dywanie") && !texts(root).contains("Warsztaty budowania z klocków"), 20);
        assertEquals(Arrays.asList("Brak", "Gdańsk", "Kraków", "Warszawa"), cities(activity));
    }

    /** The cities the events page's spinner offers. */
    private static List<String> cities(AppLibMainActivity activity) {
        NewsListFragment list = AppStart.fragment(activity.getSupportFragmentManager(), NewsListFragment.class);
        List<String> cities = new ArrayList<>();
        Spinner spinner = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.l_spinner_cites);
        if (spinner != null && spinner.getAdapter() != null)
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) cities.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return cities;
    }

    /** J18: the help page (menu "Pomoc") shows its answers and the chat button, and its contact form sends a message; the terms page's link renders the CMS's HTML in the WebView module, which fills the page. */
    @Test
    public void helpPageShowsTheQuestionsAndTermsRenderInTheWebView() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        menu(activity, "Pomoc");
        await(activity, () -> AppStart.texts(root).contains("Najczęstsze pytania") && AppStart.texts(root).contains("Masz 30 dni na zwrot.")
                && AppStart.texts(root).contains("Czat z konsultantem"), 20);
        // The contact form under the answers sends the typed message
        View form = AppStart.fragment(activity.getSupportFragmentManager(), FormFragment.class).requireView();
        ((InputEditTextView) form.findViewById(R.id.l_surname)).setText("Jan Kowalski");
        ((InputEditTextView) form.findViewById(R.id.l_email)).setText("jan.kowalski@example.com");
        ((InputEditTextView) form.findViewById(R.id.l_message)).setText("Czy wózek Spacerek wróci?");
        form.findViewById(R.id.l_button_action).performClick();
        await(activity, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Dziękujemy za wiadomość."), 15);
        ShadowDialog.getLatestDialog().dismiss();

        open(activity, LINK + "terms_of_use");
        await(activity, () -> {
            WebViewFragment page = AppStart.fragment(activity.getSupportFragmentManager(), WebViewFragment.class);
            WebView web = page == null ? null : (WebView) page.getView();
            // Robolectric's WebView provider sets no frame, so the size the layout gives is the measured one.
            return web != null && web.getMeasuredWidth() > 0 && web.getMeasuredHeight() > 0 && Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Regulamin sklepu Bajkowo");
        }, 20);
    }

    /** J19: a logged-in user opens the chat from the menu; the typed message reaches the chat server and shows in the chat. */
    @Test
    public void loggedInUserChatsWithAConsultant() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        logIn(activity, "jan.kowalski@example.com");
        menu(activity, "Czat z konsultantem");
        List<String> bodies = new ArrayList<>();
        Runnable undo = recordChatRequests(bodies);
        boolean opened = false, shown = false, received = false, delivered = false;
        String text = "Czy jest rozmiar 104? " + System.nanoTime();
        int rows = 0;
        String texts;
        try {
            opened = waitFor(() -> AppStart.fragment(activity.getSupportFragmentManager(), ChatPage.class) != null
                    && root.findViewById(ai.priledex.R.id.sendTextButton) != null, 20);
            if (opened) {
                ((TextView) root.findViewById(ai.priledex.R.id.textInputEditText)).setText(text);
                root.findViewById(ai.priledex.R.id.sendTextButton).performClick();
                View list = root.findViewById(ai.priledex.R.id.recyclerView);
                shown = waitFor(() -> texts(list).contains(text), 20);
                received = waitFor(() -> chatServerReceived(bodies, text), 10);
                // The server's answer takes the pending row's place ("dostarczone"), and the copy a history page
                // loaded meanwhile gives way to it: the message stays one row.
                delivered = waitFor(() -> texts(list).contains("dostarczone"), 10);
                waitFor(() -> false, 2);
                rows = Collections.frequency(Arrays.asList(texts(list).split("\n")), text);
            }
        } finally {
            undo.run();
        }
        texts = describe(activity);
        logOut(activity);
        assertTrue(texts, opened);
        assertTrue(texts, shown);
        assertTrue("the chat stand-in received the message", received);
        assertTrue(texts, delivered);
        assertEquals(texts, 1, rows);
    }

    /** The app from its start, until its home page shows. */
    private static AppLibMainActivity home() throws InterruptedException {
        AppLibMainActivity activity = AppStart.launchAndOpen(null, 30);
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> AppStart.texts(root).contains("Wszystkie kategorie") && AppStart.texts(root).contains(BLOCKS), 20));
        return activity;
    }

    /** The nav bar's first button ("Start"): the home page. */
    private static void goHome(AppLibMainActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        if (Page.pageId() == 1 && texts(root).contains("Wszystkie kategorie")) return;
        firstButton(root, R.id.modules_bottom).performClick();
        assertTrue(describe(activity), waitFor(() -> texts(root).contains("Wszystkie kategorie"), 15));
    }

    /** Home, the top bar's first button (the menu), then the menu's item. */
    private static void menu(AppLibMainActivity activity, String item) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        goHome(activity);
        firstButton(root, R.id.modules_top).performClick();
        assertTrue(describe(activity), waitFor(() -> texts(root).contains(item), 10));
        assertTrue(AppStart.clickText(root, item));
    }

    /** The first button of the navigation bar in the layer (the bottom bar's "Start", the top bar's menu). */
    private static View firstButton(View root, int layer) {
        ViewGroup button = root.findViewById(layer).findViewById(R.id.l_button_container_1);
        assertNotNull(button);
        return button.getChildAt(0);
    }

    /** Waits for the condition, then fails with the state at that moment (the page, its fragments, the texts). */
    private static void await(AppLibMainActivity activity, BooleanSupplier done, int seconds) throws InterruptedException {
        boolean ok = waitFor(done, seconds);
        assertTrue(describe(activity), ok);
    }

    /** The page on top, the app's fragments (visible ones marked, a page's modules in brackets) and the texts on screen, for failure messages. */
    private static String describe(AppLibMainActivity activity) {
        StringBuilder out = new StringBuilder("page " + Page.pageId() + "; back stack " + activity.getSupportFragmentManager().getBackStackEntryCount() + "; fragments:");
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.append(' ').append(f.getClass().getSimpleName()).append(f.isVisible() ? "*" : "");
            if (f.isAdded()) {
                out.append(" [");
                for (Fragment m : f.getChildFragmentManager().getFragments()) out.append(m.getClass().getSimpleName()).append(m.isVisible() ? "* " : " ");
                out.append(']');
            }
        }
        return out.append('\n').append(AppStart.texts(activity.getWindow().getDecorView())).toString();
    }

    /** Whether the stand-ins were asked to send the text over the chat's GraphQL (the requests they recorded). */
    private static boolean chatServerReceived(List<String> bodies, String text) {
        synchronized (bodies) {
            for (String body : bodies) if (body.contains(text)) return true;
        }
        return false;
    }

    /**
     * Notes the body of each chat GraphQL request the stand-ins get, then answers it as before; undo() puts their dispatcher back.
     * A history page asked for before the text is sent waits until it is, and the send's answer waits until those pages are
     * answered: the chat loads a page that already holds the text while the text is still pending.
     */
    private static Runnable recordChatRequests(List<String> bodies) {
        MockWebServer servers = AppStart.servers();
        Dispatcher answer = servers.getDispatcher();
        CountDownLatch sent = new CountDownLatch(1);
        AtomicInteger pages = new AtomicInteger();
        servers.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                if (r.getPath() == null || !r.getPath().endsWith("/graphql")) return answer.dispatch(r);
                String body = r.getBody().clone().readUtf8();
                synchronized (bodies) {
                    bodies.add(body);
                }
                if (body.contains("\"operationName\":\"Messages\"") && sent.getCount() > 0) {
                    pages.incrementAndGet();
                    sent.await(20, TimeUnit.SECONDS);
                    MockResponse page = answer.dispatch(r);
                    pages.decrementAndGet();
                    return page;
                }
                if (!body.contains("\"operationName\":\"SendText\"")) return answer.dispatch(r);
                MockResponse stored = answer.dispatch(r);
                sent.countDown();
                for (int i = 0; i < 100 && pages.get() > 0; i++) Thread.sleep(50);
                Thread.sleep(1000);
                return stored;
            }
        });
        return () -> servers.setDispatcher(answer);
    }

    /** Runs the main looper with its clock moving faster than the wall clock (as StartJobsTest does), so page swaps come due. */
    private static boolean waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        return AppStart.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, seconds);
    }

    /** The login form through the app's link, handed to the running app; the credentials typed and sent. */
    private static void logIn(AppLibMainActivity activity, String email) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        open(activity, LINK + "login");
        assertTrue(texts(root), waitFor(() -> root.findViewById(R.id.l_login) != null
                && root.findViewById(R.id.l_button_action).hasOnClickListeners(), 15));
        texts(root);
        AppStart.type(root.findViewById(R.id.l_login), email);
        AppStart.type(root.findViewById(R.id.l_password), "Haslo1234");
        root.findViewById(R.id.l_button_action).performClick();
        assertTrue(describe(activity), waitFor(() -> User.getInstance().isLoggedIn(), 15));
        waitFor(() -> false, 2);
    }

    /** The home page's menu, its "Wyloguj": the app logs out and restarts its activity. */
    private static void logOut(AppLibMainActivity activity) throws InterruptedException {
        if (!User.getInstance().isLoggedIn()) return;
        menu(activity, "Wyloguj");
        assertTrue(waitFor(() -> !User.getInstance().isLoggedIn() && activity.isFinishing(), 15));
    }

    /** Clicks the view with the id inside the list item that shows the text. */
    private static boolean clickInItem(View root, String text, int id) {
        TextView label = findText(root, text);
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.findViewById(id) != null) return v.findViewById(id).performClick();
        return false;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    /** The app's activity ends with the test. */
    @After
    public void close() {
        if (User.getInstance().isLoggedIn()) User.getInstance().clearAll();
        AppStart.close();
    }
}
