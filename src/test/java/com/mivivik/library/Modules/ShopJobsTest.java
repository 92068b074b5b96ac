package com.mivivik.library.Modules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Modules.MiviVikProduct.availability.AvailabilityDialog;
import com.mivivik.library.Modules.MiviVikProduct.reviews.list.ReviewsDialogFragment;
import com.mivivik.library.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The shop jobs J5 product details, J13 availability in stores and J20 reviews, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private static final String LINK = "acmeshop://app?page=";

    private ActivityController<AppLibMainActivity> controller;

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    /** Closes the app's activity (and its open dialogs): its pages listen on a static event bus until they stop. */
    @After
    public void close() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        ShadowLooper.idleMainLooper();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** J5: a product link opens the product page with the product's details from the shop API. */
    @Test
    public void j5_productDetails() throws Exception {
        AppLibMainActivity activity = product("5901003", "Lalka Zosia z akcesoriami");
        String texts = AppStart.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Lalka Zosia z akcesoriami"));
    }

    /** J13: the product page's "check availability" link opens the dialog listing the stores that have the product. */
    @Test
    public void j13_availabilityInStores() throws Exception {
        AppLibMainActivity activity = product("5901003", "Lalka Zosia z akcesoriami");
        TextView link = activity.getWindow().getDecorView().findViewById(R.id.l_availability_content);
        assertNotNull(link);
        CharSequence text = link.getText();
        ClickableSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertTrue(text.toString(), spans.length > 0);
        // The dialog asks for the location; the user allows it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        spans[0].onClick(link);
        boolean shown = AppStart.runUntil(() -> {
            AvailabilityDialog dialog = AppStart.fragment(activity.getSupportFragmentManager(), AvailabilityDialog.class);
            return dialog != null && dialog.getView() != null && AppStart.texts(dialog.getView()).contains("Bajkowo Warszawa Centrum");
        }, 30);
        AvailabilityDialog dialog = AppStart.fragment(activity.getSupportFragmentManager(), AvailabilityDialog.class);
        assertTrue(dialog == null || dialog.getView() == null ? "no dialog" : AppStart.texts(dialog.getView()), shown);
    }

    /** J20: the product page's reviews header opens the reviews page with the product's reviews. */
    @Test
    public void j20_reviews() throws Exception {
        AppLibMainActivity activity = product("5901001", "Klocki konstrukcyjne Miasto 250 el.");
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.l_revs_header).performClick();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), ReviewsDialogFragment.class) != null
                && AppStart.texts(root).contains("Syn buduje codziennie, klocki dobrze się łączą."), 20));
    }

    private AppLibMainActivity home() throws InterruptedException {
        controller = Robolectric.buildActivity(AppLibMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppLibMainActivity.class)).setup();
        AppLibMainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> Page.pageId() == 1 && AppStart.texts(root).contains("Wszystkie kategorie"), 30));
        return activity;
    }

    /** Home, then a product link handed to the running app (as the system does for its singleTask activity). */
    private AppLibMainActivity product(String sku, String title) throws InterruptedException {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        Intent intent = new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", LINK + "product_page&caller_sid=" + sku);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), MiviVikProductFragment.class) != null
                && AppStart.texts(root).contains(title), 20));
        return activity;
    }
}
