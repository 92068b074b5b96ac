// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: binds an
// item to a view holder (one view type of MultiRecyclerAdapter).
package com.inverce.mod.integrations.support.annotations;

import androidx.recyclerview.widget.RecyclerView;

public interface IBind<I, VH extends RecyclerView.ViewHolder> {
    void onBindViewHolder(VH holder, I item, int position);
}
