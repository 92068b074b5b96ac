/*
 * Shows a two-column product grid loaded from the module's JSON address, with a sort button, a
 * horizontal filter strip and paging as the user scrolls. The module's address is the state that
 * the filter and sort pages, the adapter's paging and the reload path all rewrite. The adapter's
 * last paged address tells a page continuation apart from a new query, and a new query resets the
 * list. Loaded pages arrive in loadModule and are appended to the grid. The raw JSON feeds both
 * the filter strip and the filter state, and the adapter's load-more reaches this fragment's
 * preloader flag through the event bus.
 */
package com.mivivik.library.Modules.GridAlternate.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.entity.DiscountElement;
import com.mivivik.library.Custom.filtering.FilterSelection;
import com.mivivik.library.Custom.filtering.Filtering;
import com.mivivik.library.Custom.filtering.PreloaderListener;
import com.mivivik.library.Custom.filtering.SelectionAccepted;
import com.mivivik.library.Custom.filtering.adapters.horizontalfilters.HorizontalFilter;
import com.mivivik.library.Custom.filtering.adapters.horizontalfilters.HorizontalFiltersRecyclerAdapter;
import com.mivivik.library.Custom.filtering.page.FilterPage;
import com.mivivik.library.Custom.filtering.page.SortPage;
import com.mivivik.library.Modules.GridAlternate.GridAlternativeModule;
import com.mivivik.library.Pages.CategoryPage.models.CategoriesAnswer;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.data.Properties;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class GridWithFiltersFragment extends BaseModuleFragment<GridAlternativeModule> implements SelectionAccepted, PreloaderListener, HorizontalFiltersRecyclerAdapter.Interactor {
    /**
     * Value of the caller_sid page parameter that marks an opening from the category page; on the
     * first load it makes the passed link the starting address.
     */
    private static final String FROM_CATEGORY = "FROM_CATEGORY";
    public static final int ADD_ANIMATION_TIME_MS = 300;
    public static final int REMOVE_ANIMATION_TIME_MS = 300;

    private ProductGridAdapter adapter;
    private HorizontalFiltersRecyclerAdapter horizontalFiltersRecyclerAdapter;
    private ViewGroup mView;
    private Filtering filtering;
    private RecyclerView recyclerView;
    /**
     * Set by the first successful loadModule. After that, onResume skips its address check and
     * loadModule keeps the initial address it already chose.
     */
    private boolean firstLoad = false;
    /**
     * Raised by showPreloader when the adapter requests the next page, and cleared once that page
     * lands in loadModule. The scroll listener adds the preloader only while it is set.
     */
    private boolean isLoadingMore = false;
    /**
     * Address of the first load, before any paging or filter change; it is handed to FilterPage
     * together with fromCategoryPage.
     */
    private String initialUrl;
    private static final String FROM_CATEGORY_BUNDLE = "from_category_page";
    /**
     * How many items may remain after the last visible one before the preloader is shown while a
     * page is loading.
     */
    private int topLastElementPreloader = 4;
    private boolean fromCategoryPage = false;
    private TextView noProducts;
    private GridWithFiltersViewModel viewModel;
    private RecyclerView filterRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_grid_products, container, false);
        noProducts = mView.findViewById(R.id.module_grid_products_no_products);
        recyclerView = mView.findViewById(R.id.mod_grid_content);
        filterRecyclerView = mView.findViewById(R.id.page_filters);
        mView.findViewById(R.id.page_sort_spinner).setOnClickListener(this::onSortElementClicked);
        // Filtering and the adapter are created only once and kept in fields across view
        // recreation, so the selection and the loaded items stay while this fragment instance
        // lives.
        if (filtering == null)
            filtering = new Filtering();

        if (adapter == null)
            adapter = new ProductGridAdapter(this, module);

        UI.visible(mView, R.id.page_filter_bar, module.isTemplateOneOf(1707), true);

        // Runs after the adapter exists, because initRecyclers attaches the adapter and its
        // endless-scroll listener to the grid.
        initRecyclers();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GridWithFiltersViewModel.class);
        horizontalFiltersRecyclerAdapter = new HorizontalFiltersRecyclerAdapter(this);
        filterRecyclerView.setAdapter(horizontalFiltersRecyclerAdapter);
        // The observer is tied to the view lifecycle, so filter lists stop reaching the adapter
        // once the view is destroyed.
        viewModel.getHorizontalFilters()
                .observe(getViewLifecycleOwner(), filters -> horizontalFiltersRecyclerAdapter.submitList(filters));
    }

    @Override
    public void onFilterClick(HorizontalFilter filter) {
        // This fragment is passed as the SelectionAccepted target, so an accepted filter choice
        // comes back through onSelectionAccepted.
        NavigationRequest.toPage(FilterPage.newInstance(filtering, this, filter.getFilterId(), module.getJsonUrl(), initialUrl, fromCategoryPage)).go();
    }

    private void initRecyclers() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a discount model, position 0 holds the banner that loadModule inserts, and
                // it spans both columns; every other cell takes one column.
                if (module.getDiscountModel() != null && position == 0)
                    return 2;
                return 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        recyclerView.setItemAnimator(new ScaleInBottomAnimator());
        recyclerView.getItemAnimator().setAddDuration(ADD_ANIMATION_TIME_MS);
        recyclerView.getItemAnimator().setRemoveDuration(REMOVE_ANIMATION_TIME_MS);
        filterRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.attachToRecycler(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getItemCount is the total count, not the visible count. For example, with 40
                // items and position 37 last visible, 3 items remain; that is within the limit of
                // 4, so the preloader is added if a page is loading.
                int visibleItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();

                if (isLoadingMore && (visibleItemCount - lastItemPosition) <= topLastElementPreloader) {
                    addPreLoader(mView);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Clears every scroll listener on the old grid, the adapter's endless-scroll listener
            // included.
            recyclerView.clearOnScrollListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first successful load, coming back to this fragment does not check the address
        // or refetch here.
        if (firstLoad)
            return;

        Properties props = Page.page() != null ? Page.page().params() : null;
        Object link = props != null ? props.get("link") : null;
        if (link != null) {
            // A link page parameter replaces the module address, with the current sort applied to
            // it.
            module.setJsonUrl(filtering.getSelection().setSorting(link.toString()));
        }

        // lastUrl is set only by the adapter's onLoadMore, so a differing address is not a page
        // continuation. The list is cleared, paging is rewound to page zero and the data is
        // fetched again.
        if (adapter != null && !adapter.getLastUrl().equals(module.getJsonUrl())) {
            addPreLoader(mView);
            adapter.reset();
            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();
            fetchModuleData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter posts showPreloader on the bus, and it reaches this fragment through this
        // registration, which is held only between onStart and onStop.
        Event.Bus.register(PreloaderListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(PreloaderListener.class, this);
    }

    @Override
    public void reload(LoadListener moduleLoadListener) {
        // An address that the load-more did not write (a new phrase searched in place) starts
        // the list over from its first page.
        if (adapter != null && !adapter.getLastUrl().equals(module.getJsonUrl())) {
            adapter.reset();
            adapter.setData(new ArrayList<>());
        }
        super.reload(moduleLoadListener);
    }

    public void onSortElementClicked(View v) {
        NavigationRequest.toPage(SortPage.newInstance(filtering, this, module.getJsonUrl())).go();
    }

    @Override
    protected void loadModuleRawData(String raw_data) {
        // The same raw response feeds the horizontal filter strip in the view model. Parsed as a
        // CategoriesAnswer, it also feeds the filter state that the filter and sort pages use.
        viewModel.getHorizontalFilters(module.getJsonUrl(), raw_data);
        filtering.handleFilterResponse(Rest.getGson().fromJson(raw_data, CategoriesAnswer.class));
    }

    @Override
    public void loadModule(@Nullable GridAlternativeModule module, @Nullable Exception load_ex) {
        // Does nothing on error, when no module came back, or when the fragment is no longer
        // added.
        if (module != null && isAdded() && load_ex == null) {
            if (!firstLoad) {
                // Jezeli przegladamy juz forward/back to nie ustawiaj
                if (Page.page() != null && Page.page().params() != null &&
                        Page.page().params().get("caller_sid") != null && FROM_CATEGORY.equals(Page.page().params().get("caller_sid"))) {
                    // Opened from the category page: the passed link, with the current sort
                    // applied, replaces the module address and becomes the initial one.
                    fromCategoryPage = true;
                    initialUrl = (String) Page.page().params().get("link");
                    module.setJsonUrl(filtering.getSelection().setSorting(initialUrl));
                } else {
                    initialUrl = module.getJsonUrl();
                }
            }
            firstLoad = true;
            isLoadingMore = false;
            removePreLoader(mView);

            // Rebuilds the selection from the loaded address, so the filter and sort pages open
            // with what is actually shown.
            filtering.getSelection().from(filtering, module.getJsonUrl());

            List<BindElement> elements = Stream.ofNullable(module.getElements())
                    .map(it -> (BindElement) it)
                    .toList();


            // The banner is inserted only while the list is empty, that is with the first page, so
            // later pages don't repeat it. This is the item that spans two columns and that
            // onLoadMore leaves out of its count.
            if (module.getDiscountModel() != null && adapter.getItemCount() == 0) {
                elements.add(0, new DiscountElement(module.getDiscountModel()));
            }
            adapter.onModuleLoadedMore(elements);
            setHeaders(mView);
            noProducts.setText(getString(R.string.no_products));
            // The empty-list label shows when nothing has been appended so far, the banner
            // included.
            UI.visible(noProducts, adapter.getItemCount() < 1);
        }
    }

    @Override
    public void onSelectionAccepted(FilterSelection selection, String slug) {
        final String oldurl = module.getJsonUrl();
        filtering.setSelection(selection);
        module.setJsonUrl(selection.setSorting(slug));

        // Refetches only when the address changed or nothing is shown, so accepting the same
        // selection over a filled list keeps that list.
        if (oldurl == null || !oldurl.equals(module.getJsonUrl()) || adapter.getItemCount() < 1) {
            // The module's elements and the adapter data are both cleared before the reload.
            // reload rewinds paging to page zero when the new address differs from the last paged
            // one.
            module.getElements().clear();

            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();

            reload(null);
        }
    }

    @Override
    public void showPreloader(boolean show) {
        // The flag is raised whatever the argument is. It only arms the scroll listener, and
        // loadModule clears it again.
        isLoadingMore = true;
    }

    @Override
    public void postLoadModule(@Nullable GridAlternativeModule module, @Nullable Exception load_ex) {
        super.postLoadModule(module, load_ex);
        removePreLoader(mView);
        if (load_ex != null) {
            // The label keeps whatever text it last had, since its text is set only after a
            // successful load.
            UI.visible(noProducts, true);
        }
    }

}
