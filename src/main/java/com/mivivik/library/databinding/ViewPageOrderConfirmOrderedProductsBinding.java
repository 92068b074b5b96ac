/*
 * Binds the view_page_order_confirm_ordered_products layout. Its LinearLayout root holds TextViews
 * for the order value, its info line, a puzzle label, puzzle info and a product list, plus a
 * puzzle ImageView. bind resolves these six children by id in a fixed order, with one nested null
 * check per lookup, and returns a binding only once all six are found. Any missing child makes it
 * throw a NullPointerException naming that id. pageOrderConfirmOrderedProductsView is the root
 * again, not a separate child.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewPageOrderConfirmOrderedProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageConfirmOrderOrderValue;

    @NonNull
    public final TextView pageConfirmOrderOrderValueInfo;

    @NonNull
    public final TextView pageConfirmOrderPuzzle;

    @NonNull
    public final ImageView pageConfirmOrderPuzzleIcon;

    @NonNull
    public final TextView pageConfirmOrderPuzzleInfo;

    /**
     * Same object as rootView, set by casting the root rather than by a lookup.
     */
    @NonNull
    public final LinearLayout pageOrderConfirmOrderedProductsView;

    /**
     * The only child looked up after the root cast, so its id is the last one checked.
     */
    @NonNull
    public final TextView pageOrderConfirmProductList;

    /**
     * Private, so every instance comes from bind with all eight views non-null.
     */
    private ViewPageOrderConfirmOrderedProductsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pageConfirmOrderOrderValue,
            @NonNull TextView pageConfirmOrderOrderValueInfo,
            @NonNull TextView pageConfirmOrderPuzzle, @NonNull ImageView pageConfirmOrderPuzzleIcon,
            @NonNull TextView pageConfirmOrderPuzzleInfo,
            @NonNull LinearLayout pageOrderConfirmOrderedProductsView,
            @NonNull TextView pageOrderConfirmProductList) {
        this.rootView = rootView;
        this.pageConfirmOrderOrderValue = pageConfirmOrderOrderValue;
        this.pageConfirmOrderOrderValueInfo = pageConfirmOrderOrderValueInfo;
        this.pageConfirmOrderPuzzle = pageConfirmOrderPuzzle;
        this.pageConfirmOrderPuzzleIcon = pageConfirmOrderPuzzleIcon;
        this.pageConfirmOrderPuzzleInfo = pageConfirmOrderPuzzleInfo;
        this.pageOrderConfirmOrderedProductsView = pageOrderConfirmOrderedProductsView;
        this.pageOrderConfirmProductList = pageOrderConfirmProductList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmOrderedProductsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmOrderedProductsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root. attachToParent true then
        // adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.view_page_order_confirm_ordered_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmOrderedProductsBinding bind(@NonNull View rootView) {
        int id;
        // Check order is order value, order value info, puzzle, puzzle icon, puzzle info, then
        // product list. id always holds the id of the latest lookup.
        missingId: {
            id = R.id.page_confirm_order_order_value;
            TextView pageConfirmOrderOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (pageConfirmOrderOrderValue != null) {
                id = R.id.page_confirm_order_order_value_info;
                TextView pageConfirmOrderOrderValueInfo = ViewBindings.findChildViewById(rootView, id);
                if (pageConfirmOrderOrderValueInfo != null) {
                    id = R.id.page_confirm_order_puzzle;
                    TextView pageConfirmOrderPuzzle = ViewBindings.findChildViewById(rootView, id);
                    if (pageConfirmOrderPuzzle != null) {
                        id = R.id.page_confirm_order_puzzle_icon;
                        ImageView pageConfirmOrderPuzzleIcon = ViewBindings.findChildViewById(rootView, id);
                        if (pageConfirmOrderPuzzleIcon != null) {
                            id = R.id.page_confirm_order_puzzle_info;
                            TextView pageConfirmOrderPuzzleInfo = ViewBindings.findChildViewById(rootView, id);
                            if (pageConfirmOrderPuzzleInfo != null) {
                                // Sits between lookups, so a root that is not a LinearLayout fails
                                // here with ClassCastException, but only after the first five
                                // children were found.
                                LinearLayout pageOrderConfirmOrderedProductsView = (LinearLayout) rootView;

                                // Worked case: the first five are found and the product list is
                                // missing. id becomes page_order_confirm_product_list, and the
                                // innermost break reports it.
                                id = R.id.page_order_confirm_product_list;
                                TextView pageOrderConfirmProductList = ViewBindings.findChildViewById(rootView, id);
                                if (pageOrderConfirmProductList != null) {
                                    return new ViewPageOrderConfirmOrderedProductsBinding((LinearLayout) rootView, pageConfirmOrderOrderValue, pageConfirmOrderOrderValueInfo, pageConfirmOrderPuzzle, pageConfirmOrderPuzzleIcon, pageConfirmOrderPuzzleInfo, pageOrderConfirmOrderedProductsView, pageOrderConfirmProductList);
                                }
                                // Every break targets the same label, so each failure path ends at
                                // the single throw after the block.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Converts the int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
