/*
 * Gives typed access to the views of the view_page_order_confirm_rate_smyk layout: a text view and
 * two frame layouts found by ID under a LinearLayout root. Both inflate overloads end in bind,
 * which can also be called on a view that was already inflated. bind resolves every required child
 * before calling the private constructor, so an instance exists only when all three IDs were
 * found, and each field is set once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewPageOrderConfirmRateSmykBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView pageOrderConfirmRateSmykText;

    @NonNull
    public final FrameLayout pageOrderConfirmRateSmykThumbDown;

    @NonNull
    public final FrameLayout pageOrderConfirmRateSmykThumbUp;

    /**
     * This is not a separate child view: bind fills it with the root itself, so this field and
     * getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout pageOrderConfirmRateSmykView;

    private ViewPageOrderConfirmRateSmykBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView pageOrderConfirmRateSmykText,
            @NonNull FrameLayout pageOrderConfirmRateSmykThumbDown,
            @NonNull FrameLayout pageOrderConfirmRateSmykThumbUp,
            @NonNull LinearLayout pageOrderConfirmRateSmykView) {
        this.rootView = rootView;
        this.pageOrderConfirmRateSmykText = pageOrderConfirmRateSmykText;
        this.pageOrderConfirmRateSmykThumbDown = pageOrderConfirmRateSmykThumbDown;
        this.pageOrderConfirmRateSmykThumbUp = pageOrderConfirmRateSmykThumbUp;
        this.pageOrderConfirmRateSmykView = pageOrderConfirmRateSmykView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageOrderConfirmRateSmykBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's layout attributes from the XML are not applied until something adds it to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageOrderConfirmRateSmykBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so a given parent only supplies layout
        // parameters. Attaching happens below on request, and then parent must not be null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.view_page_order_confirm_rate_smyk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageOrderConfirmRateSmykBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, when a lookup fails and the block is left early,
        // id still names the missing view. If several are missing, the first one in this order is
        // reported.
        missingId: {
            id = R.id.page_order_confirm_rate_smyk_text;
            AppCompatTextView pageOrderConfirmRateSmykText = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmRateSmykText == null) {
                break missingId;
            }

            id = R.id.page_order_confirm_rate_smyk_thumb_down;
            FrameLayout pageOrderConfirmRateSmykThumbDown = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmRateSmykThumbDown == null) {
                break missingId;
            }

            id = R.id.page_order_confirm_rate_smyk_thumb_up;
            FrameLayout pageOrderConfirmRateSmykThumbUp = ViewBindings.findChildViewById(rootView, id);
            if (pageOrderConfirmRateSmykThumbUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            LinearLayout pageOrderConfirmRateSmykView = (LinearLayout) rootView;

            return new ViewPageOrderConfirmRateSmykBinding((LinearLayout) rootView,
                    pageOrderConfirmRateSmykText, pageOrderConfirmRateSmykThumbDown, pageOrderConfirmRateSmykThumbUp,
                    pageOrderConfirmRateSmykView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
