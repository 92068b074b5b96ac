package com.mivivik.library.Custom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.integrations.support.recycler.EasyDiffUtilCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Recycler view adapter.
 * */
public abstract class RecyclerViewAdapter<ITEM, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected List<ITEM> items;
    /**
     * Weak references keep the adapter from holding the fragment and module alive; getFragment and
     * getModule return null once they have been collected.
     */
    private WeakReference<BaseModuleFragment> fragment;
    private WeakReference<BaseModuleInfo> module;

    /**
     * Instantiates a new Recycler view adapter.
     *
     * @param fragment the fragment
     * @param module   the module
     */
    public RecyclerViewAdapter(BaseModuleFragment fragment, BaseModuleInfo module) {
        this.fragment = new WeakReference<>(fragment);
        this.module = new WeakReference<>(module);

        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ITEM getItem(int position) {
        return items.get(position);
    }


    /**
     * Sets data.
     *
     * @param items the items
     */
    public void setData(List<ITEM> items) {
        // A null list is treated as empty.
        if (items == null)
            items = new ArrayList<>();

        // Stores the caller's list without copying it. Later changes the caller makes to that list
        // are seen without a notify, which leaves the view out of step.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets data.
     *
     * @param items the items
     * @param diff  the diff
     */
    public void setData(List<ITEM> items, boolean diff) {
        // Off the UI thread, the call reposts itself to the UI thread and returns before the data
        // is applied. The local copy is needed because the lambda cannot capture the reassigned
        // parameter.
        if (!Ui.isUiThread()) {
            List<ITEM> list = items;
            IM.onUi().execute(() -> setData(list, diff));
        } else {
            if (items == null) {
                items = new ArrayList<>();
            }

            if (diff) {
                // Snapshots the old contents before the swap, so the diff compares the previous
                // items with the new ones.
                List<ITEM> oldList = new ArrayList<>(this.items);
                this.items = items;
                DiffUtil.calculateDiff(new EasyDiffUtilCallBack(items, oldList))
                        .dispatchUpdatesTo(RecyclerViewAdapter.this);
            } else {
                this.items = items;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets data raw.
     *
     * @param items the items
     * @param diff  the diff
     */
    public void setDataRaw(List<? extends ITEM> items, boolean diff) {
        try {
            // Copies into a new list owned by the adapter, which also turns List<? extends ITEM>
            // into List<ITEM>. Exceptions are only logged; a task reposted to the UI thread runs
            // outside this try.
            setData(items != null ? new ArrayList<>(items) : new ArrayList<>(), diff);
        } catch (Exception e) {
            Log.ex(e);
        }
    }


    /**
     * Gets items.
     *
     * @return the items
     */
    public List<? extends ITEM> getItems() {
        // Returns the live list, not a copy.
        return items;
    }


    /**
     * Gets fragment.
     *
     * @return the fragment
     */
    public BaseModuleFragment getFragment() {
        return fragment.get();
    }

    /**
     * Gets module.
     *
     * @return the module
     */
    public BaseModuleInfo getModule() {
        return module.get();
    }

    /**
     * String string.
     *
     * @param id   the id
     * @param args the args
     * @return the string
     */
    protected String string(@StringRes int id, Object... args) {
        return Tools.getContext().getResources().getString(id, args);
    }

    /**
     * Inflate view.
     *
     * @param parent     the parent
     * @param resourceId the resource id
     * @return the view
     */
    @UiThread
    public View inflate(ViewGroup parent, int resourceId) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // still used to resolve the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
    }
}
