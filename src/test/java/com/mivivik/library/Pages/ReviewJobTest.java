package com.mivivik.library.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.inverce.mod.core.configuration.shared.SharedLongValue;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Pages.Order.OrderConfirmPage;
import com.mivivik.library.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The rate-us panel of the order confirmation (J24), after the checkout of BasketJobsTest. A class of its own: the
 * app's login client keeps the guest token of its process, so a second checkout needs a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")   // the start's screen: the steps' lists show what the steps tap without scrolling
public class ReviewJobTest {

    @Test
    public void j24_orderConfirmationAsksForAReview() throws Exception {
        AppLibMainActivity activity = BasketJobsTest.placeOrder();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderConfirmPage.class) != null
                && root.findViewById(R.id.view_page_order_confirm_rate_smyk).isShown(), 20));
        root.findViewById(R.id.page_order_confirm_rate_smyk_thumb_up).performClick();
        assertTrue(AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(dialog.getWindow().getDecorView()), AppStart.clickText(dialog.getWindow().getDecorView(), "Oceń aplikację"));
        SharedLongValue last = new SharedLongValue("smyk_rate_timestamp", 0L);
        assertTrue("the review attempt is stored", AppStart.runUntil(() -> last.get() != null && last.get() > 0, 15));
        boolean store = false; // no Play Store here: the review flow fails and the store page opens instead
        for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; )
            store |= String.valueOf(i.getData()).startsWith("market://details?id=");
        assertTrue("the store page is opened", store);
    }

    @After
    public void tearDown() {
        AppStart.close();
    }
}
