/*
 * Holds typed references to the seven child views of a top-sheet navigation layout: an ImageView,
 * four FrameLayout containers, a plain View and a RecyclerView. The inflate overloads create the
 * tree and hand it to bind. bind looks up each child by id in a fixed order and constructs the
 * instance only when all are found, otherwise throwing with the first missing id's name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNavigationTopSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    /**
     * The four containers come from l_button_container_1 through l_button_container_4. The last of
     * these ids is also looked up by the simple navigation binding.
     */
    @NonNull
    public final FrameLayout lButtonContainer1;

    @NonNull
    public final FrameLayout lButtonContainer2;

    @NonNull
    public final FrameLayout lButtonContainer3;

    @NonNull
    public final FrameLayout lButtonContainer4;

    @NonNull
    public final View separator;

    /**
     * A RecyclerView reference. It shows items only once a caller sets an adapter and a layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView topSheetRecyclerView;

    /**
     * Parameters follow the lookup order in bind, and all must be non-null.
     */
    private ModuleNavigationTopSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonClose, @NonNull FrameLayout lButtonContainer1,
            @NonNull FrameLayout lButtonContainer2, @NonNull FrameLayout lButtonContainer3,
            @NonNull FrameLayout lButtonContainer4, @NonNull View separator,
            @NonNull RecyclerView topSheetRecyclerView) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.lButtonContainer1 = lButtonContainer1;
        this.lButtonContainer2 = lButtonContainer2;
        this.lButtonContainer3 = lButtonContainer3;
        this.lButtonContainer4 = lButtonContainer4;
        this.separator = separator;
        this.topSheetRecyclerView = topSheetRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNavigationTopSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNavigationTopSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the root is added to parent below,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.module_navigation_top_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNavigationTopSheetBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null lookup skips the constructor. Since id is set before each search,
        // it names the first absent view in order.
        missingId: {
            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.l_button_container_1;
            FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (lButtonContainer1 == null) {
                break missingId;
            }

            id = R.id.l_button_container_2;
            FrameLayout lButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (lButtonContainer2 == null) {
                break missingId;
            }

            id = R.id.l_button_container_3;
            FrameLayout lButtonContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (lButtonContainer3 == null) {
                break missingId;
            }

            id = R.id.l_button_container_4;
            FrameLayout lButtonContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (lButtonContainer4 == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.top_sheet_recycler_view;
            // Typed as RecyclerView, so a view of another class with this id throws
            // ClassCastException on assignment.
            RecyclerView topSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topSheetRecyclerView == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The root cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new ModuleNavigationTopSheetBinding((LinearLayout) rootView, buttonClose,
                    lButtonContainer1, lButtonContainer2, lButtonContainer3, lButtonContainer4,
                    separator, topSheetRecyclerView);
        }
        // Example: if only l_button_container_3 is missing, the chain stops there with id equal to
        // R.id.l_button_container_3, and the last three lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
