/*
 * Holds typed references to nine child views of the page_search_results layout and to its
 * RelativeLayout root. Among them are a navigation bar, a filter bar, two RecyclerViews and an
 * ImageButton. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up every required id in a fixed order and builds the object through the private constructor,
 * throwing on the first id it cannot find. As a result, an instance only exists when all nine
 * views were found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageSearchResultsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the passed view to RelativeLayout, so the
     * top of page_search_results must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout modulesBottom;

    @NonNull
    public final RelativeLayout modulesContentSingle;

    @NonNull
    public final FrameLayout modulesOverlayMenu;

    @NonNull
    public final LinearLayout modulesTop;

    @NonNull
    public final RelativeLayout pageSearchResultFilterBar;

    @NonNull
    public final RecyclerView pageSearchResultFilters;

    @NonNull
    public final RecyclerView pageSearchResultProducts;

    /**
     * Declared as ImageButton, so the view with this id must be an ImageButton or a subclass. Any
     * other widget type fails with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final ImageButton pageSearchResultsSortSpinner;

    /**
     * Typed as the SimpleNavigationBar custom view, so the layout must use that class for the
     * product_page_top_bar id.
     */
    @NonNull
    public final SimpleNavigationBar productPageTopBar;

    /**
     * Private, so bind is the single source of instances. The constructor stores references only
     * and relies on bind having checked each one for null.
     */
    private PageSearchResultsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout modulesBottom, @NonNull RelativeLayout modulesContentSingle,
            @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
            @NonNull RelativeLayout pageSearchResultFilterBar,
            @NonNull RecyclerView pageSearchResultFilters,
            @NonNull RecyclerView pageSearchResultProducts,
            @NonNull ImageButton pageSearchResultsSortSpinner,
            @NonNull SimpleNavigationBar productPageTopBar) {
        this.rootView = rootView;
        this.modulesBottom = modulesBottom;
        this.modulesContentSingle = modulesContentSingle;
        this.modulesOverlayMenu = modulesOverlayMenu;
        this.modulesTop = modulesTop;
        this.pageSearchResultFilterBar = pageSearchResultFilterBar;
        this.pageSearchResultFilters = pageSearchResultFilters;
        this.pageSearchResultProducts = pageSearchResultProducts;
        this.pageSearchResultsSortSpinner = pageSearchResultsSortSpinner;
        this.productPageTopBar = productPageTopBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, not the parent. The
        // parent, if any, only provides layout parameters.
        View root = inflater.inflate(R.layout.page_search_results, parent, false);
        // If attachToParent is true, parent has to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSearchResultsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup. After a break out of this block it therefore names
        // the first view that was not found, which the code after the block reports.
        missingId: {
            id = R.id.modules_bottom;
            LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
            if (modulesBottom == null) {
                break missingId;
            }

            id = R.id.modules_content_single;
            RelativeLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
            if (modulesContentSingle == null) {
                break missingId;
            }

            id = R.id.modules_overlay_menu;
            FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
            if (modulesOverlayMenu == null) {
                break missingId;
            }

            id = R.id.modules_top;
            LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
            if (modulesTop == null) {
                break missingId;
            }

            id = R.id.page_search_result_filter_bar;
            RelativeLayout pageSearchResultFilterBar = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchResultFilterBar == null) {
                break missingId;
            }

            id = R.id.page_search_result_filters;
            RecyclerView pageSearchResultFilters = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchResultFilters == null) {
                break missingId;
            }

            id = R.id.page_search_result_products;
            RecyclerView pageSearchResultProducts = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchResultProducts == null) {
                break missingId;
            }

            id = R.id.page_search_results_sort_spinner;
            ImageButton pageSearchResultsSortSpinner = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchResultsSortSpinner == null) {
                break missingId;
            }

            id = R.id.product_page_top_bar;
            SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (productPageTopBar == null) {
                break missingId;
            }

            // Only reached once all nine lookups returned non-null views, so every field of the
            // new object is set.
            return new PageSearchResultsBinding((RelativeLayout) rootView, modulesBottom,
                    modulesContentSingle, modulesOverlayMenu, modulesTop, pageSearchResultFilterBar,
                    pageSearchResultFilters, pageSearchResultProducts, pageSearchResultsSortSpinner,
                    productPageTopBar);
        }
        // Converts the numeric id into its resource name, of the form package:id/entry, so the
        // exception names the missing view. For example, a layout without
        // page_search_result_filters yields a message ending in id/page_search_result_filters.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
