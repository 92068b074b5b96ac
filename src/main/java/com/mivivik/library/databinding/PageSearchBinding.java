/*
 * Holds typed references to the views of the page_search layout, so callers reach them through
 * fields instead of repeated lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind resolves each required id under the root and wraps the
 * included search bar in its own ModuleSearchBarNewBinding. It then hands everything to the
 * private constructor. Because bind throws as soon as any id is absent, every constructed object
 * has all of its fields set, and getRoot returns the RelativeLayout at the top of the layout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Search page.
 */

public final class PageSearchBinding implements ViewBinding {
    /**
     * Top view of the layout. It is private and reached through getRoot. bind casts the passed
     * view to RelativeLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView lCancel;

    @NonNull
    public final View modMultimenuNormalTint;

    @NonNull
    public final LinearLayout modulesBottom;

    @NonNull
    public final RelativeLayout modulesContentSingle;

    @NonNull
    public final FrameLayout modulesOverlayMenu;

    @NonNull
    public final LinearLayout modulesTop;

    @NonNull
    public final TextView noProductsFound;

    @NonNull
    public final RecyclerView pageRecomendedSearchRecyclerView;

    @NonNull
    public final RecyclerView pageSearchRecyclerView;

    @NonNull
    public final View pageSearchRecyclerViewDivider;

    /**
     * This field holds the binding of the included search bar layout, not a view. bind builds it
     * from the view with id page_search_search.
     */
    @NonNull
    public final ModuleSearchBarNewBinding pageSearchSearch;

    @NonNull
    public final RelativeLayout pageSearchSearchLayout;

    @NonNull
    public final TextView recommendedSearchesTitle;

    /**
     * Private, so bind is the only way to obtain an instance. The constructor only stores the
     * references it is given and does no checking of its own.
     */
    private PageSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView lCancel,
            @NonNull View modMultimenuNormalTint, @NonNull LinearLayout modulesBottom,
            @NonNull RelativeLayout modulesContentSingle,
            @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
            @NonNull TextView noProductsFound,
            @NonNull RecyclerView pageRecomendedSearchRecyclerView,
            @NonNull RecyclerView pageSearchRecyclerView, @NonNull View pageSearchRecyclerViewDivider,
            @NonNull ModuleSearchBarNewBinding pageSearchSearch,
            @NonNull RelativeLayout pageSearchSearchLayout, @NonNull TextView recommendedSearchesTitle) {
        this.rootView = rootView;
        this.lCancel = lCancel;
        this.modMultimenuNormalTint = modMultimenuNormalTint;
        this.modulesBottom = modulesBottom;
        this.modulesContentSingle = modulesContentSingle;
        this.modulesOverlayMenu = modulesOverlayMenu;
        this.modulesTop = modulesTop;
        this.noProductsFound = noProductsFound;
        this.pageRecomendedSearchRecyclerView = pageRecomendedSearchRecyclerView;
        this.pageSearchRecyclerView = pageSearchRecyclerView;
        this.pageSearchRecyclerViewDivider = pageSearchRecyclerViewDivider;
        this.pageSearchSearch = pageSearchSearch;
        this.pageSearchSearchLayout = pageSearchSearchLayout;
        this.recommendedSearchesTitle = recommendedSearchesTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static PageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies layout
        // parameters here, and attaching happens separately below, so root still refers to the
        // layout's own top view and not to parent.
        View root = inflater.inflate(R.layout.page_search, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before looking it up, so after a break the variable still holds
        // the id that was not found. Lookups run in the order written here, and only the first
        // missing view is reported.
        missingId: {
            id = R.id.l_cancel;
            TextView lCancel = ViewBindings.findChildViewById(rootView, id);
            if (lCancel == null) {
                break missingId;
            }

            id = R.id.mod_multimenu_normal_tint;
            View modMultimenuNormalTint = ViewBindings.findChildViewById(rootView, id);
            if (modMultimenuNormalTint == null) {
                break missingId;
            }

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

            id = R.id.no_products_found;
            TextView noProductsFound = ViewBindings.findChildViewById(rootView, id);
            if (noProductsFound == null) {
                break missingId;
            }

            id = R.id.page_recomended_search_recycler_view;
            RecyclerView pageRecomendedSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pageRecomendedSearchRecyclerView == null) {
                break missingId;
            }

            id = R.id.page_search_recycler_view;
            RecyclerView pageSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchRecyclerView == null) {
                break missingId;
            }

            id = R.id.page_search_recycler_view_divider;
            View pageSearchRecyclerViewDivider = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchRecyclerViewDivider == null) {
                break missingId;
            }

            id = R.id.page_search_search;
            // Found as a plain View because only its nested binding is kept.
            // ModuleSearchBarNewBinding.bind is called as soon as this view is found, before the
            // remaining ids are checked.
            View pageSearchSearch = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchSearch == null) {
                break missingId;
            }
            ModuleSearchBarNewBinding binding_pageSearchSearch = ModuleSearchBarNewBinding.bind(pageSearchSearch);

            id = R.id.page_search_search_layout;
            RelativeLayout pageSearchSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageSearchSearchLayout == null) {
                break missingId;
            }

            id = R.id.recommended_searches_title;
            TextView recommendedSearchesTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendedSearchesTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The cast assumes the view
            // passed in is the RelativeLayout at the top of this layout.
            return new PageSearchBinding((RelativeLayout) rootView, lCancel, modMultimenuNormalTint,
                    modulesBottom, modulesContentSingle, modulesOverlayMenu, modulesTop,
                    noProductsFound, pageRecomendedSearchRecyclerView, pageSearchRecyclerView,
                    pageSearchRecyclerViewDivider, binding_pageSearchSearch, pageSearchSearchLayout,
                    recommendedSearchesTitle);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry. For
        // example, if no_products_found is absent, the message ends in id/no_products_found, which
        // names the failing view in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
