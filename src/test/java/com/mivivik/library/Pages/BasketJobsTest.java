package com.mivivik.library.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog;
import com.mivivik.library.Pages.LoginPage.LoginWithoutRegister;
import com.mivivik.library.Pages.MenuPage.MenuPage;
import com.mivivik.library.Pages.Order.OrderConfirmPage;
import com.mivivik.library.Pages.Order.PayUFragment;
import com.mivivik.library.Pages.Order.delivery.OrderDeliveryPage;
import com.mivivik.library.Pages.Order.payment.FinalizeOrderPaymentFragment;
import com.mivivik.library.Pages.OrdersHistory.OrderHistoryDetailsPage;
import com.mivivik.library.Pages.OrdersHistory.OrdersHistoryPage;
import com.mivivik.library.Pages.PayPo.PayPoWebViewPage;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * Shopping jobs from the app's start: basket (J6) and checkout (J7: cash on delivery, PayU, PayPo, a repay from the
 * orders history), reached through the home page, the nav bar and clicks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")   // the start's screen: the steps' lists show what the steps tap without scrolling
public class BasketJobsTest {

    private static final String BLOCKS = "Klocki Maluch Farma";
    private static final String CITY_BLOCKS = "Klocki konstrukcyjne Miasto 250 el.";

    @Test
    public void j6_guestChangesTheQuantityInTheBasket() throws Exception {
        AppLibMainActivity activity = basket(BLOCKS);
        View root = activity.getWindow().getDecorView();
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

    /**
     * J6: the quantity dialog, recreated with the basket page by a rotation, still changes the quantity confirmed in it.
     * The page is shown in a plain activity: the app's own activity, recreated, puts its home page in place of the pages.
     */
    @Test
    public void j6_quantityConfirmedAfterRotationChangesTheBasket() throws Exception {
        basket(BLOCKS);
        AppStart.close();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, BasketPage.newInstance()).commitNow();
        assertTrue(AppStart.runUntil(() -> host.get().findViewById(R.id.item_basket_quantity_view) != null, 15));
        host.get().findViewById(R.id.item_basket_quantity_view).performClick();
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(host.get().getSupportFragmentManager(), BasketCountEditDialog.class) != null, 10));
        host.recreate();
        View dialog = AppStart.fragment(host.get().getSupportFragmentManager(), BasketCountEditDialog.class).requireView();
        dialog.findViewById(R.id.dialog_basket_counter_plus).performClick();
        dialog.findViewById(R.id.dialog_basket_counter_confirm).performClick();
        View root = host.get().getWindow().getDecorView();
        boolean two = AppStart.runUntil(() -> "2".contentEquals(((TextView) root.findViewById(R.id.item_basket_quantity)).getText()), 15);
        String shown = texts(root);

        root.findViewById(R.id.item_basket_delete).performClick();
        assertTrue(AppStart.runUntil(() -> !texts(root).contains(BLOCKS), 15));
        host.pause().stop().destroy();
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
        String[] values = {"Ewa", "Nowak", "Aleja 3 Maja", "7", "00-950", "Warszawa", "600700800"};
        for (int i = 0; i < fields.length; i++) ((FloatingLabelEditText) root.findViewById(fields[i])).setText(values[i]);
        root.findViewById(R.id.page_order_delivery_save).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Ewa Nowak"), 15));
        root.findViewById(R.id.page_order_delivery_payment_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), FinalizeOrderPaymentFragment.class) != null
                && texts(root).contains("Przelew tradycyjny"), 15));
        assertTrue(AppStart.clickText(root, "Przelew tradycyjny"));
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        payUnpaidByMTransfer(activity, CITY_BLOCKS);
    }

    /** Jan pays with PayPo: the order is placed and PayPo's page opens; he follows its link back to the shop (status ERR) and gives up. */
    @Test
    public void j7_payPoCheckoutLeftUnpaid() throws Exception {
        String payPo = "PayPo – kup teraz, zapłać później";
        AppLibMainActivity activity = janToPayment(CITY_BLOCKS, payPo);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, payPo));
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), PayPoWebViewPage.class) != null
                && AppStart.fragment(activity.getSupportFragmentManager(), PayPoWebViewPage.class).getView() != null, 15));
        PayPoWebViewPage page = AppStart.fragment(activity.getSupportFragmentManager(), PayPoWebViewPage.class);
        WebView web = page.requireView().findViewById(R.id.dialog_webview_container);
        String checkout = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(checkout, checkout.contains("/paypo/checkout?orderId=" + page.getOrderId()));
        // Robolectric's WebView loads no page: the test reads the page it was given and follows its link as a tap would
        Matcher link = Pattern.compile("href='([^']*)'").matcher(new String(new URL(checkout).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link.group(1))));
        assertTrue(dialogTexts(), AppStart.runUntil(() -> dialogTexts().contains(activity.getString(R.string.paypo_dialog_message)), 10));
        assertTrue(clickInDialog(activity.getString(R.string.paypo_dialog_button_positive)));
        boolean confirmed = AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderConfirmPage.class) != null
                && texts(root).contains(CITY_BLOCKS) && texts(root).contains("Numer zamówienia: " + page.getOrderId())
                && dialogTexts().contains(activity.getString(R.string.payment_cancelled)), 20);
        assertTrue(texts(root) + dialogTexts(), confirmed);
    }

    /** Jan's order stays unpaid by PayU; he opens it from his orders history, pays again (a repay of that order) and is told it failed again. */
    @Test
    public void j7_repayFromOrdersHistory() throws Exception {
        AppLibMainActivity activity = janToPayment(CITY_BLOCKS, "Przelew tradycyjny");
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, "Przelew tradycyjny"));
        assertTrue(texts(root), AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        String orderId = payUnpaidByMTransfer(activity, CITY_BLOCKS);
        assertTrue(clickInDialog(activity.getString(R.string.ok)));
        AppLibMainActivity app = leaveConfirmation(activity);
        View screen = app.getWindow().getDecorView();

        assertTrue(AppStart.clickText(screen, "Konto"));
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(app.getSupportFragmentManager(), MenuPage.class) != null
                && screen.findViewById(R.id.menu_page_orders) != null, 15));
        screen.findViewById(R.id.menu_page_orders).performClick();
        assertTrue(texts(screen), AppStart.runUntil(() -> AppStart.fragment(app.getSupportFragmentManager(), OrdersHistoryPage.class) != null
                && texts(screen).contains(orderId), 15));
        assertTrue(AppStart.clickText(screen, lineWith(screen, orderId)));   // the order's heading: number and date
        assertTrue(texts(screen), AppStart.runUntil(() -> AppStart.fragment(app.getSupportFragmentManager(), OrderHistoryDetailsPage.class) != null
                && texts(screen).contains("Oczekuje na płatność") && screen.findViewById(R.id.page_order_history_details_pay).getVisibility() == View.VISIBLE, 15));
        screen.findViewById(R.id.page_order_history_details_pay).performClick();
        assertTrue(orderId.equals(payUnpaidByMTransfer(app, CITY_BLOCKS)));
    }

    /** A guest fills the basket, logs in at checkout (Jan has addresses), picks UPS and his address, cash on delivery, orders. */
    static AppLibMainActivity placeOrder() throws InterruptedException {
        AppLibMainActivity activity = janToPayment(BLOCKS, "Płatność przy odbiorze");
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, "Płatność przy odbiorze"));
        assertTrue(texts(root), AppStart.runUntil(() -> texts(root).contains("Zamawiam z obowiązkiem zapłaty przy odbiorze"), 15));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        return activity;
    }

    /** A guest fills the basket with the product, logs in at checkout as Jan, picks UPS and his address, until the payment page offers the payment. */
    private static AppLibMainActivity janToPayment(String title, String payment) throws InterruptedException {
        AppLibMainActivity activity = basketToLogin(title);
        View root = activity.getWindow().getDecorView();
        ((FloatingLabelEditText) root.findViewById(R.id.page_login_without_register_mail)).setText("jan.kowalski@example.com");
        ((FloatingLabelEditText) root.findViewById(R.id.page_login_without_register_password)).setText("Haslo1234");
        root.findViewById(R.id.page_login_without_register_log).performClick();
        assertTrue(texts(root), AppStart.runUntil(() -> User.getInstance().isLoggedIn() && AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && texts(root).contains(title), 15));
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
                && texts(root).contains(payment), 15));
        return activity;
    }

    /**
     * The confirmation's button, once its purchase-tracking page has loaded (Robolectric's WebView loads none: the
     * test tells its client the page finished), restarts the app in a fresh task; the test starts it as Android would.
     */
    private static AppLibMainActivity leaveConfirmation(AppLibMainActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        WebView tracking = root.findViewById(R.id.analitic_webview);
        assertTrue(AppStart.runUntil(() -> Shadows.shadowOf(tracking).getLastLoadedUrl() != null, 10));
        Shadows.shadowOf(tracking).getWebViewClient().onPageFinished(tracking, Shadows.shadowOf(tracking).getLastLoadedUrl());
        assertTrue(root.findViewById(R.id.page_order_confirm_button).isClickable());
        root.findViewById(R.id.page_order_confirm_button).performClick();
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing() && restart != null && (restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        AppStart.close();
        return home();
    }

    /**
     * On the PayU page: "mTransfer" and pay. PayU took no money: the app shows the order's confirmation with the
     * failed-payment error over it. Returns the order's number.
     */
    private static String payUnpaidByMTransfer(AppLibMainActivity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), PayUFragment.class) != null
                && texts(root).contains("mTransfer"), 15));
        radio(root, "mTransfer").performClick();
        assertTrue(AppStart.runUntil(() -> root.findViewById(R.id.page_order_payment_payment_button).isEnabled(), 5));
        root.findViewById(R.id.page_order_payment_payment_button).performClick();
        Pattern number = Pattern.compile("Numer zamówienia: (\\d+)");
        boolean confirmed = AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderConfirmPage.class) != null
                && texts(root).contains(title) && number.matcher(texts(root)).find() && dialogTexts().contains(activity.getString(R.string.payment_status_error)), 20);
        assertTrue(texts(root) + dialogTexts(), confirmed);
        Matcher shown = number.matcher(texts(root));
        assertTrue(shown.find());
        return shown.group(1);
    }

    /**
     * The guest token of this process. The app keeps it in its preferences and builds its login client with it once
     * (RestEx2.getAuthClient), so a guest's basket moves into the account on login; Robolectric empties the
     * preferences between tests, so each test gets the token back as the app's process would.
     */
    private static String guestToken;

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
        if (guestToken != null) User.GUEST_TOKEN.setValue(guestToken);
    }

    /** The test's activity and dialogs closed; no user is left behind by a failed test. */
    @After
    public void tearDown() {
        guestToken = User.GUEST_TOKEN.getValue();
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

    /** From the start: the product into the basket, then "Koszyk", until the basket page shows its cart with the product. */
    private static AppLibMainActivity basket(String title) throws InterruptedException {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.clickText(root, title));
        addToBasket(activity, title);
        assertTrue(AppStart.clickText(root, "Koszyk"));
        assertTrue(texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class) != null
                && AppStart.fragment(activity.getSupportFragmentManager(), BasketPage.class).viewModel.getCart() != null
                && texts(root).contains(title), 15));
        return activity;
    }

    /** The basket with the product, then its order button, until the login-or-guest page shows. */
    private static AppLibMainActivity basketToLogin(String title) throws InterruptedException {
        AppLibMainActivity activity = basket(title);
        View root = activity.getWindow().getDecorView();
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

    /** Clicks the text in the dialogs still showing. */
    private static boolean clickInDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && AppStart.clickText(dialog.getWindow().getDecorView(), text)) return true;
        return false;
    }

    /** The WebView's request for a link the user taps in the page. */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The first line shown that holds the part. */
    private static String lineWith(View root, String part) {
        for (String line : texts(root).split("\n")) if (line.contains(part)) return line;
        return part;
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
