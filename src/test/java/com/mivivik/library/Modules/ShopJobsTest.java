package com.mivivik.library.Modules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Modules.MiviVikProduct.availability.AvailabilityDialog;
import com.mivivik.library.Modules.MiviVikProduct.reviews.list.ReviewsDialogFragment;
import com.mivivik.library.Modules.GridAlternate.products.GridWithFiltersFragment;
import com.mivivik.library.Custom.filtering.page.FilterPage;
import com.mivivik.library.Custom.filtering.page.SortPage;
import com.mivivik.library.Pages.CategoryPage.CategoryPage;
import com.mivivik.library.Pages.SearchPage.SearchPage;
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

/** The shop jobs J3 search, J4 categories and product list with its sort and filter, J5 product details, J13 availability in stores and J20 reviews, each from the app's start. */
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

    /** J3: home's search bar opens the search page with the recommended searches; typing gives suggestions, submitting shows the results. */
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
