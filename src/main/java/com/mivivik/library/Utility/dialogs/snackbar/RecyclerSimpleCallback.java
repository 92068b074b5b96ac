/*
 * Hooks a snackbar list into ItemTouchHelper so a horizontal swipe removes the swiped row through
 * the adapter, while dragging rows is switched off.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swiping a snackbar left or right dismisses it. */
public class RecyclerSimpleCallback extends ItemTouchHelper.SimpleCallback {
    private final SnackbarAdapter adapter;

    public RecyclerSimpleCallback(SnackbarAdapter adapter) {
        // Drag directions are 0, so rows never move; left and right swipes are both handled the
        // same way.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read from the holder at swipe time, so it matches where the adapter
        // currently places that row.
        adapter.remove(viewHolder.getBindingAdapterPosition());
    }
}
