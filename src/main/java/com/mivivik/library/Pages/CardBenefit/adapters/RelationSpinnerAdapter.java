/*
 * Shows each RelationsEnum's name in a spinner. The closed view and the drop-down rows are built
 * by one helper, which inflates a layout once and reuses it through a holder kept in the view's
 * tag. setData swaps the list and refreshes the spinner; clear only swaps in an empty list.
 */
package com.mivivik.library.Pages.CardBenefit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivik.library.Pages.CardBenefit.models.RelationsEnum;
import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over RelationsEnum values. The selected index is only what setSelectedIndex
 * sets.
 */
public class RelationSpinnerAdapter extends BaseAdapter {
    /**
     * -1 means no position has been set yet.
     */
    private int selectedIndex = -1;

    private List<RelationsEnum> elements;

    public RelationSpinnerAdapter(List<RelationsEnum> elements) {
        this.elements = elements;
    }

    /**
     * Swaps in a new empty list instead of emptying the old one, so a list passed in earlier stays
     * intact; a null list stays null, and nothing is redrawn.
     */
    public void clear() {
        if (elements != null)
            elements = new ArrayList<>();
    }

    public void setData(List<RelationsEnum> elements) {
        this.elements = elements;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public RelationsEnum getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both layouts given to setView must contain a title_text view, which the holder binds.
        return setView(position, convertView, parent, R.layout.spinner_sort_drop_down);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setView(position, convertView, parent, R.layout.spinner_item);
    }

    private View setView(int position, View convertView, ViewGroup parent, int idLayout) {
        // A recycled view without a tag was not built here, so it is discarded and inflated
        // afresh; the cast below then only meets ViewHolder tags.
        if (convertView != null && convertView.getTag() == null)
            convertView = null;
        ViewHolder mHolder;

        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(idLayout, parent, false);
            mHolder.title = convertView.findViewById(R.id.title_text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.title.setText(getItem(position).getName());

        return convertView;
    }

    private static class ViewHolder {
        TextView title;
    }
}
