/*
 * Binds the template_single_frame_button_default layout, a RelativeLayout root with an arrow image
 * and a title text, to public fields. inflate builds the tree, and bind resolves both children by
 * ID, failing on the first one that is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_single_frame_button_default.xml}.
 */
public final class TemplateSingleFrameButtonDefaultBinding implements ViewBinding {
    /**
     * This is a RelativeLayout rather than a LinearLayout, so the root passed to bind must be a
     * RelativeLayout or the cast at construction throws.
     */
    private final RelativeLayout rootView;

    /**
     * Arrow icon.
     */
    public final ImageView lArrow;

    /**
     * Title text.
     */
    public final TextView lTitle;

    /**
     * Only bind calls this, after both lookups succeeded.
     */
    private TemplateSingleFrameButtonDefaultBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView lArrow,
        @NonNull TextView lTitle
    ) {
        this.rootView = rootView;
        this.lArrow = lArrow;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSingleFrameButtonDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters while inflate itself never attaches. Setting
     * attachToParent to true with a null parent throws at addView.
     */
    @NonNull
    public static TemplateSingleFrameButtonDefaultBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.template_single_frame_button_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arrow is looked up before the title. lTitle is typed TextView, so a Button under l_title
     * also binds here, since Button is a TextView subclass; the gray and orange bindings require a
     * Button.
     */
    @NonNull
    public static TemplateSingleFrameButtonDefaultBinding bind(@NonNull View rootView) {
        final int idLArrow = R.id.l_arrow;
        final ImageView lArrow = ViewBindings.findChildViewById(rootView, idLArrow);
        if (lArrow != null) {
            final int idLTitle = R.id.l_title;
            final TextView lTitle = ViewBindings.findChildViewById(rootView, idLTitle);
            if (lTitle != null) {
                return new TemplateSingleFrameButtonDefaultBinding(
                    (RelativeLayout) rootView,
                    lArrow,
                    lTitle
                );
            }
            // Names l_title by its full resource name and is reached only when the arrow was
            // found.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLTitle))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLArrow))
        );
    }
}
