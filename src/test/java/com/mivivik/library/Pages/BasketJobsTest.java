package com.mivivik.library.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
import com.mivivik.library.Pages.Order.PayUFragment;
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
    private static final String CITY_BLOCKS = "Klocki konstrukcyjne Miasto 250 el.";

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

    /** A guest orders with an e-mail only, picks up in a store and pays in advance through PayU, which takes no money. */
    @Test
    public void j7_guestPaysInAdvanceThroughPayU() throws Exception {
        AppLibMainActivity activity = basketToLogin(CITY_BLOCKS);   // the farm blocks' stock is left to the other tests
        View root = activity.getWindow().getDecorView();
        ((FloatingLabelEditText) root.findViewById(R.id.page_login_without_register_mail)).setText("ewa.gosc@example.com");
        root.findViewById(R.id.page_login_without_register_log_without).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderDeliveryPage.class) != null
                && texts(root).contains("Odbiór w sklepie"), 15));
        assertTrue(AppStart.clickText(root, "Odbiór w sklepie"));
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.item_order_delivery_address_search_input) != null, 15));
        ((TextView) root.findViewById(R.id.item_order_delivery_address_search_input)).setText("Warszawa");
        root.findViewById(R.id.item_order_delivery_address_search_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Bajkowo Warszawa Centrum"), 15));
        assertTrue(AppStart.clickText(root, "Bajkowo Warszawa Centrum"));
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Adres dostawy")
                && root.findViewById(R.id.item_order_add_address_button) != null, 15));
        root.findViewById(R.id.item_order_add_address_button).performClick();   // the invoice data
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.page_order_delivery_save) != null, 10));
        int[] fields = {R.id.page_order_delivery_first_name, R.id.page_order_delivery_last_name, R.id.page_order_delivery_street,
                R.id.page_order_delivery_house_number, R.id.page_order_delivery_zip_code, R.id.page_order_delivery_city, R.id.page_order_delivery_phone};
        String[] values = {"Ewa", "Nowak", "Lipowa", "7", "00-950", "Warszawa", "600700800"};
        for (int i = 0; i < fields.length; i++) ((FloatingLabelEditText) root.findViewById(fields[i])).setText(values[i]);
        root.findViewById(R.id.page_order_delivery_save).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Ewa Nowak"), 15));
        root.findViewById(R.id.page_order_delivery_payment_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), FinalizeOrderPaymentFragment.class) != null
                && texts(root).contains("Przelew tradycyjny"), 15));
        assertTrue(AppStart.clickText(root, "Przelew tradycyjny"));
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), PayUFragment.class) != null
                && texts(root).contains("mTransfer"), 15));
        radio(root, "mTransfer").performClick();
        assertTrue(AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 5));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        // PayU took no money: the app shows the placed order's confirmation with the failed-payment error over it
        boolean confirmed = AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderConfirmPage.class) != null
                && texts(root).contains(CITY_BLOCKS) && texts(root).contains("Numer zamówienia: ") && dialogTexts().contains(activity.getString(R.string.payment_status_error)), 20);
        assertTrue(texts(root) + dialogTexts(), confirmed);
    }

    /** A guest fills the basket, logs in at checkout (Jan has addresses), picks UPS and his address, cash on delivery, orders. */
    static AppLibMainActivity placeOrder() throws InterruptedException {
        AppLibMainActivity activity = basketToLogin(BLOCKS);
        View root = activity.getWindow().getDecorView();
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

    /** From the start: the product into the basket, then "Koszyk" and the order button, until the login-or-guest page shows. */
    private static AppLibMainActivity basketToLogin(String title) throws InterruptedException {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, title));
        addToBasket(activity, title);
        assertTrue(AppStart.clickText(root, "Koszyk"));
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class).viewModel.getCart() != null, 15));
        root.findViewById(R.id.view_basket_bottom_buttons_button_make_order).performClick();
        AppStart.runUntil(() -> false, 3);
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), LoginWithoutRegister.class) != null
                && root.findViewById(R.id.page_login_without_register_log) != null, 10));
        return activity;
    }

    private static void addToBasket(AppLibMainActivity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), MiviVikProductFragment.class) != null
                && root.findViewById(R.id.l_add_to_cart) != null && texts(root).contains(title), 15));
        root.findViewById(R.id.l_add_to_cart).performClick();
        AppStart.runUntil(() -> false, 3);
    }

    /** The radio button that shows the text (the PayU chooser's methods take no click listeners). */
    private static View radio(View view, String text) {
        if (view instanceof RadioButton && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = radio(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the dialogs still showing. */
    private static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) out.append(texts(dialog.getWindow().getDecorView()));
        return out.toString();
    }

    private static String texts(View root) {
        return AppStart.texts(root);
    }
}
