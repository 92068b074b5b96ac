/*
 * Binds a LinearLayout-rooted layout with two buttons, an ImageView, four TextViews and a
 * LinearLayout container, and marks every reference @NonNull. inflate produces the tree, and bind
 * fills the private constructor after confirming that each child exists. One field,
 * itemClipboardRootLayout, is never looked up: bind reuses the root itself, so that field and
 * getRoot return the same object. A missing child ends binding with a NullPointerException naming
 * its ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemClipboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button itemClipboardAdd;

    @NonNull
    public final Button itemClipboardDelete;

    @NonNull
    public final ImageView itemClipboardImage;

    @NonNull
    public final TextView itemClipboardNewPrice;

    @NonNull
    public final TextView itemClipboardNotAvailable;

    @NonNull
    public final TextView itemClipboardOldPrice;

    @NonNull
    public final LinearLayout itemClipboardPricesContainer;

    /**
     * Same object as rootView. bind assigns it by casting the root rather than by searching the
     * children, so it has no lookup of its own.
     */
    @NonNull
    public final LinearLayout itemClipboardRootLayout;

    @NonNull
    public final TextView itemClipboardTitle;

    /**
     * Called only from bind, which passes the root view twice: once as rootView and once as
     * itemClipboardRootLayout.
     */
    private ItemClipboardBinding(@NonNull LinearLayout rootView, @NonNull Button itemClipboardAdd,
            @NonNull Button itemClipboardDelete, @NonNull ImageView itemClipboardImage,
            @NonNull TextView itemClipboardNewPrice, @NonNull TextView itemClipboardNotAvailable,
            @NonNull TextView itemClipboardOldPrice,
            @NonNull LinearLayout itemClipboardPricesContainer,
            @NonNull LinearLayout itemClipboardRootLayout, @NonNull TextView itemClipboardTitle) {
        this.rootView = rootView;
        this.itemClipboardAdd = itemClipboardAdd;
        this.itemClipboardDelete = itemClipboardDelete;
        this.itemClipboardImage = itemClipboardImage;
        this.itemClipboardNewPrice = itemClipboardNewPrice;
        this.itemClipboardNotAvailable = itemClipboardNotAvailable;
        this.itemClipboardOldPrice = itemClipboardOldPrice;
        this.itemClipboardPricesContainer = itemClipboardPricesContainer;
        this.itemClipboardRootLayout = itemClipboardRootLayout;
        this.itemClipboardTitle = itemClipboardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and its layout params unresolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClipboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root. If attachToParent is true,
        // addView attaches it afterwards and throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_clipboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClipboardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Eight children are searched in this order. The root layout is taken between the
            // prices container and the title because it is the root itself. Example: if the title
            // is missing, the seven earlier lookups succeed, the root is cast, and the break
            // leaves id on the title's ID.
            id = R.id.item_clipboard_add;
            Button itemClipboardAdd = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardAdd == null) {
                break missingId;
            }

            id = R.id.item_clipboard_delete;
            Button itemClipboardDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardDelete == null) {
                break missingId;
            }

            id = R.id.item_clipboard_image;
            ImageView itemClipboardImage = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardImage == null) {
                break missingId;
            }

            id = R.id.item_clipboard_new_price;
            TextView itemClipboardNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardNewPrice == null) {
                break missingId;
            }

            id = R.id.item_clipboard_not_available;
            TextView itemClipboardNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardNotAvailable == null) {
                break missingId;
            }

            id = R.id.item_clipboard_old_price;
            TextView itemClipboardOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardOldPrice == null) {
                break missingId;
            }

            id = R.id.item_clipboard_prices_container;
            // This container is a child found under rootView, separate from the root LinearLayout
            // that is cast just below.
            LinearLayout itemClipboardPricesContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardPricesContainer == null) {
                break missingId;
            }

            // This cast runs before the title lookup. A root that is not a LinearLayout therefore
            // throws ClassCastException even if the title is also missing, so that exception wins
            // over the missing-ID report.
            LinearLayout itemClipboardRootLayout = (LinearLayout) rootView;

            id = R.id.item_clipboard_title;
            TextView itemClipboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemClipboardTitle == null) {
                break missingId;
            }

            return new ItemClipboardBinding((LinearLayout) rootView, itemClipboardAdd,
                    itemClipboardDelete, itemClipboardImage, itemClipboardNewPrice,
                    itemClipboardNotAvailable, itemClipboardOldPrice, itemClipboardPricesContainer,
                    itemClipboardRootLayout, itemClipboardTitle);
        }
        // Converts the failing int ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
