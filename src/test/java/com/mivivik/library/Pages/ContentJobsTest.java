package com.mivivik.library.Pages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.News.fragments.NewsDetailsFragment;
import com.mivivik.library.Modules.News.fragments.NewsListFragment;
import com.mivivik.library.Pages.ChatPage.ChatPage;
import com.mivivik.library.Pages.NewsLetterPage.NewsLetterPage;
import com.mivivik.library.Pages.NotyficationSettingsPage.NotificationSettingsPage;
import com.mivivik.library.Pages.ShopList.ShopListPage;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.koin.core.context.GlobalContext;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Content jobs from the app's start: newsletter (J15) and notification settings (J26),
 * each reached by the app's own deep links and clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    private static final String LINK = "acmeshop://app?page=";


    @Test
    public void guestSignsUpForTheNewsletter() throws Exception {
        AppLibMainActivity activity = start("news_letter");
        View root = activity.getWindow().getDecorView();
        assertTrue(until(() -> AppStart.fragment(activity.getSupportFragmentManager(), NewsLetterPage.class) != null, 30));
        ((InputEditTextView) root.findViewById(R.id.page_newsletter_mail_input)).setText("gosc" + System.nanoTime() + "@example.com");
        CheckBoxRegister consent = root.findViewById(R.id.l_term_c_email);
        consent.setStatusChecked(true);
        root.findViewById(R.id.page_newsletter_subscribe).performClick();
        String success = activity.getString(R.string.message_success);
        assertTrue(texts(root), until(() -> texts(root).contains(success), 30));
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
        assertTrue(until(() -> AppStart.fragment(activity.getSupportFragmentManager(), NotificationSettingsPage.class) != null, 30));
        assertNotNull(activity.findViewById(R.id.switch_notifications));
    }

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    /** The app's activity ends with the test. */
    @After
    public void close() {
        AppStart.close();
    }

    /**
     * Like AppStart.runUntil, but the main looper's clock moves with real time, so the app's delayed
     * tasks (the deep link runs 1 s and 3 s after start) come due.
     */
    private static boolean until(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + 1000L * seconds;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }

    /** Clicks the view that shows the text, or its nearest ancestor that takes clicks. */
    private static boolean clickText(View view, String text) {
        return clickText(view, text, true);
    }

    private static boolean clickText(View view, String text, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v.performClick();
            return false;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickText(((ViewGroup) view).getChildAt(i), text, visibleOnly)) return true;
        return false;
    }
}
