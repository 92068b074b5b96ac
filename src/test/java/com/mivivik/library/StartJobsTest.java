package com.mivivik.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.dialogs.appupdate.DialogAppUpdate;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.MiviVikNavigation.fragments.MiviVikNavigationSearchFragment;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationBarFragment;
import com.mivivik.library.Modules.SearchBar.adapters.SearchElement;
import com.mivivik.library.Pages.SearchPage.SearchPage;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Singletons.History.History;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.fcmConsents.PushConsentHelper;
import com.mivivik.library.analytics.FacebookAnalyticsReportHandler;
import com.selvavia.app.analitics.MultiReportActionListener;
import com.selvavia.app.analitics.SystemCompatReportActionListenerImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start group (J1, J2, J21, J22, J23, J25), each run from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Each test starts the app anew in this JVM; Koin, started by App.onCreate, is global and must be stopped after it. */
    @org.junit.Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    private ActivityController<AppLibMainActivity> controller;

    /** AppStart.launch, keeping the activity's controller so that the activity can be closed after the test. */
    private AppLibMainActivity launch(String deepLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLibMainActivity.class);
        if (deepLink != null) intent.putExtra("deep_link", deepLink);
        controller = Robolectric.buildActivity(AppLibMainActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void stopApp() {
        // The app's pages register on a static event bus until they stop; a page left running would answer for the next test.
        // Dialogs still open (the push-consent question) are closed first, so their dismiss callbacks run.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        if (controller != null) controller.pause().stop().destroy();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** J1: the start downloads the schema from the stand-in CMS, stores it and shows the home page with its modules. */
    @Test
    public void j1_startShowsHome() throws Exception {
        AppLibMainActivity activity = home(null);
        assertNotNull(Schema.getPage(SpecialPage.Home));
        boolean shown = waitFor(() -> AppStart.texts(root(activity)).contains("Karta Bajkowo") && AppStart.texts(root(activity)).contains("Bluza z kapturem Dino"), 10);
        assertTrue(AppStart.texts(root(activity)), shown);
    }

    /** J2: a click on a home slide (slide-show module) opens another CMS page, the news page, with its own module data. */
    @Test
    public void j2_moduleOpensCmsPage() throws Exception {
        AppLibMainActivity activity = home(null);
        click(withText(root(activity), "Wydarzenia w sklepach"));
        boolean shown = waitFor(() -> Page.pageId() == 9 && AppStart.texts(root(activity)).contains("Wybierz miasto"), 20);
        assertTrue(Page.pageId() + "\n" + AppStart.texts(root(activity)), shown);
    }

    /** J21: a deep link opens the product page; its share button shares a dynamic link to the same product. */
    @Test
    public void j21_deepLinkOpensProductAndShares() throws Exception {
        AppLibMainActivity activity = launch(AppConfig.APP_SCHEMA + "?page=product_page&caller_sid=5901001");
        boolean shown = waitFor(() -> AppStart.texts(root(activity)).contains("Klocki konstrukcyjne Miasto 250 el."), 30);
        assertTrue(AppStart.texts(root(activity)), shown);
        assertEquals(5, Page.pageId());
        click(root(activity).findViewById(R.id.l_share));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("caller_sid%3D5901001") || text.contains("caller_sid=5901001"));
    }

    /** J22: the reporter fans out to the Facebook and the Firebase handlers; the home page is reported as a screen view. */
    @Test
    public void j22_reporterGetsScreenView() throws Exception {
        home(null);
        assertTrue(Tools.getReporter() instanceof MultiReportActionListener);
        Field field = MultiReportActionListener.class.getDeclaredField("reporters");
        field.setAccessible(true);
        Set<?> reporters = (Set<?>) field.get(Tools.getReporter());
        assertTrue(reporters.stream().anyMatch(r -> r instanceof FacebookAnalyticsReportHandler));
        assertTrue(reporters.stream().anyMatch(r -> r instanceof SystemCompatReportActionListenerImpl));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("event screen_view {screen_name=Strona główna}")));
    }

    /**
     * J23: the first module fetches the CMS configuration; its error texts become the app's error dictionary. Its
     * version lists are empty, so no update dialog shows.
     */
    @Test
    public void j23_cmsConfigFillsErrorTexts() throws Exception {
        AppLibMainActivity activity = home(null);
        boolean done = waitFor(() -> "Nieprawidłowy e-mail lub hasło.".equals(RestHelper.getErrorToShow(401, "auth", null)), 10);
        assertTrue(RestHelper.getErrorToShow(401, "auth", null), done);
        assertEquals("Coś poszło nie tak. Spróbuj ponownie.", RestHelper.getErrorToShow(599, "nothing", null));
        assertFalse(waitFor(() -> AppStart.fragment(activity.getSupportFragmentManager(), DialogAppUpdate.class) != null, 2));
    }

    /** J25: the push-consent question asked at start; the answer becomes the app's push consent. */
    @Test
    public void j25_pushConsentAsked() throws Exception {
        AppLibMainActivity activity = home(null);
        waitFor(() -> dialogTexts().contains(activity.getString(R.string.smyk_notification_title)), 5);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().size() + dialogTexts(), dialogTexts().contains(activity.getString(R.string.smyk_notification_title)));
        click(withText(consent.getWindow().getDecorView(), activity.getString(R.string.allow)));
        waitFor(() -> !consent.isShowing(), 5);
        assertTrue(PushConsentHelper.APP_PUSH_CONSENT.get());
        PushConsentHelper.setAppPushConsent(false);
    }

    /** J25's settings: two searches from the results page's search bar stand in the history; the side menu's entry clears it. */
    @Test
    public void j25_settingsActionFromTheSideMenu() throws Exception {
        AppLibMainActivity activity = home(null);
        click(root(activity).findViewById(R.id.search_overlay)); // home's search bar → the search page → its results, page 7
        assertTrue(waitFor(() -> AppStart.fragment(activity.getSupportFragmentManager(), SearchPage.class) != null, 10));
        AppStart.fragment(activity.getSupportFragmentManager(), SearchPage.class).requireView().findViewById(R.id.l_search_aws_text).performClick();
        for (String word : new String[]{"encyklopedia", "kolorowanka"}) {
            assertTrue(waitFor(() -> Page.pageId() == 7 && AppStart.fragment(activity.getSupportFragmentManager(), MiviVikNavigationSearchFragment.class) != null, 15));
            click(AppStart.fragment(activity.getSupportFragmentManager(), MiviVikNavigationSearchFragment.class).requireView().findViewById(R.id.search_overlay));
            assertTrue(waitFor(() -> root(activity).findViewById(R.id.layout_root_overlay).findViewById(R.id.mod_search_content) != null, 10));
            EditText query = root(activity).findViewById(R.id.layout_root_overlay).findViewById(R.id.mod_search_content);
            query.setText(word);
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> root(activity).findViewById(R.id.layout_root_overlay).findViewById(R.id.mod_search_content) == null, 10);
        }
        assertEquals(Arrays.asList("encyklopedia", "kolorowanka"), History.getSearchHistory().stream().map(SearchElement::getTitle).sorted().collect(Collectors.toList()));
        click(((ViewGroup) root(activity).findViewById(R.id.modules_bottom).findViewById(R.id.l_button_container_1)).getChildAt(0)); // the nav bar's "Start"
        assertTrue(waitFor(() -> Page.pageId() == 1 && AppStart.texts(root(activity)).contains("Wszystkie kategorie"), 15));
        click(topBar(activity).findViewById(R.id.l_image)); // its first button, "Menu": an icon without a title
        assertTrue(waitFor(() -> root(activity).findViewById(R.id.mod_menu_content) != null, 5));
        ListView menu = root(activity).findViewById(R.id.mod_menu_content);
        menu.setSelection(menu.getCount() - 1); // scrolled to its end, where the settings entry is
        waitFor(() -> withText(menu, "Wyczyść historię wyszukiwania") != null, 5);
        click(withText(menu, "Wyczyść historię wyszukiwania"));
        assertTrue(dialogTexts(), waitFor(() -> dialogTexts().contains("Wyszukiwane produkty zostały usunięte."), 5));
        assertTrue(History.getSearchHistory().isEmpty());
    }

    /** The top navigation bar: the nav-bar module of the top layer (template 1001). */
    private static View topBar(AppLibMainActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments())
                if (child instanceof NavigationBarFragment && ((NavigationBarFragment) child).getModule().isTemplateOneOf(1001)) return child.getView();
        throw new AssertionError("no top bar");
    }

    /** AppStart.runUntil, but the main looper's clock moves on too, so the app's delayed tasks (IM.onUi().schedule) run. */
    private static boolean waitFor(java.util.function.BooleanSupplier done, int seconds) throws InterruptedException {
        return AppStart.runUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, seconds);
    }

    private AppLibMainActivity home(String link) throws Exception {
        AppLibMainActivity activity = launch(link);
        boolean shown = waitFor(() -> Page.pageId() == 1 && AppStart.texts(root(activity)).contains("Wszystkie kategorie"), 30);
        assertTrue(AppStart.texts(root(activity)), shown);
        return activity;
    }

    private static View root(AppLibMainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : AppStart.texts(dialog.getWindow().getDecorView());
    }

    /** The first view under the view showing the text, hidden ones included (a closed drawer's entries). */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A tap: the view itself or the nearest parent that handles clicks, then the looper runs. */
    private static void click(View view) {
        assertNotNull("no such view", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
