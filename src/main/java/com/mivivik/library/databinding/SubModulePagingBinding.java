/*
 * Binds the paging bar layout: a page TextView with four ImageButtons, navLeft and navRight plus
 * rewindLeft and rewindRight. bind looks them up in a fixed order and stops at the first absent
 * one. A holder therefore exists only when all five are found under a RelativeLayout root. The
 * public fields are final and keep those references for the holder's lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SubModulePagingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton navLeft;

    @NonNull
    public final ImageButton navRight;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final ImageButton rewindLeft;

    @NonNull
    public final ImageButton rewindRight;

    private SubModulePagingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton navLeft, @NonNull ImageButton navRight,
            @NonNull TextView pageText, @NonNull ImageButton rewindLeft,
            @NonNull ImageButton rewindRight) {
        this.rootView = rootView;
        this.navLeft = navLeft;
        this.navRight = navRight;
        this.pageText = pageText;
        this.rewindLeft = rewindLeft;
        this.rewindRight = rewindRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubModulePagingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubModulePagingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Root layout params come from parent while attaching stays false. Adding is done on the
        // next lines, and a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.sub_module_paging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubModulePagingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, reported if that view is missing.
        int id;
        missingId: {
            // Order matters only for the error. If nav_right and rewind_left are both missing,
            // lookup stops at nav_right, id still holds R.id.nav_right, and the message names that
            // resource, not rewind_left.
            id = R.id.nav_left;
            ImageButton navLeft = ViewBindings.findChildViewById(rootView, id);
            if (navLeft == null) {
                break missingId;
            }

            id = R.id.nav_right;
            ImageButton navRight = ViewBindings.findChildViewById(rootView, id);
            if (navRight == null) {
                break missingId;
            }

            id = R.id.page_text;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            id = R.id.rewind_left;
            ImageButton rewindLeft = ViewBindings.findChildViewById(rootView, id);
            if (rewindLeft == null) {
                break missingId;
            }

            id = R.id.rewind_right;
            ImageButton rewindRight = ViewBindings.findChildViewById(rootView, id);
            if (rewindRight == null) {
                break missingId;
            }

            // Reaching here means all five lookups returned non-null; the cast still needs the
            // root to be a RelativeLayout.
            return new SubModulePagingBinding((RelativeLayout) rootView, navLeft, navRight, pageText,
                    rewindLeft, rewindRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
