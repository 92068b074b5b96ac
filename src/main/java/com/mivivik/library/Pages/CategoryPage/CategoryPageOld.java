/*
 * Shows categories and filters through CategoriesAndFiltersView, built from a fixed config rather
 * than from fragment arguments. While that view reports loading, a blocking progress dialog is
 * shown, and it is cancelled when loading ends or the view is destroyed. A button click reports
 * the current category path and opens search results for the active category taken from the
 * already parsed URL. The view also tells the page whether a child category is selected, which
 * decides if a given button is visible.
 */
package com.mivivik.library.Pages.CategoryPage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersParser;
import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersView;
import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersViewModel;
import com.mivivik.library.Custom.filtering.page.model.ICategory;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;

import java.util.List;

public class CategoryPageOld extends BasePageFragment implements CategoriesAndFiltersView.Listener {
    private static final String TAG = "CategoryPage";
    private static final String FROM_CATEGORY = "FROM_CATEGORY";
    /**
     * Holds at most one progress dialog; it is cancelled before being replaced and when the view
     * is destroyed.
     */
    private ProgressDialog dialog;
    private CategoriesAndFiltersView categoriesAndFiltersView;

    public static CategoryPageOld newInstance() {
        return new CategoryPageOld();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.page_category, container, false);
        findViews(mView);
        NavBarUtils.on(this).setBottomBar().setMenu().commit();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created fresh in every onViewCreated with three nulls and true, so nothing from a
        // previous instance carries over.
        CategoriesAndFiltersViewModel.Config config = new CategoriesAndFiltersViewModel.Config(null, null, null, true);
        categoriesAndFiltersView.create(this, config);
        categoriesAndFiltersView.setListener(this);
    }

    @Override
    public void loadingCategoriesAndFilters(boolean state) {
        if (state) {
            // Cancels the current dialog first, because reassigning the field would otherwise lose
            // the only reference to a dialog that is still showing.
            Tools.cancel(dialog);
            // Indeterminate dialog with no title, built with the context from Tools.
            dialog = ProgressDialog.show(Tools.getContext(), null,
                    context.getString(R.string.progress_dialog_text), true);
        } else Tools.cancel(dialog);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the dialog does not stay on screen after the page's view is
        // gone.
        Tools.cancel(dialog);
        super.onDestroyView();
    }

    @Override
    public void onButtonClick(View button, String link, CategoriesAndFiltersParser.ParsedUrl parsedUrl) {
        // Only the parsed URL is forwarded, as the active category for list modules plus the
        // caller tag; the link string itself is not sent.
        List<ICategory> path = categoriesAndFiltersView.getCategoryPath();
        Tools.getReporter().reportCategorySelection(path);
        ActionBank.wrap(new ActionPageSpecial(SpecialPage.SearchResults)
                .addModuleParam("category", parsedUrl.getActiveCategory(), ModuleType.listTypes())
                .addParam("caller_sid", FROM_CATEGORY)
        ).onClick(button);
    }

    @Override
    public void hasSelectedChildCategory(View button, boolean has) {
        // Shows the button when a child category is selected and hides it otherwise.
        UI.visible(button, has);
    }

    private void findViews(View mView) {
        categoriesAndFiltersView = mView.findViewById(R.id.page_category_categories_and_filters_view);
    }

    @Override
    public SpecialPage specialPage() {
        return SpecialPage.Categories;
    }
}
