// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe), whose published build is
// support-library based: an androidx RecyclerView adapter whose rows hold a SwipeLayout; only one
// row is open at a time and recycled rows come back closed.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private SwipeLayout openLayout;
    private final SwipeLayout.OnOpenListener closeOthers = opened -> {
        if (openLayout != null && openLayout != opened) openLayout.close();
        openLayout = opened;
    };

    /** Id of the SwipeLayout in the row at this position. */
    @IdRes
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        SwipeLayout layout = swipeLayout(holder);
        if (layout != null) layout.addOnOpenListener(closeOthers);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        SwipeLayout layout = swipeLayout(holder);
        if (layout != null) {
            layout.close();
            if (openLayout == layout) openLayout = null;
        }
    }

    private SwipeLayout swipeLayout(VH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) position = holder.getLayoutPosition();
        View view = holder.itemView.findViewById(getSwipeLayoutResourceId(Math.max(position, 0)));
        return view instanceof SwipeLayout ? (SwipeLayout) view : null;
    }
}
