// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: an androidx
// RecyclerView adapter over a list of items, updated whole or through DiffUtil.
package com.inverce.mod.integrations.support.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<ITEM, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The adapter's own copy of the items last set. */
    protected List<? extends ITEM> data = new ArrayList<>();

    public ITEM getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    public abstract void onBindViewHolder(VH holder, ITEM item, int position);

    public void setData(List<? extends ITEM> data) {
        setData(data, false);
    }

    /** With useDiffUtil only the changed rows are notified (items compared with equals). */
    public void setData(List<? extends ITEM> data, boolean useDiffUtil) {
        List<ITEM> newData = data != null ? new ArrayList<>(data) : new ArrayList<>();
        List<? extends ITEM> oldData = this.data;
        this.data = newData;
        if (useDiffUtil) {
            DiffUtil.calculateDiff(new EasyDiffUtilCallBack<ITEM>(newData, new ArrayList<>(oldData))).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    protected View inflate(ViewGroup parent, @LayoutRes int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
