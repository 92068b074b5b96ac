/*
 * Binds the template_single_frame_6 layout, a LinearLayout root with an action button and a title
 * text, to public fields. inflate creates the tree from the resource and passes its root to bind.
 * bind resolves both children by ID and returns a binding only when both exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the layout file {@code template_single_frame_6.xml}.
 */
public final class TemplateSingleFrame6Binding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Action button.
     */
    public final Button lButtonAction;

    /**
     * Title text.
     */
    public final TextView lTitle;

    /**
     * Private; bind is the only caller and passes views already checked to be non-null.
     */
    private TemplateSingleFrame6Binding(
        @NonNull LinearLayout rootView,
        @NonNull Button lButtonAction,
        @NonNull TextView lTitle
    ) {
        this.rootView = rootView;
        this.lButtonAction = lButtonAction;
        this.lTitle = lTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSingleFrame6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSingleFrame6Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach false gives the root parent-based layout parameters while
        // returning the root itself instead of the parent.
        final View root = inflater.inflate(R.layout.template_single_frame_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button is looked up first, so a tree missing both views reports l_button_action. The
     * view under l_button_action must be a Button or a subclass, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public static TemplateSingleFrame6Binding bind(@NonNull View rootView) {
        final int idLButtonAction = R.id.l_button_action;
        final Button lButtonAction = ViewBindings.findChildViewById(rootView, idLButtonAction);
        if (lButtonAction != null) {
            final int idLTitle = R.id.l_title;
            final TextView lTitle = ViewBindings.findChildViewById(rootView, idLTitle);
            if (lTitle != null) {
                return new TemplateSingleFrame6Binding(
                    (LinearLayout) rootView,
                    lButtonAction,
                    lTitle
                );
            }
            // The message ends with the full resource name of l_title as given by getResourceName.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLTitle))
            );
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLButtonAction))
        );
    }
}
