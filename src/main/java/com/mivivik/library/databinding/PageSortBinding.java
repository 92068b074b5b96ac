/*
 * Holds typed references to a LinearLayout container and five RadioButtons from the page_sort
 * layout, together with its LinearLayout root. The inflate overloads inflate the layout and call
 * bind. bind looks up all six ids in order and builds the object through the private constructor,
 * throwing on the first missing id. Every instance therefore has each of the five buttons and the
 * container set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageSortBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the passed view to LinearLayout, so the top of page_sort
     * must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as LinearLayout, so only LinearLayout methods are available through this field,
     * even though its id names a radio group.
     */
    @NonNull
    public final LinearLayout pageSortRadioGroup;

    /**
     * Each of the five buttons is a separate field. The binding does not group them, so callers
     * work with each RadioButton individually.
     */
    @NonNull
    public final RadioButton pageSortRbAlphabeticallyA;

    @NonNull
    public final RadioButton pageSortRbAlphabeticallyZ;

    @NonNull
    public final RadioButton pageSortRbDefault;

    @NonNull
    public final RadioButton pageSortRbPriceMax;

    @NonNull
    public final RadioButton pageSortRbPriceMin;

    /**
     * Private, so bind is the only way to get an instance. The constructor stores the references
     * it receives without checking them.
     */
    private PageSortBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pageSortRadioGroup,
            @NonNull RadioButton pageSortRbAlphabeticallyA,
            @NonNull RadioButton pageSortRbAlphabeticallyZ,
            @NonNull RadioButton pageSortRbDefault, @NonNull RadioButton pageSortRbPriceMax,
            @NonNull RadioButton pageSortRbPriceMin) {
        this.rootView = rootView;
        this.pageSortRadioGroup = pageSortRadioGroup;
        this.pageSortRbAlphabeticallyA = pageSortRbAlphabeticallyA;
        this.pageSortRbAlphabeticallyZ = pageSortRbAlphabeticallyZ;
        this.pageSortRbDefault = pageSortRbDefault;
        this.pageSortRbPriceMax = pageSortRbPriceMax;
        this.pageSortRbPriceMin = pageSortRbPriceMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root. When
        // attachToParent is true, the next lines attach it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.page_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id. After a break, id names the first of the six views that
        // was missing, in the order written here.
        missingId: {
            id = R.id.page_sort_radio_group;
            LinearLayout pageSortRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRadioGroup == null) {
                break missingId;
            }

            id = R.id.page_sort_rb_alphabetically_a;
            RadioButton pageSortRbAlphabeticallyA = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRbAlphabeticallyA == null) {
                break missingId;
            }

            id = R.id.page_sort_rb_alphabetically_z;
            RadioButton pageSortRbAlphabeticallyZ = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRbAlphabeticallyZ == null) {
                break missingId;
            }

            id = R.id.page_sort_rb_default;
            RadioButton pageSortRbDefault = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRbDefault == null) {
                break missingId;
            }

            id = R.id.page_sort_rb_price_max;
            RadioButton pageSortRbPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRbPriceMax == null) {
                break missingId;
            }

            id = R.id.page_sort_rb_price_min;
            RadioButton pageSortRbPriceMin = ViewBindings.findChildViewById(rootView, id);
            if (pageSortRbPriceMin == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views. The cast requires the passed root
            // to be a LinearLayout.
            return new PageSortBinding((LinearLayout) rootView, pageSortRadioGroup,
                    pageSortRbAlphabeticallyA, pageSortRbAlphabeticallyZ, pageSortRbDefault,
                    pageSortRbPriceMax, pageSortRbPriceMin);
        }
        // Maps the numeric id to a package:id/entry name. For example, a layout without
        // page_sort_rb_default gives a message ending in id/page_sort_rb_default.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
