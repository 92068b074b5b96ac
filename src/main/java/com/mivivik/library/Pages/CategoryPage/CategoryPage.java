/*
 * Shows one level of a category tree through CategoriesView, using a CategoriesViewModel.Config
 * that newInstance stores in the fragment arguments. onCreate must unwrap that config before
 * onViewCreated hands it to CategoriesView.create. A tapped category with no children is appended
 * to the view's path and its link is sent to search results. A category with children instead
 * opens a new CategoryPage built from that category, its children and the current path. Focusing
 * the search bar opens the search page, and tapping the root category goes back.
 */
package com.mivivik.library.Pages.CategoryPage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersParser;
import com.mivivik.library.Custom.filtering.page.CategoriesView;
import com.mivivik.library.Custom.filtering.page.CategoriesViewModel;
import com.mivivik.library.Custom.filtering.page.model.ICategoryNew;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;

import java.util.List;

import org.parceler.Parcels;

public class CategoryPage extends BasePageFragment implements CategoriesView.Listener {
    private static final String CATEGORIES_CONFIG = "CategoriesConfig";
    private static final String TAG = "CategoryPage";
    /**
     * Sent as the "caller_sid" parameter so the search results page is told the request came from
     * here.
     */
    private static final String FROM_CATEGORY = "FROM_CATEGORY";
    private TextView searchAwsIcon;
    private EditText categoriesSearchBar;
    private CategoriesView categoriesView;
    /**
     * Filled in onCreate from the arguments and passed unchanged to CategoriesView.create in
     * onViewCreated.
     */
    private CategoriesViewModel.Config config;

    /**
     * Sets no arguments, so no config entry is stored for onCreate to read.
     */
    public static CategoryPage newInstance() {
        return new CategoryPage();
    }

    /**
     * The config is wrapped with Parceler and kept in the arguments bundle, which Android restores
     * when the fragment is recreated, so the same tree level comes back.
     */
    public static CategoryPage newInstance(CategoriesViewModel.Config categoriesConfig) {
        CategoryPage page = new CategoryPage();
        Bundle b = new Bundle();
        b.putParcelable(CATEGORIES_CONFIG, Parcels.wrap(categoriesConfig));
        page.setArguments(b);
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate because onViewCreated runs later and already needs this value.
        config = Parcels.unwrap(getArgumentParcelable(CATEGORIES_CONFIG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_categories, container, false);
        findViews(view);

        // Sets up the navigation bar for this page with the bottom bar and the menu.
        NavBarUtils.on(this).setBottomBar().setMenu().commit();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoriesView.setListener(this);
        // The filter button is looked up in this page's layout and handed to CategoriesView along
        // with this page and the config.
        categoriesView.create(this, config, view.findViewById(R.id.page_category_button_filter));
    }

    @Override
    public void onButtonClick(View button, String link) {
        // Goes through the same path as a leaf category tap, so a null or empty link does nothing.
        onCategoryChosen(button, link);
    }

    private void findViews(View mView) {
        categoriesView = mView.findViewById(R.id.page_category_categories_view);
        categoriesSearchBar = mView.findViewById(R.id.mod_search_content);
        searchAwsIcon = mView.findViewById(R.id.l_search_aws_text);
        // Loads the icon font from assets each time views are found, so the search icon text draws
        // as a font glyph.
        Typeface font = Typeface.createFromAsset(IM.context().getAssets(), "fonts/fontawesome-webfont.ttf");
        searchAwsIcon.setTypeface(font);
        // The listener ignores hasFocus, so both gaining and losing focus open the search page.
        categoriesSearchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onSearchFocus();
            }
        });
    }

    @Override
    public SpecialPage specialPage() {
        return SpecialPage.Categories;
    }


    @Override
    public void onCategoryClick(ICategoryNew category) {
        // A leaf goes to search results, a branch opens one level deeper; for example a category
        // with two children pushes a new page listing those two, carrying the current path along.
        if (category.getChildren().isEmpty()) {
            // Appended before onCategoryChosen so the reported path ends with the chosen leaf.
            categoriesView.addCategoryToPath(category);
            onCategoryChosen(null, category.getLink());
        } else {
            NavigationRequest.toPage(CategoryPage.newInstance(new CategoriesViewModel.Config(category, category.getChildren(),
                    categoriesView.getCategoryPath()))).go();
        }
    }

    private void onSearchFocus() {
        // Opens the search page with no extra arguments and no source view.
        ActionBank.wrap(new ActionPageSpecial(SpecialPage.SearchPage), null, null, null).onClick(null);
    }

    private void onCategoryChosen(View button, String link) {
        // A null or empty link skips reporting and navigation completely.
        if (link != null && !link.isEmpty()) {
            List<ICategoryNew> path = categoriesView.getCategoryPath();
            Tools.getReporter().reportCategorySelection(path);
            // The link is parsed only to pull out the active category, which is given to list-type
            // modules.
            CategoriesAndFiltersParser.ParsedUrl parsed = new CategoriesAndFiltersParser().parse(link);
            // The raw link goes both as a page parameter and as a module parameter, next to the
            // parsed category.
            ActionBank.wrap(new ActionPageSpecial(SpecialPage.SearchResults)
                    .addModuleParam("category", parsed.getActiveCategory(), ModuleType.listTypes())
                    .addParam("caller_sid", FROM_CATEGORY)
                    .addParam("link", link)
                    .addModuleParam("link", link)).onClick(button);
        }
    }

    @Override
    public void onRootCategoryClick() {
        // Tapping the root pops back to the previous page, which for a nested level is the parent
        // level.
        NavigationRequest.goBack().go();
    }
}
