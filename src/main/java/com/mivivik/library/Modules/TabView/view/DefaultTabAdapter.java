/*
 * RecyclerView adapter for DefaultTabView that draws DefaultTab items with the same cell layout
 * and coloring as TabAdapter. It keeps its own list and reports clicks through an Event rather
 * than the bus. setData copies the given list, and each bind attaches a NavigateToTab action that
 * carries the tab and its position. A tap selects that position, redraws all cells and posts
 * onTabChanged to the event supplied by the owning view.
 */
package com.mivivik.library.Modules.TabView.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class DefaultTabAdapter extends RecyclerView.Adapter<DefaultTabAdapter.ViewHolder> {

    /**
     * setData replaces this with a new ArrayList, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<DefaultTab> tabs = new ArrayList<>();
    private Event<OnTabChanged> onTabChangedEvent;

    public DefaultTabAdapter(Event<OnTabChanged> onTabChangedEvent) {
        this.onTabChangedEvent = onTabChangedEvent;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        BindViewHolder bindViewHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            // The BindViewHolder wrapper is built once per view holder and reused on every rebind.
            bindViewHolder = BindViewHolder.createFromView(itemView);
        }
    }

    public void setData(List<DefaultTab> list) {
        tabs = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_tabview_tab_element, parent, false));
    }

    /**
     * Unlike the module-level NavigateToTab, this action needs no module or page, only this
     * adapter's state.
     */
    private class NavigateToTab extends IAction {

        DefaultTab tab;
        int position;

        public NavigateToTab(DefaultTab tab, int position) {
            this.tab = tab;
            this.position = position;
        }

        @Override
        protected void performAction(View v, ActionWrapper w) {
            select(position);
            // select only changes flags; this call is what repaints the old and the new highlight.
            notifyDataSetChanged();
            onTabChangedEvent.post().onTabChanged(position, tab, false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        DefaultTab e = tabs.get(i);
        BindViewHolder h = holder.bindViewHolder;

        if(h.checkAllExist(R.id.mod_tab_selection, R.id.mod_tab_desc, R.id.mod_tab_title)) {
            View sel = h.find(R.id.mod_tab_selection);
            View desc = h.find(R.id.mod_tab_desc);
            View title = h.find(R.id.mod_tab_title);

            int color = e.isSelected ? R.color.ek_base_color : R.color.transparent;
            int textColor = e.isSelected ? R.color.ek_text_color : R.color.ek_text_light_color;

            sel.setBackgroundResource(color);
            for (View v : new View[] {desc, title})
                if (v instanceof TextView)
                    ((TextView) v).setTextColor(ActivityCompat.getColor(v.getContext(), textColor));

            h.setText(e.name, R.id.mod_tab_title);
            h.setText(e.desc, R.id.mod_tab_desc);
            // Uses the same hide rule as TabAdapter: an empty or literal "null" description is
            // hidden.
            h.visible(!Util.nullOrEmpty(e.desc) && !"null".equals(e.desc), R.id.mod_tab_desc);
        }

        // With 3 tabs each cell is one third of the screen width; from 4 tabs on the divisor stays
        // at 3.5.
        float width = Math.min(3.5f, tabs.size());
        int size = (int) (Screen.getScreenSize().x / width);
        Ui.Layout.on(h.view).width(size, true).done();

        // One action instance serves all three views and captures position i at bind time; setData
        // rebinds every cell, so positions stay current.
        NavigateToTab action = new NavigateToTab(e, i);
        ActionBindHelper.create().withHolder(h)
                .bind(action, h.view, null)
                .bind(action, R.id.mod_tab_desc, null)
                .bind(action, R.id.mod_tab_title, null);

    }

    /**
     * Position must lie in 0..size-1, or tabs.get throws IndexOutOfBoundsException. The method
     * does not notify the view; callers repaint when needed.
     */
    public void select(int position) {
        Stream.of(tabs).forEach(value -> value.setSelected(false));
        tabs.get(position).setSelected(true);
    }
}
