package com.mivivik.library.Modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.modals.DeliveryModalFragment;
import com.mivivik.library.Core.modals.PartnerModalFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormFragment;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Modules.MiviVikProduct.availability.AvailabilityDialog;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.SizeChooserDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.MiviVikNavigation.fragments.MiviVikNavigationSearchFragment;
import com.mivivik.library.Modules.MiviVikProduct.reviews.list.ReviewsDialogFragment;
import com.mivivik.library.Modules.SearchBar.dialog.SearchBarDialogFragment;
import com.mivivik.library.Modules.GridAlternate.products.GridWithFiltersFragment;
import com.mivivik.library.Custom.filtering.page.FilterPage;
import com.mivivik.library.Custom.filtering.page.SortPage;
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage;
import com.mivivik.library.Pages.CategoryPage.CategoryPage;
import com.mivivik.library.Pages.SearchPage.SearchPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;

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

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** The shop jobs J3 search, J4 categories and product list with its sort and filter, J5 product details, J13 availability in stores and J20 reviews (adding one), each from the app's start. */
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

    /**
     * J3: home's search bar opens the search page with the recommended searches; typing gives suggestions, submitting shows the results;
     * the results page's search bar opens the search dialog, whose suggestions come from the autocomplete lookup, and a phrase
     * searched there replaces the results with its own first page, though the grid has already asked for its next page.
     */
    @Test
    public void j3_searchWithSuggestions() throws Exception {
        AppLibMainActivity activity = home();
        activity.getWindow().getDecorView().findViewById(R.id.search_overlay).performClick();
        boolean open = AppStart.runUntil(() -> shown(fragmentView(activity, SearchPage.class)).contains("bluza dino"), 15);
        assertTrue(shown(activity.getWindow().getDecorView()), open);
        View page = fragmentView(activity, SearchPage.class);
        ((EditText) page.findViewById(R.id.mod_search_content)).setText("lalk");
        assertTrue(shown(page), AppStart.runUntil(() -> shown(page).contains("Lalka Zosia z akcesoriami") && !shown(page).contains("bluza dino"), 15));
        page.findViewById(R.id.l_search_aws_text).performClick();
        boolean results = AppStart.runUntil(() -> Page.pageId() == 7
                && shown(fragmentView(activity, GridWithFiltersFragment.class)).contains("Lalka Zosia z akcesoriami")
                && !shown(fragmentView(activity, GridWithFiltersFragment.class)).contains("Klocki Maluch Farma"), 20);
        assertTrue(shown(activity.getWindow().getDecorView()), results);
        fragmentView(activity, MiviVikNavigationSearchFragment.class).findViewById(R.id.search_overlay).performClick();
        String tag = SearchBarDialogFragment.class.getSimpleName(); // an overlay of the platform's fragment manager
        assertTrue(AppStart.runUntil(() -> activity.getFragmentManager().findFragmentByTag(tag) != null
                && activity.getFragmentManager().findFragmentByTag(tag).getView() != null, 10));
        View dialog = activity.getFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) dialog.findViewById(R.id.mod_search_content)).setText("kolor");
        assertTrue(shown(dialog), AppStart.runUntil(() -> shown(dialog).contains("Kolorowanka Zwierzaki"), 15));
        ((EditText) dialog.findViewById(R.id.mod_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shown(activity.getWindow().getDecorView()), AppStart.runUntil(() -> {
            String list = shown(fragmentView(activity, GridWithFiltersFragment.class));
            return list.contains("Kolorowanka Zwierzaki") && list.indexOf("Kolorowanka Zwierzaki") == list.lastIndexOf("Kolorowanka Zwierzaki")
                    && !list.contains("Lalka Zosia z akcesoriami");
        }, 20));
    }

    /**
     * J4: home's "Wszystkie kategorie" opens the categories; a category's sub-category opens its product list, which the
     * sort "Cena rosnąco" reorders; its filter chip "Marka" opens the filter page, where a brand narrows the list (the
     * tile left, without a promotion, shows its price).
     */
    @Test
    public void j4_categoriesProductListSortedAndFiltered() throws Exception {
        AppLibMainActivity activity = home();
        assertTrue(AppStart.clickText(activity.getWindow().getDecorView(), "Wszystkie kategorie"));
        boolean open = AppStart.runUntil(() -> shown(fragmentView(activity, CategoryPage.class)).contains("Ubranka"), 15);
        assertTrue(shown(activity.getWindow().getDecorView()), open);
        assertTrue(AppStart.clickText(fragmentView(activity, CategoryPage.class), "Książki"));
        assertTrue(AppStart.runUntil(() -> shown(fragmentView(activity, CategoryPage.class)).contains("Edukacyjne"), 15));
        assertTrue(AppStart.clickText(fragmentView(activity, CategoryPage.class), "Edukacyjne"));
        String encyclopedia = "Moja pierwsza encyklopedia", colouring = "Kolorowanka Zwierzaki";
        assertTrue(shown(activity.getWindow().getDecorView()), AppStart.runUntil(() -> {
            String list = shown(fragmentView(activity, GridWithFiltersFragment.class));
            return list.contains(colouring) && list.indexOf(encyclopedia) >= 0 && list.indexOf(encyclopedia) < list.indexOf(colouring) && !list.contains("Bajki na dobranoc");
        }, 20));
        fragmentView(activity, GridWithFiltersFragment.class).findViewById(R.id.page_sort_spinner).performClick();
        assertTrue(AppStart.runUntil(() -> AppStart.clickText(fragmentView(activity, SortPage.class), "Cena rosnąco"), 15));
        assertTrue(shown(activity.getWindow().getDecorView()), AppStart.runUntil(() -> {
            String list = shown(fragmentView(activity, GridWithFiltersFragment.class));
            return list.contains(encyclopedia) && list.indexOf(colouring) >= 0 && list.indexOf(colouring) < list.indexOf(encyclopedia);
        }, 20));
        assertTrue(AppStart.runUntil(() -> AppStart.clickText(fragmentView(activity, GridWithFiltersFragment.class), "Marka"), 15));
        assertTrue(shown(activity.getWindow().getDecorView()), AppStart.runUntil(() -> AppStart.clickText(fragmentView(activity, FilterPage.class), "Kredka"), 15));
        assertTrue(AppStart.clickText(fragmentView(activity, FilterPage.class), "Pokaż produkty"));
        assertTrue(shown(activity.getWindow().getDecorView()), AppStart.runUntil(() -> {
            String list = shown(fragmentView(activity, GridWithFiltersFragment.class));
            return list.contains(colouring) && list.contains("12,99") && !list.contains(encyclopedia);
        }, 20));
    }

    /** J5: a product link opens the product page with the product's details from the shop API. */
    @Test
    public void j5_productDetails() throws Exception {
        AppLibMainActivity activity = product("5901003", "Lalka Zosia z akcesoriami");
        String texts = AppStart.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Lalka Zosia z akcesoriami"));
    }

    /** J5: the product page's size chooser, recreated by the system while it shows (a rotation), lists the sizes again. */
    @Test
    public void j5_sizeChooserListsTheSizesAgainAfterRotation() {
        ProductResponse product = RestEx2.getGson().fromJson("{\"productSku\": \"590200102\", \"variants\": ["
                + "{\"variant\": {\"productSku\": \"590200101\", \"size\": \"98\", \"color\": \"zielony\", \"inStock\": true}},"
                + "{\"variant\": {\"productSku\": \"590200102\", \"size\": \"104\", \"color\": \"zielony\", \"inStock\": true}}]}", ProductResponse.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SizeChooserDialog(product.getVariants(), product).show(host.get().getSupportFragmentManager(), "sizes");
        ShadowLooper.idleMainLooper();
        host.recreate();
        SizeChooserDialog dialog = AppStart.fragment(host.get().getSupportFragmentManager(), SizeChooserDialog.class);
        assertTrue(dialog != null && ((RecyclerView) dialog.requireView().findViewById(R.id.l_sizes_recyclerview)).getAdapter().getItemCount() == 2);
    }

    /** J5: the product's empty-description notice, recreated by the system while it shows (a rotation), shows its text and button again. */
    @Test
    public void j5_emptyDescriptionNoticeShowsItsTextAgainAfterRotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        InfoDialog.create().setMessage(R.string.product_empty_description).setPositive(R.string.ok, null).show(host.get().getFragmentManager(), "info");
        ShadowLooper.idleMainLooper();
        host.recreate();
        String texts = AppStart.texts(((InfoDialog) host.get().getFragmentManager().findFragmentByTag("info")).getDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("Brak opisu produktu") && texts.contains("OK"));
    }

    /** J5: the delivery modal of a partner's product, restored from its saved state after the app's process ended, shows the partner's delivery. */
    @Test
    public void j5_deliveryModalRestoredFromItsSavedStateShowsThePartnersDelivery() throws Exception {
        FragmentActivity activity = restored(DeliveryModalFragment.newInstance("590100601", "1", 249.0, "", true));
        assertTrue(AppStart.runUntil(() -> shows(activity, DeliveryModalFragment.class, "Rowerki Partner Sp. z o.o."), 20));
    }

    /** J5: the delivery modal, recreated with its kept view model by a rotation, shows the delivery it had loaded again. */
    @Test
    public void j5_deliveryModalShowsItsDeliveryAgainAfterRotation() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeliveryModalFragment.newInstance("590100601", "1", 249.0, "", true).show(host.get().getSupportFragmentManager(), "modal");
        assertTrue(AppStart.runUntil(() -> shows(host.get(), DeliveryModalFragment.class, "Rowerki Partner Sp. z o.o."), 20));
        host.recreate();
        assertTrue(AppStart.runUntil(() -> shows(host.get(), DeliveryModalFragment.class, "Rowerki Partner Sp. z o.o."), 10));
    }

    /** J5: the partner modal, restored from its saved state after the app's process ended, shows the product's partner. */
    @Test
    public void j5_partnerModalRestoredFromItsSavedStateShowsThePartner() throws Exception {
        FragmentActivity activity = restored(PartnerModalFragment.newInstance("590100601"));
        assertTrue(AppStart.runUntil(() -> shows(activity, PartnerModalFragment.class, "779-123-45-67"), 20));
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

    /**
     * J20: the add-review form (link add_review) refuses a review without text with its own message and sends nothing;
     * with a rating, a title and a text it sends the review, and the product page's reviews page then lists it among the product's reviews;
     * the reviews page's add button opens the product's review page.
     */
    @Test
    public void j20_reviews() throws Exception {
        AppLibMainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        open(activity, "add_review&caller_sid=5901001");
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> fragmentView(activity, FormFragment.class).findViewById(R.id.l_stars) != null, 20));
        View form = fragmentView(activity, FormFragment.class);
        ((InputEditTextView) form.findViewById(R.id.l_title)).setText("Świetna zabawa");
        sent("/api/forms/review");
        form.findViewById(R.id.l_button_action).performClick();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.texts(root).contains("Wpisz treść opinii"), 5));
        assertFalse(sent("/api/forms/review"));
        ((ViewGroup) form.findViewById(R.id.l_stars)).getChildAt(3).performClick();
        ((InputEditTextView) form.findViewById(R.id.l_review)).setText("Córka buduje całe miasto.");
        form.findViewById(R.id.l_button_action).performClick();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Dziękujemy za opinię!"), 15));
        ShadowDialog.getLatestDialog().dismiss();
        product(activity, "5901001", "Klocki konstrukcyjne Miasto 250 el.");
        root.findViewById(R.id.l_revs_header).performClick();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), ReviewsDialogFragment.class) != null
                && AppStart.texts(root).contains("Syn buduje codziennie, klocki dobrze się łączą.") && AppStart.texts(root).contains("Świetna zabawa: Córka buduje całe miasto."), 20));
        root.findViewById(R.id.l_add_review).performClick();
        assertTrue(AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), AuthorizedWebviewPage.class) != null
                && AppStart.fragment(activity.getSupportFragmentManager(), AuthorizedWebviewPage.class).getView() != null, 10));
        WebView web = AppStart.fragment(activity.getSupportFragmentManager(), AuthorizedWebviewPage.class).requireView().findViewById(R.id.dialog_webview_container);
        // Robolectric's WebView loads no page: the test reads the page it was given
        String page = new String(new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Klocki konstrukcyjne Miasto 250 el."));
    }

    private AppLibMainActivity home() throws InterruptedException {
        controller = Robolectric.buildActivity(AppLibMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppLibMainActivity.class)).setup();
        AppLibMainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> Page.pageId() == 1 && AppStart.texts(root).contains("Wszystkie kategorie"), 30));
        return activity;
    }

    private AppLibMainActivity product(String sku, String title) throws InterruptedException {
        return product(home(), sku, title);
    }

    /** A product link handed to the running app, which shows the product's page. */
    private AppLibMainActivity product(AppLibMainActivity activity, String sku, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        open(activity, "product_page&caller_sid=" + sku);
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.fragment(activity.getSupportFragmentManager(), MiviVikProductFragment.class) != null
                && AppStart.texts(root).contains(title), 20));
        return activity;
    }

    /** A link handed to the running app (as the system does for its singleTask activity). */
    private static void open(AppLibMainActivity activity, String page) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", LINK + page));
    }

    /** A new activity restored from the saved state of one that showed the dialog, as after the end of the app's process. */
    private static FragmentActivity restored(DialogFragment dialog) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        dialog.show(host.get().getSupportFragmentManager(), "modal");
        ShadowLooper.idleMainLooper();
        Bundle state = new Bundle();
        host.saveInstanceState(state).pause().stop().destroy();
        return Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
    }

    private static boolean shows(FragmentActivity activity, Class<? extends Fragment> type, String text) {
        Fragment f = AppStart.fragment(activity.getSupportFragmentManager(), type);
        return f != null && f.getView() != null && AppStart.texts(f.getView()).contains(text);
    }

    /** Whether the app called the path since the last look: the stand-ins' server keeps every request it answered until taken. */
    private static boolean sent(String path) throws InterruptedException {
        boolean found = false;
        for (RecordedRequest r; (r = AppStart.servers().takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) found |= path.equals(r.getRequestUrl().encodedPath());
        return found;
    }

    /** The view of the app's last shown fragment of the type (pages may stay added under the one on top), or a detached view when there is none. */
    private static View fragmentView(AppLibMainActivity activity, Class<? extends Fragment> type) {
        Fragment f = shownFragment(activity.getSupportFragmentManager(), type);
        return f != null ? f.getView() : new View(activity);
    }

    private static Fragment shownFragment(FragmentManager manager, Class<? extends Fragment> type) {
        Fragment found = null;
        for (Fragment f : manager.getFragments()) {
            if (!f.isAdded() || f.isHidden() || f.getView() == null || !f.getView().isShown()) continue;
            if (type.isInstance(f)) found = f;
            Fragment child = shownFragment(f.getChildFragmentManager(), type);
            if (child != null) found = child;
        }
        return found;
    }

    /** The texts shown under the view after a layout pass of its window (the looper draws no frames on its own). */
    private static String shown(View view) {
        if (!view.isAttachedToWindow()) return "";
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return AppStart.texts(view);
    }
}
