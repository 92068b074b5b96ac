/*
 * Wraps a BaseElementAdapter so a RecyclerView can show it. Item count and view types come from
 * the inner adapter, and every holder is an empty FrameLayout. Binding asks the inner getView for
 * the position's view, passing the frame's current child for reuse. A registered DataSetObserver
 * turns any inner change into a full refresh. Width comes from the size handler only once the
 * adapter is attached, because the rules measure the RecyclerView.
 */
package com.mivivik.library.Custom.recycler;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;

/**
 * Shows a list-style BaseElementAdapter in a RecyclerView: each holder's view is produced by the
 * inner adapter's getView, and an optional size handler sets the item width.
 */
public class RecyclerBaseElementAdapter extends RecyclerView.Adapter<RecyclerBaseElementAdapter.Holder> {
    private final BaseElementAdapter inner;
    private SetSizeWhen sizeHandler;
    private RecyclerView recyclerView;

    public RecyclerBaseElementAdapter(BaseElementAdapter inner) {
        this.inner = inner;
        inner.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerBaseElementAdapter setSizeHandler(SetSizeWhen sizeHandler) {
        this.sizeHandler = sizeHandler;
        return this;
    }

    public BaseElementAdapter getInner() {
        return inner;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept for the size handler; until this runs, items get wrap-content width.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Forwarding the inner view type keeps frames of one type together in the recycled pool,
        // so the child passed back to getView matches the position's kind.
        return inner.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return inner.getCount();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ViewGroup frame = (ViewGroup) holder.itemView;
        View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        View view = inner.getView(position, old, frame);
        if (view != old) {
            frame.removeAllViews();
            // A view returned from elsewhere may still sit in another parent, and addView refuses
            // a view that already has one.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            frame.addView(view);
        }
        Integer width = sizeHandler == null || recyclerView == null ? null : sizeHandler.width(this, recyclerView);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                width == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame.setLayoutParams(params);
        // With a fixed frame width, the child is stretched to fill it.
        if (width != null && view.getLayoutParams() != null) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
