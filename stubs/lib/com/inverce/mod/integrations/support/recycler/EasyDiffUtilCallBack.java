// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: DiffUtil
// callback between two lists, comparing items with equals.
package com.inverce.mod.integrations.support.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

public class EasyDiffUtilCallBack<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private final List<T> oldList;

    public EasyDiffUtilCallBack(List<T> newList, List<T> oldList) {
        this.newList = newList != null ? newList : Collections.<T>emptyList();
        this.oldList = oldList != null ? oldList : Collections.<T>emptyList();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);
        return oldItem == newItem || (oldItem != null && oldItem.equals(newItem));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
