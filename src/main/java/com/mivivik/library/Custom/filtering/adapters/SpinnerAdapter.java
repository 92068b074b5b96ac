/*
 * Feeds a spinner with sort elements, showing each element's name and painting the entry at
 * selectedIndex in the base blue color. getView and getDropDownView share setView and differ only
 * in the layout they inflate. Recycled views are reused through a holder kept in the view tag. The
 * holder also remembers the layout's original text colors, so entries that are no longer selected
 * can be restored.
 */
package com.mivivik.library.Custom.filtering.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {


    private List<SortElement> elements;
    /**
     * -1 highlights nothing, because no position equals it.
     */
    private int selectedIndex = -1;

    public SpinnerAdapter(List<SortElement> elements) {
        this.elements = elements;
    }

    /**
     * Swaps a non-null list for a new empty one, while a null list stays null; no change
     * notification is sent here.
     */
    public void clear() {
        if (elements != null) {
            elements = new ArrayList<>();
        }
    }

    public void setData(List<SortElement> elements) {
        this.elements = elements;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index and sends no notification, so the highlight moves when the spinner
     * next calls getView or getDropDownView.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public SortElement getItem(int i) {
        return elements.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setView(position, convertView, parent, R.layout.spinner_sort_drop_down);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setView(position, convertView, parent, R.layout.spinner_item);
    }
    private View setView(int position, View convertView, ViewGroup parent, int idLayout) {
        final ViewHolder holder;
        // A view that has no holder tag is dropped and a fresh one is inflated, so the cast below
        // only sees views built here.
        if (convertView != null && convertView.getTag() == null) {
            convertView = null;
        }

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(idLayout, parent, false);
            holder.title = convertView.findViewById(R.id.title_text);
            // Saved before any recoloring, so a row that was painted blue can go back to the
            // layout's own colors.
            holder.defaultColors = holder.title.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SortElement item = getItem(position);
        holder.title.setText(item.getName());

        // For example, with selectedIndex 2 only position 2 turns blue, and every other position
        // gets its saved defaultColors.
        if (selectedIndex == position) {
            holder.title.setTextColor(Util.getColor(R.color.base_blue));
        } else {
            holder.title.setTextColor(holder.defaultColors);
        }


        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        ColorStateList defaultColors;
    }
}
