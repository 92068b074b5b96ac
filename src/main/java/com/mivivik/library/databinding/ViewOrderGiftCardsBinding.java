/*
 * Binds the view_order_gift_cards layout, a LinearLayoutCompat root that holds a nested add-card
 * button layout and a RecyclerView. Both inflate overloads end in bind. bind looks up each
 * required child by id, wraps the button view in its own ViewAddNewCardButtonBinding, and throws
 * if any child is absent. A returned binding therefore has every field set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewOrderGiftCardsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ViewAddNewCardButtonBinding viewOrderGiftCardsAddButton;

    @NonNull
    public final RecyclerView viewOrderGiftCardsRecycler;

    /**
     * Private, so instances come only from bind, after all children are found.
     */
    private ViewOrderGiftCardsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ViewAddNewCardButtonBinding viewOrderGiftCardsAddButton,
            @NonNull RecyclerView viewOrderGiftCardsRecycler) {
        this.rootView = rootView;
        this.viewOrderGiftCardsAddButton = viewOrderGiftCardsAddButton;
        this.viewOrderGiftCardsRecycler = viewOrderGiftCardsRecycler;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static ViewOrderGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand below, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_order_gift_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderGiftCardsBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id searched, and breaking out of this block lands on the throw with
        // that id. For example, if the button is found but the recycler is missing, the message
        // names view_order_gift_cards_recycler.
        missingId: {
            id = R.id.view_order_gift_cards_add_button;
            View viewOrderGiftCardsAddButton = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderGiftCardsAddButton != null) {
                // The nested binding is built as soon as the button is found, before the recycler
                // lookup runs.
                ViewAddNewCardButtonBinding binding_viewOrderGiftCardsAddButton = ViewAddNewCardButtonBinding.bind(viewOrderGiftCardsAddButton);
                id = R.id.view_order_gift_cards_recycler;
                RecyclerView viewOrderGiftCardsRecycler = ViewBindings.findChildViewById(rootView, id);
                if (viewOrderGiftCardsRecycler != null) {
                    // The cast requires the layout root to be a LinearLayoutCompat; any other root
                    // throws ClassCastException.
                    return new ViewOrderGiftCardsBinding((LinearLayoutCompat) rootView, binding_viewOrderGiftCardsAddButton, viewOrderGiftCardsRecycler);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
