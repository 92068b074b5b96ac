/*
 * Binds the view_search_packstation layout: under a LinearLayout root it requires a LinearLayout,
 * an AppCompatEditText, a RecyclerView and a LinearLayoutCompat, each found by ID. The inflate
 * overloads create the views and finish in bind. bind checks the four children in field order and
 * stops at the first one that is absent, throwing an exception that names it. An instance is only
 * created once all four children are found, and its fields never change afterwards.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewSearchPackstationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewSearchPackstationButton;

    @NonNull
    public final AppCompatEditText viewSearchPackstationInput;

    @NonNull
    public final RecyclerView viewSearchPackstationRecycler;

    /**
     * Found by its own ID, separately from the recycler field, so both must be present for bind to
     * succeed even if one sits inside the other.
     */
    @NonNull
    public final LinearLayoutCompat viewSearchPackstationRecyclerWrapper;

    private ViewSearchPackstationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout viewSearchPackstationButton,
            @NonNull AppCompatEditText viewSearchPackstationInput,
            @NonNull RecyclerView viewSearchPackstationRecycler,
            @NonNull LinearLayoutCompat viewSearchPackstationRecyclerWrapper) {
        this.rootView = rootView;
        this.viewSearchPackstationButton = viewSearchPackstationButton;
        this.viewSearchPackstationInput = viewSearchPackstationInput;
        this.viewSearchPackstationRecycler = viewSearchPackstationRecycler;
        this.viewSearchPackstationRecyclerWrapper = viewSearchPackstationRecyclerWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchPackstationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is detached and the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchPackstationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. The addView below does so only when asked, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.view_search_packstation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchPackstationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so the shared throw after the block reports the
        // one that failed. With more than one missing, the earliest in the order button, input,
        // recycler, wrapper is named.
        missingId: {
            id = R.id.view_search_packstation_button;
            LinearLayout viewSearchPackstationButton = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchPackstationButton == null) {
                break missingId;
            }

            id = R.id.view_search_packstation_input;
            AppCompatEditText viewSearchPackstationInput = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchPackstationInput == null) {
                break missingId;
            }

            id = R.id.view_search_packstation_recycler;
            RecyclerView viewSearchPackstationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchPackstationRecycler == null) {
                break missingId;
            }

            id = R.id.view_search_packstation_recycler_wrapper;
            LinearLayoutCompat viewSearchPackstationRecyclerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchPackstationRecyclerWrapper == null) {
                break missingId;
            }

            // The root is cast without a check, so bind throws ClassCastException for a root that
            // is not a LinearLayout.
            return new ViewSearchPackstationBinding((LinearLayout) rootView, viewSearchPackstationButton,
                    viewSearchPackstationInput, viewSearchPackstationRecycler, viewSearchPackstationRecyclerWrapper);
        }
        // Converts the failing numeric ID into its package:type/name resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
