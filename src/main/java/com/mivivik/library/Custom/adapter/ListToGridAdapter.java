/*
 * Wraps a BaseElementAdapter so its items show as a grid inside a plain list, where each list row
 * is a horizontal LinearLayout of up to columns cells. getCount turns the inner count into a row
 * count, and GridElement maps a row position to its range of inner indexes. getView asks the inner
 * adapter for each cell's view, puts divider views between columns and pads a short last row with
 * empty views. A DataSetObserver registered in the constructor forwards the inner adapter's
 * changes, so the grid refreshes with it.
 */
package com.mivivik.library.Custom.adapter;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ListToGridAdapter extends BaseAdapter {
    /**
     * These values are written under R.id.view_holder_type on a row's children so getView can sort
     * them back into reuse pools; VH_NONE stands for a null child.
     */
    private static final int VH_COLUMN_DIV = -200;
    private static final int VH_NONE = -100;
    private static final int VH_EMPTY_VIEW = -300;

    private BaseElementAdapter innerAdapter;
    private int columns;
    private LayoutInflater inflater;

    private int dividerWidth = 0, dividerHeight = 0;
    private int dividerColor = 0xFFEAE9E9;

    public ListToGridAdapter(BaseElementAdapter innerAdapter, int columns) {
        this.innerAdapter = innerAdapter;
        this.columns = columns;
        inflater = Tools.getInflater();

        // Without this forwarding the list would keep its old row count after the inner data
        // changes.
        innerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        // Rounds up to whole rows: 7 items in 3 columns give 7 / 3 = 2, plus 1 for the remainder,
        // so 3 rows. columns must be above zero or the division fails.
        int count = innerAdapter != null ? innerAdapter.getCount() : 0;
        if (count == 0) return 0;
        else return count / columns + (count % columns == 0 ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        return new GridElement(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Integer type = getItemViewType(position);
        GridElement item = (GridElement) getItem(position);
        GridViewHolder gridHolder;

        // A row view is reused only when its stored type tag equals this position's type;
        // otherwise a new row is inflated and tagged with its holder and type.
        if (view == null || !type.equals(view.getTag(R.id.view_holder_type))) {
            view = inflater.inflate(R.layout.module_none_list_to_grid_adapter_row, parent, false);
            gridHolder = new GridViewHolder(view);
            view.setTag(R.id.view_holder_object, gridHolder);
            view.setTag(R.id.view_holder_type, type);
        } else
            gridHolder = (GridViewHolder) view.getTag(R.id.view_holder_object);

        // The first row gets a zero-height divider so no line appears above the grid; later rows
        // get dividerHeight converted from dp to pixels.
        gridHolder.rowDivider.setLayoutParams(position == 0 ? new LinearLayout.LayoutParams(MATCH_PARENT, 0) : new LinearLayout.LayoutParams(MATCH_PARENT, Screen.dpToPx(dividerHeight)));

        // Before the row is cleared, its children are sorted by type tag into three pools (empty
        // cells, column dividers and inner item views) so they can be put back instead of built
        // anew. Each pool is taken from its end.
        View[] recycledEmpty = new View[gridHolder.row.getChildCount()];
        int recycledEmptyIdx = -1;
        View[] recycledDiv = new View[gridHolder.row.getChildCount()];
        int recycledDivIdx = -1;
        View[] recycledView = new View[gridHolder.row.getChildCount()];
        int recycledViewIdx = -1;
        for (int i = 0; i < recycledView.length; i++) {
            View recycled = gridHolder.row.getChildAt(i);
            Integer tiType = recycled != null ? (Integer) recycled.getTag(R.id.view_holder_type) : VH_NONE;

            switch (tiType) {
                case VH_EMPTY_VIEW:
                    recycledEmpty[++recycledEmptyIdx] = recycled;
                    break;
                case VH_COLUMN_DIV:
                    recycledDiv[++recycledDivIdx] = recycled;
                    break;
                case VH_NONE:
                    break;
                default:
                    recycledView[++recycledViewIdx] = recycled;
                    break;
            }
        }

        // The row is rebuilt cell by cell: a divider before every cell except the first, then
        // either the next inner item or an empty placeholder. For row 2 of 7 items in 3 columns,
        // start is 6 and end is 7. Cell 0 shows item 6, idx then reaches end, and cells 1 and 2
        // stay empty.
        gridHolder.row.removeAllViews();
        // idx == -1 marks the cells after the last element of the row, which get an empty view
        for (int i = 0, idx = item.start; i < columns; i++) {
            View toAdd;

            if (i != 0) {
                if (recycledDivIdx >= 0 && recycledDiv[recycledDivIdx] != null) {
                    toAdd = recycledDiv[recycledDivIdx--];
                } else {
                    // A new divider takes the current color and dp width; a reused divider keeps
                    // the settings it was created with.
                    toAdd = new View(Tools.getContext());
                    ((View) toAdd).setBackgroundColor(dividerColor);
                    ((View) toAdd).setLayoutParams(new LinearLayout.LayoutParams(Screen.dpToPx(dividerWidth), MATCH_PARENT));
                    ((View) toAdd).setTag(R.id.view_holder_type, VH_COLUMN_DIV);
                }
                gridHolder.row.addView(toAdd);
            }

            if (idx == -1) {
                if (recycledEmptyIdx >= 0 && recycledEmpty[recycledEmptyIdx] != null) {
                    toAdd = recycledEmpty[recycledEmptyIdx--];
                } else {
                    toAdd = new View(Tools.getContext());
                    toAdd.setTag(R.id.view_holder_type, VH_EMPTY_VIEW);
                }
                // Width 0 with weight 1 makes every cell, empty or filled, take an equal share of
                // the row.
                toAdd.setLayoutParams(getDefaultLayoutParams());
            } else {
                View innerView;
                // A recycled item view goes to the inner adapter as its convert view, and the view
                // the inner adapter returns is the one added.
                if (recycledViewIdx >= 0 && recycledView[recycledViewIdx] != null)
                    innerView = innerAdapter.getView(idx, recycledView[recycledViewIdx--], gridHolder.row);
                else {
                    innerView = innerAdapter.getView(idx, null, gridHolder.row);
                }

                toAdd = innerView;
                toAdd.setLayoutParams(getDefaultLayoutParams());
            }

            gridHolder.row.addView(toAdd);

            if (idx != -1 && ++idx >= item.end)
                idx = -1;
        }

        return gridHolder.view;
    }

    private class GridViewHolder extends ItemViewHolder {
        LinearLayout row;
        View rowDivider;

        public GridViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.l_grid_alternative_row);

            rowDivider = view.findViewById(R.id.l_grid_alternative_divider);
            // The row divider color is set only when the holder is created, so a later setDivider
            // color reaches only newly inflated rows.
            rowDivider.setBackgroundColor(dividerColor);
        }
    }

    public LinearLayout.LayoutParams getDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0, MATCH_PARENT, 1);
    }

    /**
     * Width and height are in dp and are converted in getView; returns this for chaining.
     */
    public ListToGridAdapter setDivider(int width, int height, int color) {
        this.dividerWidth = width;
        this.dividerHeight = height;
        this.dividerColor = color;
        return this;
    }

    private class GridElement {
        int start;
        int end;
        boolean isFirstRow;
        boolean isLastRow;

        /**
         * start and end form a half-open range of inner indexes. end is passed through
         * Tools.MathEx.clamp with 0 and the inner count, so the last row stops at the final item.
         */
        public GridElement(int pos) {
            isFirstRow = pos == 0;
            isLastRow = getCount() - 1 == pos;

            this.start = pos * columns;
            this.end = start + columns;
            this.end = Tools.MathEx.clamp(0, innerAdapter.getCount(), end);
        }

        /**
         * The array always has columns slots; in a short last row the slots past end stay null.
         */
        public BaseModuleElement[] getElements() {
            BaseModuleElement[] ret = new BaseModuleElement[columns];
            for (int i = start; i < end; i++) {
                ret[i - start] = innerAdapter.getElement(i);
            }
            return ret;
        }
    }
}
