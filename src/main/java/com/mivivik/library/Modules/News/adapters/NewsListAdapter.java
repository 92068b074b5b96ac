/*
 * Shows a list with two kinds of rows: HeaderElement items become date headers and all other
 * elements become event rows. getItemViewType chooses the type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder runs the base binding and then sets the separator on event
 * rows from the type of the next row.
 */
package com.mivivik.library.Modules.News.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Modules.News.HeaderElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class NewsListAdapter extends NewsSimpleAdapter {

    /**
     * These values must match the cases in onCreateViewHolder and stay below the count of 2
     * returned by getViewTypeCount.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ViewElementHolder(inflater, parent);
            case TYPE_HEADER:
                return new ViewHeaderHolder(inflater, parent);
            default: return null;
        }

    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // The base binding fills the row first. Only after that is the separator visibility set.
        super.onBindViewHolder(holder, position);
        if(holder instanceof  ViewElementHolder) {
            // The separator under an event is hidden when the next row is a header and shown
            // otherwise. On the last row the range check fails, so the separator is shown.
            int nextItem = position + 1;
            if(Util.checkRange(nextItem, getList())) {
                // For example, with rows [event, header, event], row 0 hides its separator because
                // row 1 is a header, and row 2 is the last row, so its separator is shown.
                UI.visible(((ViewElementHolder) holder).separator, getItemViewType(nextItem) != TYPE_HEADER, true);
            } else {
                UI.visible(((ViewElementHolder) holder).separator, true, true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        BaseModuleElement elem = getElement(position);
        if(elem instanceof HeaderElement)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    /**
     * Uses the same layout as the list template. searchForViews runs on the inflated view before
     * findT looks up the separator.
     */
    public static class ViewElementHolder extends BindViewHolder {

        View separator;

        public ViewElementHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_news_list, parent, false));
            BindAdapterBase.searchForViews(view, this);
            separator = findT(R.id.mod_news_separator);
        }
    }

    /**
     * Header rows use the date header layout and keep no view of their own beyond what
     * searchForViews collects.
     */
    public static class ViewHeaderHolder extends BindViewHolder {

        public ViewHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.module_news_list_date_header, parent, false));
            BindAdapterBase.searchForViews(view, this);
        }
    }

}
