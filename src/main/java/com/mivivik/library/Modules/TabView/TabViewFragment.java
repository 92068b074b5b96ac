/*
 * Shows a TabViewModule's tabs as a horizontal list and keeps the highlighted tab in step with
 * tab-change events. onCreateView builds the list around an empty TabAdapter. onResume fetches
 * module data and subscribes to TabChangedListener on the bus, and loadModule then fills the
 * adapter with the module's elements. onPause unsubscribes, so tab changes are applied only while
 * the fragment is resumed.
 */
package com.mivivik.library.Modules.TabView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Modules.TabView.adapter.TabAdapter;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Modules.TabView.view.DividerItemDecoration;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.ArrayList;

public class TabViewFragment extends BaseModuleFragment<TabViewModule> implements TabChangedListener {
    TabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_tabview, container, false);
        RecyclerView list = root.findViewById(R.id.tab_list);

        list.setLayoutManager(new HorizontalLayoutManager(Tools.getContext(), RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new DividerItemDecoration(Tools.getContext(), R.drawable.slider_bg));

        // The adapter starts empty; items arrive later through loadModule. RecyclerView receives
        // it wrapped in RecyclerBaseElementAdapter.
        adapter = (TabAdapter) new TabAdapter(module, this).initializeItems(new ArrayList<>());
        list.setAdapter(new RecyclerBaseElementAdapter(adapter));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
        Event.Bus.register(TabChangedListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(TabChangedListener.class, this);
    }

    @Override
    public void loadModule(TabViewModule module, Exception load_ex) {
        // Replaces the adapter's items with the module's parsed elements, which already carry the
        // selection flag set on the first tab during import.
        this.adapter.initializeItems(module.getElements());
    }

    @Override
    public void onTabChanged(TabElement actTab) {
        // Guards against a tab event that arrives before onCreateView has created the adapter.
        if(adapter != null)
            adapter.setSelectedElement(actTab);
    }
}
