/*
 * Holds typed references to the views of the page_shop_list layout: a city input field of the
 * custom InputEditTextView type, a RecyclerView, a Button, a ProgressBar, an ImageView, a
 * navigation bar and several containers. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks every required id in order, then builds the object through the private
 * constructor. Since bind throws on the first id it cannot find, every instance has all eleven
 * child fields plus the root set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageShopListBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts the passed view to RelativeLayout, so the
     * layout's top view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ageShopListL;

    @NonNull
    public final LinearLayout modulesBottom;

    @NonNull
    public final RelativeLayout modulesContentSingle;

    @NonNull
    public final FrameLayout modulesOverlayMenu;

    @NonNull
    public final LinearLayout modulesTop;

    /**
     * Declared as the custom InputEditTextView, so the view with this id must be that class or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final InputEditTextView pageShopListCityEdit;

    @NonNull
    public final RecyclerView pageShopListList;

    @NonNull
    public final Button pageShopListMyLocation;

    @NonNull
    public final SimpleNavigationBar productPageTopBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView smykLogo;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     * The constructor itself just stores them.
     */
    private PageShopListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ageShopListL, @NonNull LinearLayout modulesBottom,
            @NonNull RelativeLayout modulesContentSingle,
            @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
            @NonNull InputEditTextView pageShopListCityEdit,
            @NonNull RecyclerView pageShopListList, @NonNull Button pageShopListMyLocation,
            @NonNull SimpleNavigationBar productPageTopBar, @NonNull ProgressBar progressBar,
            @NonNull ImageView smykLogo) {
        this.rootView = rootView;
        this.ageShopListL = ageShopListL;
        this.modulesBottom = modulesBottom;
        this.modulesContentSingle = modulesContentSingle;
        this.modulesOverlayMenu = modulesOverlayMenu;
        this.modulesTop = modulesTop;
        this.pageShopListCityEdit = pageShopListCityEdit;
        this.pageShopListList = pageShopListList;
        this.pageShopListMyLocation = pageShopListMyLocation;
        this.productPageTopBar = productPageTopBar;
        this.progressBar = progressBar;
        this.smykLogo = smykLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageShopListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is returned detached and without
        // layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is false so that the call returns the layout's root rather than the
        // parent. The parent only supplies layout parameters, and attaching is done below.
        View root = inflater.inflate(R.layout.page_shop_list, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageShopListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step assigns id before its lookup. After a break, id still holds the id of the
        // first missing view, and the lines after the block use it for the error message.
        missingId: {
            id = R.id.age_shop_list_l;
            LinearLayout ageShopListL = ViewBindings.findChildViewById(rootView, id);
            if (ageShopListL == null) {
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

            id = R.id.page_shop_list_city_edit;
            InputEditTextView pageShopListCityEdit = ViewBindings.findChildViewById(rootView, id);
            if (pageShopListCityEdit == null) {
                break missingId;
            }

            id = R.id.page_shop_list_list;
            RecyclerView pageShopListList = ViewBindings.findChildViewById(rootView, id);
            if (pageShopListList == null) {
                break missingId;
            }

            id = R.id.page_shop_list_my_location;
            Button pageShopListMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (pageShopListMyLocation == null) {
                break missingId;
            }

            id = R.id.product_page_top_bar;
            SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (productPageTopBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.smyk_logo;
            ImageView smykLogo = ViewBindings.findChildViewById(rootView, id);
            if (smykLogo == null) {
                break missingId;
            }

            // Runs only when all eleven lookups succeeded. The cast assumes the passed view is the
            // RelativeLayout root of page_shop_list.
            return new PageShopListBinding((RelativeLayout) rootView, ageShopListL, modulesBottom,
                    modulesContentSingle, modulesOverlayMenu, modulesTop, pageShopListCityEdit,
                    pageShopListList, pageShopListMyLocation, productPageTopBar, progressBar,
                    smykLogo);
        }
        // getResourceName maps the numeric id to a package:id/entry name. For example, a missing
        // smyk_logo gives a message ending in id/smyk_logo, which tells a maintainer which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
