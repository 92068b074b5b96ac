/*
 * Abstract RecyclerView holder that keeps its row view and calls findViews and then setListeners
 * from the constructor, so subclasses wire their widgets once per row; bindData fills the row with
 * one item.
 */
package com.mivivik.library.Custom.filtering.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected View itemView;

    protected T subcategory;


    public BaseViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;

        findViews(itemView);
        setListeners();
    }

    public abstract void findViews(View itemView);

    public abstract void setListeners();

    public abstract void bindData(T subcategory);

}
