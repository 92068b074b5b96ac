/*
 * Shows the multi-level menu as a list. onCreateView inflates the layout and keeps the list view,
 * and each onResume fetches module data. loadModule then picks an adapter, attaches it, and hands
 * it the module's root element. onDestroyView detaches the adapter again.
 */
package com.mivivik.library.Modules.MultiLevelMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelAdapter;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelReportingAdapter;
import com.mivivik.library.R;

public class MultiLevelMenuFragment extends BaseModuleFragment<MultiLevelMenuModule> {
    ListViewPlus listView;
    private MultiLevelAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_multimenu, container, false);
        listView = (ListViewPlus) view.findViewById(R.id.mod_multi_content);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each completed fetch runs loadModule, which builds a new adapter, so the rows are
        // rebuilt from whatever module.root holds at that point.
        fetchModuleData();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void loadModule(MultiLevelMenuModule module, Exception load_ex) {
        // The reporting adapter is used only when Page.isOnPage(-1, SpecialPage.Categories) holds;
        // in every other case the plain adapter is used, and both get the same module and
        // fragment.
        if (Page.isOnPage(-1, SpecialPage.Categories)) {
            listView.setAdapter(adapter = new MultiLevelReportingAdapter(module, this));
        } else {
            listView.setAdapter(adapter = new MultiLevelAdapter(module, this));
        }

        //noinspection unchecked
        adapter.setRoot(module.root);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached so the list no longer holds it, or the module it refers to,
        // after the view is gone.
        if (listView!=null)
            listView.setAdapter(null);
    }


}
