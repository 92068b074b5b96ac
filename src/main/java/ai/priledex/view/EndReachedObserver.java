/*
 * Watches a RecyclerView adapter and runs a callback when a change, insertion or move reaches the
 * last position. Each override first lets the base class run, then compares the end of the
 * affected range with the adapter's item count at the time of the notification.
 */
package ai.priledex.view;

import ai.priledex.obfs.list.EndReachedAction;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndReachedObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView.Adapter<?> adapter;
    public final Function0<Unit> onEndReached;

    /**
     * EndReachedAction is stored as a Function0<Unit>, so it must implement that type for this
     * assignment to compile.
     */
    public EndReachedObserver(final RecyclerView.Adapter<?> adapter, final EndReachedAction onEndReached) {
        this.adapter = adapter;
        this.onEndReached = onEndReached;
    }

    @Override
    public final void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        // With 20 items, a change starting at 15 and covering 5 gives 20 >= 20 and fires. A change
        // starting at 10 and covering 5 gives 15 and does not fire.
        if (positionStart + itemCount >= adapter.getItemCount()) {
            onEndReached.invoke();
        }
    }

    @Override
    public final void onItemRangeInserted(final int positionStart, final int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // Appending 5 items at position 20 so the list reaches 25 gives 25 >= 25 and fires. An
        // insert at the front fires only when it covers the whole list.
        if (positionStart + itemCount >= adapter.getItemCount()) {
            onEndReached.invoke();
        }
    }

    @Override
    public final void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Moves compare against the count: moving 1 item to 14 of 15 gives 15 >= 15.
        if (toPosition + itemCount >= adapter.getItemCount()) {
            onEndReached.invoke();
        }
    }
}
