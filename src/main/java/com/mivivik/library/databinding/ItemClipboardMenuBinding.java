/*
 * Binds a FrameLayout-rooted layout with six required children: an ImageView, four TextViews and a
 * LinearLayout named lRoot. inflate builds the tree and passes it to bind. bind finds each child,
 * casts the root to FrameLayout and calls the private constructor. The first missing child raises
 * a NullPointerException that carries its resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemClipboardMenuBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView lImage;

    public final TextView lInaccessible;

    public final TextView lPrice;

    public final TextView lPriceOld;

    /**
     * lRoot is found by a lookup under rootView, whereas getRoot returns the FrameLayout root
     * itself.
     */
    public final LinearLayout lRoot;

    public final TextView lTitle;

    private ItemClipboardMenuBinding(FrameLayout rootView, ImageView lImage,
            TextView lInaccessible, TextView lPrice, TextView lPriceOld, LinearLayout lRoot,
            TextView lTitle) {
        this.rootView = rootView;
        this.lImage = lImage;
        this.lInaccessible = lInaccessible;
        this.lPrice = lPrice;
        this.lPriceOld = lPriceOld;
        this.lRoot = lRoot;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipboardMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClipboardMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned. If attachToParent is true, addView
        // attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_clipboard_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClipboardMenuBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Example: if l_price is the first ID not found, the lImage and lInaccessible lookups
            // pass and the third lookup breaks, so the message reports l_price's resource name.
            id = R.id.l_image;
            ImageView lImage = ViewBindings.findChildViewById(rootView, id);
            if (lImage == null) {
                break missingId;
            }

            id = R.id.l_inaccessible;
            TextView lInaccessible = ViewBindings.findChildViewById(rootView, id);
            if (lInaccessible == null) {
                break missingId;
            }

            id = R.id.l_price;
            TextView lPrice = ViewBindings.findChildViewById(rootView, id);
            if (lPrice == null) {
                break missingId;
            }

            id = R.id.l_price_old;
            TextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
            if (lPriceOld == null) {
                break missingId;
            }

            id = R.id.l_root;
            LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
            if (lRoot == null) {
                break missingId;
            }

            id = R.id.l_title;
            TextView lTitle = ViewBindings.findChildViewById(rootView, id);
            if (lTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ItemClipboardMenuBinding((FrameLayout) rootView, lImage, lInaccessible,
                    lPrice, lPriceOld, lRoot, lTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
