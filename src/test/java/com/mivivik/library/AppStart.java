package com.mivivik.library;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.instacart.library.truetime.TrueTime;
import com.mivivik.library.Custom.view.InputEditTextView;

import okhttp3.mockwebserver.MockWebServer;
import stubs.StandIns;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start for the launcher and the job tests: the stand-in servers on loopback with the address
 * setting pointing at them, then the launcher activity, optionally with a deep link.
 */
public final class AppStart {
    private static MockWebServer servers;
    private static ActivityController<AppLibMainActivity> running;

    private AppStart() {
    }

    /** Starts the stand-ins once; the app's addresses are fixed when its classes load, so they stay up. */
    public static synchronized MockWebServer servers() {
        if (servers == null) {
            servers = StandIns.start();
            System.setProperty(AppServers.SETTING, StandIns.baseUrl(servers));
            System.setProperty(TrueTime.NTP_HOST_SETTING, InetAddress.getLoopbackAddress().getHostAddress());
        }
        return servers;
    }

    /**
     * Starts the launcher activity as the launcher does, or with a deep link (the "deep_link" extra); close() ends it.
     */
    public static AppLibMainActivity launch(String deepLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLibMainActivity.class);
        if (deepLink != null && !deepLink.isEmpty()) intent.putExtra("deep_link", deepLink);
        running = Robolectric.buildActivity(AppLibMainActivity.class, intent).setup();
        return running.get();
    }

    /**
     * Ends the started activity after a test, its open dialogs first, as the end of the app's process would:
     * Robolectric leaves it resumed, and its pages stay on the app's static event bus.
     */
    public static void close() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        ShadowLooper.idleMainLooper();
        if (running != null && !running.get().isDestroyed()) running.pause().stop().destroy();
        running = null;
    }

    /**
     * Starts the launcher activity and waits for its main page; then hands the deep link, if any, to the running
     * app as a link opened from outside does (onNewIntent). A link given at a cold start on an empty page store is
     * opened before the schema arrives and is lost, as in the app.
     */
    public static AppLibMainActivity launchAndOpen(String deepLink, int seconds) throws InterruptedException {
        AppLibMainActivity activity = launch(null);
        runUntil(() -> activity.mainPageLoaded, seconds);
        if (deepLink != null && !deepLink.isEmpty())
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                    new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", deepLink));
        return activity;
    }

    /**
     * Runs the main looper while the app's calls are answered on other threads, until done or the time is up; the
     * looper's clock moves with the wall clock, so delayed tasks and drawing frames run too.
     */
    public static boolean runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + 1000L * seconds;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }

    /** The first added fragment of the type, searched through nested fragment managers. */
    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = fragment(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** Clicks the visible view that shows the text, or its nearest ancestor that takes clicks. */
    public static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v.performClick();
            return false;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Types into a laid-out form field as a user does: the field is on screen with a size, its edit takes the text. */
    public static void type(InputEditTextView field, String text) {
        assertTrue(field + " not on screen", field.isShown() && field.getWidth() > 0 && field.getHeight() > 0 && field.getGlobalVisibleRect(new Rect()));
        field.getEdit().requestFocus();
        field.getEdit().setText(text);
    }

    /** The texts of the visible text views under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
    }
}
