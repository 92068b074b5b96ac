/*
 * Holds typed references to the two child views of the page_size_chooser layout, a RecyclerView
 * and a SimpleNavigationBar, and to its LinearLayout root. The inflate overloads inflate the
 * layout and call bind. bind looks up both ids and builds the object only if both are found.
 * Otherwise it throws an exception that names the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageSizeChooserBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so this layout's top view
     * must be a LinearLayout and not the RelativeLayout used by the other pages.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lSizesRecyclerview;

    @NonNull
    public final SimpleNavigationBar productPageTopBar;

    private PageSizeChooserBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView lSizesRecyclerview,
            @NonNull SimpleNavigationBar productPageTopBar) {
        this.rootView = rootView;
        this.lSizesRecyclerview = lSizesRecyclerview;
        this.productPageTopBar = productPageTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageSizeChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSizeChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned. Attaching to parent, which
        // must then be non-null, is done just below.
        View root = inflater.inflate(R.layout.page_size_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSizeChooserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each of the two lookups. On a break it therefore holds the first id not
        // found: the list id if both are missing, otherwise whichever one is.
        missingId: {
            id = R.id.l_sizes_recyclerview;
            RecyclerView lSizesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lSizesRecyclerview == null) {
                break missingId;
            }

            id = R.id.product_page_top_bar;
            SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (productPageTopBar == null) {
                break missingId;
            }

            return new PageSizeChooserBinding((LinearLayout) rootView, lSizesRecyclerview,
                    productPageTopBar);
        }
        // Turns the id into its package:id/entry resource name for the exception message. For
        // example, a missing list yields a message ending in id/l_sizes_recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
