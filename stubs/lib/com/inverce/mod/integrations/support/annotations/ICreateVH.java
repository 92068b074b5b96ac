// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: creates the
// view holder of one view type of MultiRecyclerAdapter.
package com.inverce.mod.integrations.support.annotations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ICreateVH<VH extends RecyclerView.ViewHolder> {
    VH onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);
}
