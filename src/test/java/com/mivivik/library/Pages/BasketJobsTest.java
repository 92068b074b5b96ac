package com.mivivik.library.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog;
import com.mivivik.library.Pages.LoginPage.LoginWithoutRegister;
import com.mivivik.library.Pages.Order.OrderConfirmPage;
import com.mivivik.library.Pages.Order.delivery.OrderDeliveryPage;
import com.mivivik.library.Pages.Order.payment.FinalizeOrderPaymentFragment;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

/**
 * Shopping jobs from the app's start: basket (J6) and checkout with cash on delivery (J7), reached through the
 * home page, the nav bar and clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketJobsTest {

    private static final String BLOCKS = "Klocki Maluch Farma";

    @Test
    public void j6_guestChangesTheQuantityInTheBasket() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, BLOCKS));
        addToBasket(activity, BLOCKS);

        assertTrue(AppStart.clickText(root, "Koszyk"));
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && texts(root).contains(BLOCKS), 15));
        root.findViewById(R.id.item_basket_quantity_view).performClick();
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), BasketCountEditDialog.class) != null, 10));
        View dialog = AppStart.fragment(activity.getSupportFragmentManager(), BasketCountEditDialog.class).requireView();
        dialog.findViewById(R.id.dialog_basket_counter_plus).performClick();
        dialog.findViewById(R.id.dialog_basket_counter_confirm).performClick();
        boolean two = AppStart.runUntil(() -> "2".contentEquals(((TextView) root.findViewById(R.id.item_basket_quantity)).getText()), 15);
        String shown = texts(root);

        root.findViewById(R.id.item_basket_delete).performClick();
        assertTrue(AppStart.runUntil(() -> !texts(root).contains(BLOCKS), 15));
        assertTrue(shown, two);
    }

    @Test
    public void j7_checkoutWithCashOnDelivery() throws Exception {
        AppLibMainActivity activity = placeOrder();
        View root = activity.getWindow().getDecorView();
        boolean confirmed = AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderConfirmPage.class) != null
                && texts(root).contains(BLOCKS), 20);
        assertTrue(texts(root), confirmed);
    }

    /** A guest fills the basket, logs in at checkout (Jan has addresses), picks UPS and his address, cash on delivery, orders. */
    static AppLibMainActivity placeOrder() throws InterruptedException {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, BLOCKS));
        addToBasket(activity, BLOCKS);
        assertTrue(AppStart.clickText(root, "Koszyk"));
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class).viewModel.getCart() != null, 15));
        root.findViewById(R.id.view_basket_bottom_buttons_button_make_order).performClick();
        AppStart.runUntil(() -> false, 3);
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), LoginWithoutRegister.class) != null
                && root.findViewById(R.id.page_login_without_register_log) != null, 10));
        ((FloatingLabelEditText) root.findViewById(R.id.page_login_without_register_mail)).setText("jan.kowalski@example.com");
        ((FloatingLabelEditText) root.findViewById(R.id.page_login_without_register_password)).setText("Haslo1234");
        root.findViewById(R.id.page_login_without_register_log).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> User.getInstance().isLoggedIn() && AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && texts(root).contains(BLOCKS), 15));
        root.findViewById(R.id.view_basket_bottom_buttons_button_make_order).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderDeliveryPage.class) != null
                && texts(root).contains("Kurier UPS"), 15));
        assertTrue(AppStart.clickText(root, "Kurier UPS"));
        AppStart.runUntil(() -> false, 3);
        AppStart.clickText(root, "Polna 12/3");
        AppStart.runUntil(() -> false, 2);
        View use = root.findViewById(R.id.item_order_delivery_addresses_use_address); // absent when his address is already chosen
        if (use != null) use.performClick();
        AppStart.runUntil(() -> false, 3);
        root.findViewById(R.id.page_order_delivery_payment_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), FinalizeOrderPaymentFragment.class) != null
                && texts(root).contains("Płatność przy odbiorze"), 15));
        assertTrue(AppStart.clickText(root, "Płatność przy odbiorze"));
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Zamawiam z obowiązkiem zapłaty przy odbiorze"), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        return activity;
    }

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    /** The test's activity and dialogs closed; no user is left behind by a failed test. */
    @After
    public void tearDown() {
        if (User.getInstance().isLoggedIn()) User.getInstance().clearAll();
        AppStart.close();
    }

    // ------------------------------------------------------------------ helpers

    /** The app from its start, until the home page shows its nav bar. */
    private static AppLibMainActivity home() throws InterruptedException {
        AppLibMainActivity activity = AppStart.launch(null);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.runUntil(() -> texts(root).contains("Koszyk") && texts(root).contains(BLOCKS), 20));
        return activity;
    }

    private static void addToBasket(AppLibMainActivity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), MiviVikProductFragment.class) != null
                && root.findViewById(R.id.l_add_to_cart) != null && texts(root).contains(title), 15));
        root.findViewById(R.id.l_add_to_cart).performClick();
        AppStart.runUntil(() -> false, 3);
    }

    private static String texts(View root) {
        return AppStart.texts(root);
    }
}
