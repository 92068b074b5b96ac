/*
 * Self-contained horizontal tab strip. Each constructor runs init, which creates the change event,
 * sets a horizontal layout with dividers, attaches a DefaultTabAdapter wired to that event and
 * loads a sample string array as the first tabs. Callers replace tabs with setTabs, move the
 * highlight with setSelected and receive taps through setOnTabChangedListener.
 */
package com.mivivik.library.Modules.TabView.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.List;

public class DefaultTabView extends RecyclerView {

    Event<OnTabChanged> onTabChangedEvent;
    DefaultTabAdapter adapter;
    /**
     * Tab count copied from the last setTabs call, used to bound setSelected.
     */
    int size;

    public DefaultTabView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DefaultTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DefaultTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attr, int styles) {
        // Created before the adapter, which keeps this same event, so a listener set later still
        // receives the adapter's posts.
        onTabChangedEvent = new Event<>(OnTabChanged.class);

        size = 0;
        setLayoutManager(new HorizontalLayoutManager(Tools.getContext(), RecyclerView.HORIZONTAL, false));
        addItemDecoration(new DividerItemDecoration(Tools.getContext(), R.drawable.slider_bg));

        setAdapter(adapter = new DefaultTabAdapter(onTabChangedEvent));
        setTabs(R.array.sample_tabs);
    }

    /**
     * size follows the new list, but nothing is preselected.
     */
    public void setTabs(List<DefaultTab> list) {
        adapter.setData(list);
        size = list.size();
    }

    public void setTabs(int arrayRes) {
        String[] elements = getContext().getResources().getStringArray(arrayRes);
        // Each string becomes a tab name with no description, and the first tab is preselected,
        // unlike the list overload.
        adapter.setData(Stream.of(elements).map(DefaultTab::new).collect(Collectors.toList()));
        size = elements.length;
        adapter.select(0);
    }

    public void setSelected(int elementId) {
        // Indices at or above size are ignored.
        if(elementId < size)
            adapter.select(elementId);
    }

    public void setOnTabChangedListener(OnTabChanged listener) {
        onTabChangedEvent.setListener(listener);
    }
}
