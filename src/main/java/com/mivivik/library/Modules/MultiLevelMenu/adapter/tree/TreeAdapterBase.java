/*
 * ListView adapter over a tree. On every notifyDataSetChanged it flattens the tree depth first
 * into dfsList, skipping hidden elements and the children of collapsed ones, and list positions
 * index that list. The collapse methods change element flags and then re-flatten. getView reuses a
 * row's holder through view tags keyed by view type, while subclasses create and bind the holders.
 * The root itself is never a row.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeAdapterBase<T extends TreeElement<T>> extends BaseAdapter {
    protected T root;
    /**
     * Replaced wholesale on each refresh, never edited in place; getCount and getItem read only
     * this list.
     */
    List<T> dfsList = new ArrayList<>();

    public synchronized void dfsSortTreeInternal(T el) {
        if (el != null) {
            Collections.sort(el.children);
            if (el.children != null) {
                for (TreeElement<T> c : el.children) {
                    //noinspection unchecked
                    dfsSortTreeInternal((T) c);
                }
            }
        }
    }

    /**
     * Builds a pre-order list: for root with children A (expanded, with child A1) and B, the
     * result is A, A1, B. If A were collapsed, it would be A, B.
     */
    protected synchronized List<T> dfsFlattenTreeInternal(T el, List<T> rv) {
        if (rv == null) {
            rv = new ArrayList<>();
        }

        if (el != null && el.children != null) {
            for (TreeElement<T> tElement : el.children) {
                @SuppressWarnings("unchecked")
                T subEl = (T) tElement;
                if (shouldAddElement(subEl)) {
                    rv.add(subEl);
                    if (shouldAddChildren(subEl)) {
                        dfsFlattenTreeInternal(subEl, rv);
                    }
                }
            }
        }

        return rv;
    }

    protected boolean shouldAddElement(T element) {
        return !element.hidden;
    }

    protected boolean shouldAddChildren(T element) {
        return !element.collapsed;
    }

    /**
     * Collapsing is recursive but expanding is not. Collapsing closes every descendant, while
     * expanding opens only el, so its children reappear collapsed.
     */
    public synchronized boolean toggleCollapsed(T el) {
        if (collapseInternal(el, !el.collapsed, !el.collapsed)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public synchronized boolean collapse(T el, boolean b_, boolean isRecursive) {
        return collapse(el, b_, isRecursive, true);
    }

    public synchronized boolean collapse(T el, boolean b_, boolean isRecursive, boolean invalidate) {
        if (collapseInternal(el, b_, isRecursive)) {
            if (invalidate) {
                notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * Collapses el's subtree, then reopens el and each of its ancestors, closing their siblings.
     * The result is a single open path down to el. It does not refresh, so the caller must call
     * notifyDataSetChanged.
     */
    public synchronized void collapseNoLeafRoot(T el) {
        collapse(el, true, true, false);
        collapseNoLeafInternal(el);
    }

    private synchronized void collapseNoLeafInternal(T el) {
        if (el == null) {
            return;
        }
        if (el.getParent() != null) {
            for (TreeElement<T> c : el.getParent().getChildren()) {
                if (c != el) {
                    c.collapsed = true;
                }
            }

            collapseNoLeafInternal(el.getParent());
        }

        el.collapsed = false;
    }

    private synchronized boolean collapseInternal(T el, boolean b_, boolean isRecursive) {
        // The root never collapses, and an unset root or a null el changes nothing; false means no
        // refresh happens.
        if (root == el || root == null || el == null) {
            return false;
        }

        boolean rv = false;
        // rv is true if any element in the subtree changed, which lets callers skip a needless
        // refresh.
        if (el.collapsed != b_) {
            rv = true;
        }
        el.collapsed = b_;

        if (isRecursive) {
            for (TreeElement<T> c : el.children) {
                //noinspection unchecked
                rv |= collapseInternal((T) c, b_, true);
            }
        }

        return rv;
    }

    public TreeAdapterBase setRoot(T root) {
        this.root = root;
        // Flattening lists the root's children whatever this flag says; clearing it keeps
        // isCollapsed consistent. root must not be null here.
        this.root.collapsed = false;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public synchronized void notifyDataSetChanged() {
        // The list is rebuilt before the base notification, so views redraw from the new rows.
        dfsList = dfsFlattenTreeInternal(root, null);
        super.notifyDataSetChanged();
    }

    public T getRoot() {
        return root;
    }

    public List<T> getDfsList() {
        return dfsList;
    }

    @Override
    public int getCount() {
        return dfsList.size();
    }

    @Override
    public T getItem(int position) {
        // Positions outside 0..size-1 give null, which MultiLevelAdapter relies on when it looks
        // one row past the last.
        if (Tools.MathEx.within(position, 0, dfsList.size()-1)) {
            return dfsList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the flattened list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T el = getItem(position);

        Integer viewType = getItemViewType(position);
        TreeHolder holder;

        // A convertView is reused only when its stored type tag equals this row's type; otherwise
        // a fresh holder is created and tagged.
        if (convertView == null || !viewType.equals(convertView.getTag(R.id.view_holder_type))) {
            holder = onCreateViewHolder(parent, viewType);
            holder.view.setTag(R.id.view_holder_object, holder);
            holder.view.setTag(R.id.view_holder_type, viewType);
        } else {
            holder = (TreeHolder) convertView.getTag(R.id.view_holder_object);
        }

        onBindViewHolder(holder, el, position);

        return holder.view;
    }

    public abstract void onBindViewHolder(TreeHolder holder, T el, int position);

    public abstract TreeHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
