package com.mivivik.library.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormFragment;
import com.mivivik.library.Pages.CardBenefit.CrmCardBenefitPage;
import com.mivivik.library.Pages.CardBenefit.SmykBenefitsRegistered;
import com.mivivik.library.Pages.CardBenefit.couponsPage.CouponListPage;
import com.mivivik.library.Pages.FixAgreementsPage.FixAgreementsPage;
import com.mivivik.library.Pages.MenuPage.MenuPage;
import com.mivivik.library.Pages.OrdersHistory.OrderHistoryDetailsPage;
import com.mivivik.library.Pages.OrdersHistory.OrdersHistoryPage;
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataPage;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The account jobs (J8, J9, J10, J16, J17), each from the app's start against the stand-ins; a test that logs in logs out again. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String LINK = "acmeshop://app?page=";
    private static final String PASSWORD = "Haslo1234";
    private static AppLibMainActivity launched;

    /** J16 (guest part): the card tab of the nav bar opens the CRM card page with its login and register buttons. */
    @Test
    public void j16_guestCardTabShowsCrmCardPage() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        clickText(root, "Karta");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), CrmCardBenefitPage.class) != null
                && root.findViewById(R.id.page_card_benefit_button_login) != null, 15));
    }

    /** J16 (guest part): the CRM card page's close button pops the card page only, back to the account menu under it. */
    @Test
    public void j16_guestClosesCrmCardPageBackToTheMenu() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        clickText(root, "Konto");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), MenuPage.class) != null
                && texts(root).contains("Karta"), 15));
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        clickText(root, "Karta");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), CrmCardBenefitPage.class) != null, 15));
        root.findViewById(R.id.close_btn).performClick();
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), CrmCardBenefitPage.class) == null, 15));
        assertEquals(entries, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(AppStart.fragment(activity.getSupportFragmentManager(), MenuPage.class));
    }

    /** J8: register a new account, ask for a password reminder, log in from the account tab, log out from the menu. */
    @Test
    public void j8_registerRemindLoginLogout() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        String email = "nowy" + System.nanoTime() + "@example.com";
        register(activity, email);

        clickText(root, "Przypomnij hasło");
        assertTrue(texts(root), until(() -> root.findViewById(R.id.template_form_4_remind_content_view) != null, 15));
        ((InputEditTextView) root.findViewById(R.id.l_email)).setText(email);
        root.findViewById(R.id.l_button_action).performClick();
        assertTrue(until(() -> root.findViewById(R.id.template_form_4_remind_link_sent_view).getVisibility() == View.VISIBLE, 15));

        open(activity, LINK + "home");
        assertTrue(until(() -> texts(root).contains("Wszystkie kategorie"), 15));
        clickText(root, "Konto");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), MenuPage.class) != null, 15));
        clickSpan(root.findViewById(R.id.menu_page_login_and_register), activity.getString(R.string.login_button));
        logIn(activity, "jan.kowalski@example.com");
        logOut(activity);
    }

    /** J9: a new user's personal data shows, a consent change is saved, then the account is deleted, which logs out. */
    @Test
    public void j9_personalDataSaveAndDeleteAccount() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        String email = "dane" + System.nanoTime() + "@example.com";
        register(activity, email);
        logIn(activity, email);

        open(activity, LINK + "my_data");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), PersonalDataPage.class) != null
                && email.equals(((InputEditTextView) root.findViewById(R.id.page_personal_data_email_input)).getText()), 15));
        CheckBoxRegister sms = root.findViewById(R.id.page_personal_data_consent_sms);
        sms.setStatusChecked(true);
        root.findViewById(R.id.page_personal_data_save_changes).performClick();
        assertTrue(texts(root), until(() -> texts(root).contains(activity.getString(R.string.message_account_updated)), 15));

        root.findViewById(R.id.page_personal_data_remove_account).performClick();
        assertTrue(until(() -> dialogTexts().contains(activity.getString(R.string.yes)), 5));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.yes));
        assertTrue(until(() -> !User.getInstance().isLoggedIn() && activity.isFinishing(), 15));
    }

    /** J10: from the account tab to the orders history, then an order's details with its products. */
    @Test
    public void j10_ordersHistoryAndDetails() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        logInFromLink(activity, "jan.kowalski@example.com");
        clickText(root, "Konto");
        assertTrue(until(() -> AppStart.fragment(activity.getSupportFragmentManager(), MenuPage.class) != null, 15));
        root.findViewById(R.id.menu_page_orders).performClick();
        assertTrue(AppStart.fragment(activity.getSupportFragmentManager(), OrdersHistoryPage.class) + texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrdersHistoryPage.class) != null
                && texts(root).contains("1000001"), 15));
        clickText(root, "1000001");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), OrderHistoryDetailsPage.class) != null
                && texts(root).contains("Klocki"), 15));
        logOut(activity);
    }

    /** J16 (logged in): the card tab opens the CMS page card_benefit_registered with the user's card; the coupons link lists the vouchers. */
    @Test
    public void j16_loggedInCardTabShowsCardAndCoupons() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        logInFromLink(activity, "jan.kowalski@example.com");
        clickText(root, "Karta");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), SmykBenefitsRegistered.class) != null
                && texts(root).replace(" ", "").contains("2900000010017"), 20));
        open(activity, LINK + "coupon_list");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), CouponListPage.class) != null
                && texts(root).contains("V1001020"), 15));
    }

    /**
     * J17: a user whose consents need confirming gets the consents page right after logging in; she leaves the
     * program, ticks all consents and confirms; her next login goes straight on.
     */
    @Test
    public void j17_unconfirmedConsentsAreConfirmedOnTheConsentsPage() throws Exception {
        AppLibMainActivity activity = home();
        View root = root(activity);
        logInFromLink(activity, "anna.nowak@example.com");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), FixAgreementsPage.class) != null, 15));
        tick(root, R.id.page_fix_agreements_smyk_program_no);
        assertTrue(until(() -> dialogTexts().contains(activity.getString(R.string.confirm_leave_smyk_program)), 5));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.confirm_leave_smyk_program), true));
        tick(root, R.id.page_fix_agreements_accept_all_checkbox);
        ((InputEditTextView) root.findViewById(R.id.page_fix_agreements_phone_number_input)).setText("600300400");
        root.findViewById(R.id.page_fix_agreements_confirm).performClick();
        assertTrue(texts(root) + dialogTexts(), until(() -> dialogTexts().contains(activity.getString(R.string.thank_you_for_updating_data)), 15));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ok), true));
        assertTrue(texts(root), until(() -> texts(root).contains("Wszystkie kategorie"), 15));
        logOut(activity);
        AppStart.close();

        AppLibMainActivity next = home();
        logInFromLink(next, "anna.nowak@example.com");
        assertFalse(until(() -> AppStart.fragment(next.getSupportFragmentManager(), FixAgreementsPage.class) != null, 5));
        logOut(next);
    }

    @Before
    public void log() {
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
    }

    /** Closes the test's activity; a test that ends logged in (J16) or failed so leaves no user behind. */
    @After
    public void tearDown() {
        launched = null;
        if (User.getInstance().isLoggedIn()) User.getInstance().clearAll();
        AppStart.close();
    }

    // ------------------------------------------------------------------ helpers

    /** AppStart.runUntil with the main looper's clock going on, so that the app's delayed tasks run too. */
    private static boolean until(BooleanSupplier done, int seconds) throws InterruptedException {
        return AppStart.runUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, seconds);
    }

    private static AppLibMainActivity home() throws InterruptedException {
        assertFalse("a test before left a user logged in", User.getInstance().isLoggedIn());
        AppLibMainActivity activity = launched = AppStart.launch(null);
        View root = root(activity);
        assertTrue(texts(root), until(() -> texts(root).contains("Koszyk") && texts(root).contains("Wszystkie kategorie"), 30));
        return activity;
    }

    /** The account tab, its register link, the register form filled in and sent; the activation-link info closed. */
    private static void register(AppLibMainActivity activity, String email) throws InterruptedException {
        View root = root(activity);
        clickText(root, "Konto");
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), MenuPage.class) != null, 15));
        clickSpan(root.findViewById(R.id.menu_page_login_and_register), activity.getString(R.string.register_button));
        assertTrue(texts(root), until(() -> root.findViewById(R.id.l_password_repeat) != null, 15));
        ((InputEditTextView) root.findViewById(R.id.l_email)).setText(email);
        ((InputEditTextView) root.findViewById(R.id.l_password)).setText(PASSWORD);
        ((InputEditTextView) root.findViewById(R.id.l_password_repeat)).setText(PASSWORD);
        ((CheckBoxRegister) root.findViewById(R.id.l_term_a1)).setStatusChecked(true);
        root.findViewById(R.id.l_button_action).performClick();
        assertTrue(texts(root), until(() -> root.findViewById(R.id.l_login) != null, 15));
        assertTrue(dialogTexts(), until(() -> dialogTexts().contains("link aktywacyjny"), 10));
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static void logInFromLink(AppLibMainActivity activity, String email) throws InterruptedException {
        open(activity, LINK + "login");
        logIn(activity, email);
    }

    /** On the login form: types the credentials and sends them. */
    private static void logIn(AppLibMainActivity activity, String email) throws InterruptedException {
        View root = root(activity);
        assertTrue(texts(root), until(() -> AppStart.fragment(activity.getSupportFragmentManager(), FormFragment.class) != null
                && root.findViewById(R.id.l_login) != null && root.findViewById(R.id.l_button_action).hasOnClickListeners(), 15));
        texts(root);
        AppStart.type(root.findViewById(R.id.l_login), email);
        AppStart.type(root.findViewById(R.id.l_password), PASSWORD);
        root.findViewById(R.id.l_button_action).performClick();
        assertTrue(texts(root) + dialogTexts(), until(() -> User.getInstance().isLoggedIn(), 15));
        until(() -> false, 2);
    }

    /**
     * Home through the nav bar's "Start" (or the top bar's logo on a page without the nav bar), then the top bar's menu
     * button and its "Wyloguj": the app logs out and restarts its activity.
     */
    private static void logOut(AppLibMainActivity activity) throws InterruptedException {
        View root = root(activity);
        boolean navBar = root.findViewById(R.id.modules_bottom).findViewById(R.id.l_button_container_1) != null;
        button(root, navBar ? R.id.modules_bottom : R.id.modules_top, navBar ? R.id.l_button_container_1 : R.id.l_button_container_2).performClick();
        assertTrue(texts(root), until(() -> texts(root).contains("Wszystkie kategorie"), 15));
        button(root, R.id.modules_top, R.id.l_button_container_1).performClick();
        assertTrue(texts(root), until(() -> texts(root).contains("Wyloguj"), 10));
        clickText(root, "Wyloguj");
        assertTrue(texts(root), until(() -> !User.getInstance().isLoggedIn() && activity.isFinishing(), 15));
    }

    /** A button of the navigation bar in the layer (the top bar's menu and logo). */
    private static View button(View root, int layer, int container) {
        ViewGroup button = root.findViewById(layer).findViewById(container);
        assertNotNull(button);
        return button.getChildAt(0);
    }

    /** A deep link handed to the running app, as the system does for its singleTask activity. */
    private static void open(AppLibMainActivity activity, String link) {
        Intent intent = new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", link);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
    }

    private static View root(AppLibMainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lays the window out (the looper runs no frames), then its texts. */
    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppStart.texts(root);
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : AppStart.texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the visible view that shows the text (or contains it), or its nearest ancestor that takes clicks. */
    private static void clickText(View root, String text) {
        assertTrue(text + " not on screen:\n" + texts(root), click(root, text, true));
        ShadowLooper.idleMainLooper();
    }

    private static boolean click(View view, String text, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v.performClick();
            return false;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text, visibleOnly)) return true;
        return false;
    }

    /** Taps the checkbox's box. */
    private static void tick(View root, int id) {
        root.findViewById(id).findViewById(R.id.view_register_checkbox_image).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the link span of the text view that covers the text. */
    private static void clickSpan(TextView view, String text) {
        assertNotNull(view);
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text.trim());
        assertTrue(spanned.toString(), at >= 0);
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertTrue(spanned.toString(), spans.length > 0);
        spans[0].onClick(view);
        ShadowLooper.idleMainLooper();
    }
}
