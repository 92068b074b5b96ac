/*
 * Gives a list item's child views lookup by view id, and null-tolerant helpers that set
 * visibility, text and text colour only when the target views are stored. Every helper reads the
 * children map, so a view that is not stored there is skipped silently. createFromView builds a
 * holder for an item view and hands it to BindAdapterBase.searchForViews.
 */
package com.mivivik.library.Core.adapters.bind;

import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.inverce.mod.core.functional.IConsumer;

public class BindViewHolder extends ItemViewHolder{
    /**
     * Maps view ids to child views; find, findT, each and all the setters see only what is stored
     * here.
     */
    public SparseArray<View> children = new SparseArray<>();

    public BindViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns false at the first id with no stored view; with no ids at all it returns true.
     */
    public boolean checkAllExist(int... res) {
        for (int re : res) {
            if (children.get(re) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the views only if visible is true and every id has a stored view; otherwise every
     * stored one becomes GONE. For example, visible(true, a, b) with b not stored hides a and
     * returns false.
     */
    public boolean visible(boolean visible, int... res) {
        boolean b = checkAllExist(res) && visible;

        int visibility = b ? View.VISIBLE : View.GONE;

        for (int re : res) {
            if (children.get(re) != null) {
                children.get(re).setVisibility(visibility);
            }
        }
        return b;
    }

    public View find(@IdRes int id) {
        return children.get(id);
    }

    /**
     * The cast is unchecked, so the caller's declared type decides what the view is taken to be.
     */
    public <T extends View> T findT(@IdRes int id) {
        return (T) children.get(id);
    }

    public static BindViewHolder createFromView(View view) {
        BindViewHolder holder = new BindViewHolder(view);
        BindAdapterBase.searchForViews(view, holder);
        return holder;
    }

    /**
     * The int goes to TextView.setText(int), so it is read as a string resource id, not shown as a
     * number.
     */
    public void setText(int text, @IdRes int res) {
        if (checkAllExist(res)) {
            ((TextView) findT(res)).setText(text);
        }
    }

    public void setText(String text, @IdRes int res) {
        if (checkAllExist(res)) {
            ((TextView) findT(res)).setText(text);
        }
    }

    public void setSpannableText(SpannableStringBuilder text, @IdRes int res) {
        if (checkAllExist(res)) {
            TextView tv = findT(res);
            tv.setText(text, TextView.BufferType.SPANNABLE);
        }
    }

    public void setTextColor(@ColorInt int color, @IdRes int res) {
        if (checkAllExist(res)) {
            TextView tv = findT(res);
            tv.setTextColor(color);
        }
    }

    /**
     * SparseArray.valueAt walks entries in ascending key order, so the visitor sees views sorted
     * by id.
     */
    public void each(IConsumer<View> visitor) {
        for (int i = 0; i < children.size(); i++) {
            visitor.accept(children.valueAt(i));
        }
    }
}
