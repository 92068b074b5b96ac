/*
 * Binds the template_size_detail layout, a FrameLayout root holding a divider, three text views
 * and a selection image, to public fields. inflate creates the tree from the resource and hands
 * its root to bind. bind looks up the five children by ID in a chain and returns a binding only if
 * all are found. A missing child ends the chain with a NullPointerException naming it, and a root
 * that is not a FrameLayout fails at the cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_size_detail.xml}.
 */
public final class TemplateSizeDetailBinding implements ViewBinding {
    /**
     * A FrameLayout here, unlike the LinearLayout and RelativeLayout roots of the template
     * bindings above; getRoot returns it with that type.
     */
    private final FrameLayout rootView;

    /**
     * Divider view.
     */
    public final View divider3;

    /**
     * Last item label.
     */
    public final TextView lLastItemSize;

    /**
     * Not available label.
     */
    public final TextView lNotAvailableSize;

    /**
     * Size text.
     */
    public final TextView lSize;

    /**
     * Selection marker.
     */
    public final ImageView lSizeSelected;

    /**
     * Private; bind is its only caller and passes five views it has already checked for null.
     */
    private TemplateSizeDetailBinding(
        @NonNull FrameLayout rootView,
        @NonNull View divider3,
        @NonNull TextView lLastItemSize,
        @NonNull TextView lNotAvailableSize,
        @NonNull TextView lSize,
        @NonNull ImageView lSizeSelected
    ) {
        this.rootView = rootView;
        this.divider3 = divider3;
        this.lLastItemSize = lLastItemSize;
        this.lNotAvailableSize = lNotAvailableSize;
        this.lSize = lSize;
        this.lSizeSelected = lSizeSelected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSizeDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is false, so inflate returns the layout's root, and the parent only shapes its
        // layout parameters.
        final View root = inflater.inflate(R.layout.template_size_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; this line runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is divider3, l_last_item_size, l_not_available_size, l_size,
     * l_size_selected. If only l_size and l_size_selected are absent, three lookups succeed and
     * the exception names l_size.
     */
    @NonNull
    public static TemplateSizeDetailBinding bind(@NonNull View rootView) {
        final int idDivider3 = R.id.divider3;
        // Declared as a plain View, so any view type under divider3 binds without a cast failure.
        final View divider3 = ViewBindings.findChildViewById(rootView, idDivider3);
        if (divider3 != null) {
            final int idLLastItemSize = R.id.l_last_item_size;
            final TextView lLastItemSize = ViewBindings.findChildViewById(rootView, idLLastItemSize);
            if (lLastItemSize != null) {
                final int idLNotAvailableSize = R.id.l_not_available_size;
                final TextView lNotAvailableSize = ViewBindings.findChildViewById(rootView, idLNotAvailableSize);
                if (lNotAvailableSize != null) {
                    final int idLSize = R.id.l_size;
                    final TextView lSize = ViewBindings.findChildViewById(rootView, idLSize);
                    if (lSize != null) {
                        final int idLSizeSelected = R.id.l_size_selected;
                        final ImageView lSizeSelected = ViewBindings.findChildViewById(rootView, idLSizeSelected);
                        if (lSizeSelected != null) {
                            // Reached only with all five views found, so none of the public fields
                            // is null.
                            return new TemplateSizeDetailBinding(
                                (FrameLayout) rootView,
                                divider3,
                                lLastItemSize,
                                lNotAvailableSize,
                                lSize,
                                lSizeSelected
                            );
                        }
                        // The message carries the full resource name from getResourceName rather
                        // than the integer ID.
                        throw new NullPointerException(
                            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLSizeSelected))
                        );
                    }
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLSize))
                    );
                }
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLNotAvailableSize))
                );
            }
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLLastItemSize))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idDivider3))
        );
    }
}
