/*
 * Shows the category and filter picker as a page and hands the accepted choice back to the caller.
 * newInstance puts the Filtering state, menu, URL, reset URL and origin flag into the arguments
 * and sets the listener on the event. onCreate restores Filtering and the flag, and onViewCreated
 * builds the CategoriesAndFiltersView from the strings. When the view's button fires, the selected
 * filters go into Filtering's selection, that selection is posted with the parsed output URL, and
 * the page goes back.
 */
package com.mivivik.library.Custom.filtering.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Custom.filtering.Filtering;
import com.mivivik.library.Custom.filtering.SelectionAccepted;
import com.mivivik.library.Custom.filtering.model.FilterKey;
import com.mivivik.library.Custom.filtering.model.IFetchFilters;
import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.List;

import org.parceler.Parcels;

public class FilterPage extends BasePageFragment implements IFetchFilters, CategoriesAndFiltersView.Listener {
    /**
     * Argument keys; onCreate and onViewCreated read the values back under these same names.
     */
    private static final String FILTER = "pickedFilter";
    private static final String MENU_TO_OPEN = "MENU_TO_OPEN";
    private static final String URL = "URL";
    private static final String RESET_URL = "RESET_URL";
    private static final String FROM_CATEGORY_PAGE = "from_category_page";

    private SimpleNavigationBar simpleNavigationBar;
    private CategoriesAndFiltersView categoriesAndFiltersView;
    private ProgressDialog dialog;

    /**
     * Delivers the accepted selection and URL to the listener passed to newInstance.
     */
    private Event<SelectionAccepted> selectionAcceptedEvent = new Event<>(SelectionAccepted.class, true);

    private Filtering filtering;
    /**
     * True when opened from the category page; the reset button then keeps the chosen category.
     */
    private boolean fromCategory = false;

    public static FilterPage newInstance(Filtering filtering, SelectionAccepted selectionAccepted, String menuToOpen, String url, String resetUrl, boolean fromCategory) {
        FilterPage filterPage = new FilterPage();
        // Wrapped with Parceler so the Filtering state fits in the argument bundle; onCreate
        // unwraps it.
        filterPage.addArgumentParcelable(FILTER, Parcels.wrap(Filtering.class, filtering));
        filterPage.addArgumentString(MENU_TO_OPEN, menuToOpen);
        filterPage.addArgumentString(URL, url);
        filterPage.addArgumentString(RESET_URL, resetUrl);
        filterPage.addArgumentBoolean(FROM_CATEGORY_PAGE, fromCategory);
        filterPage.selectionAcceptedEvent.setListener(selectionAccepted);
        return filterPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filtering = Parcels.unwrap(getArgumentParcelable(FILTER));

        fromCategory = getArgumentBoolean(FROM_CATEGORY_PAGE, false);
    }

    @Override
    public void hasSelectedChildCategory(View buttonView, boolean addFiltersGroup) {
        //do nothing
    }

    @Override
    public void onButtonClick(View buttonView, String categoryPath, CategoriesAndFiltersParser.ParsedUrl parsedCategoriesAndFilters) {
        // Order matters: the selected filters are stored before posting because the listener
        // receives filtering.getSelection(), and navigation back comes last, after the result is
        // posted.
        Tools.getReporter().reportCategorySelection(categoriesAndFiltersView.getCategoryPath());
        filtering.getSelection().setFilters(categoriesAndFiltersView.getSelectedFilters());
        selectionAcceptedEvent.post().onSelectionAccepted(filtering.getSelection(), parsedCategoriesAndFilters.getOutputUrl());
        NavigationRequest.goBack().go();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_filter_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because setListeners and create below use them.
        findViews(view);
        NavBarUtils.on(this).setBottomBar().setMenu().commit();
        setListeners();
        String menuToOpen = getArgumentString(MENU_TO_OPEN, null);
        String url = getArgumentString(URL, null);
        String resetUrl = getArgumentString(RESET_URL, null);
        // Arguments that were never set arrive as null and go into the config unchanged.
        CategoriesAndFiltersViewModel.Config config = new CategoriesAndFiltersViewModel.Config(menuToOpen, url, resetUrl, false);
        categoriesAndFiltersView.create(this, config);
        // Routes the view's button, loading and child-category callbacks to this page.
        categoriesAndFiltersView.setListener(FilterPage.this);
    }

    @Override
    public void loadingCategoriesAndFilters(boolean loadingCategoriesAndFilters) {
        // true cancels any dialog still shown and shows a new one, and false cancels the latest
        // one.
        if (loadingCategoriesAndFilters) {
            Tools.cancel(dialog);
            dialog = ProgressDialog.show(Tools.getContext(), null, context.getString(R.string.progress_dialog_text), true);
        } else {
            Tools.cancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any open progress dialog so it does not outlive the page's view.
        Tools.cancel(dialog);
        super.onDestroyView();
    }

    @Override
    public void onFiltersFetching(boolean success, Filtering mFilters, List<FilterKey> filterKeys, List<SortElement> sortElements) {
        //do nothing
    }


    private void findViews(View mView) {
        simpleNavigationBar = (SimpleNavigationBar) mView.findViewById(R.id.product_filter_top_bar);
        categoriesAndFiltersView = (CategoriesAndFiltersView) mView.findViewById(R.id.page_filters_categories_and_filters);
    }

    private void setListeners() {
        // Top-bar reset: when opened from the category page, everything but the category is
        // cleared; otherwise only the filters are reset.
        simpleNavigationBar.setResetListener(v -> {
            if(fromCategory){
                categoriesAndFiltersView.resetExceptCategory();
            } else {
                categoriesAndFiltersView.resetFilters();
            }
        });
    }
}
