/*
 * Shows a collapsible menu module as an expandable list. onCreateView inflates the layout and
 * keeps the list view. onResume asks for module data, and loadModule, called with the result, puts
 * a new adapter over the module's headers and then sizes the list to its rows.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class CollapsibleMenuFragment extends BaseModuleFragment<CollapsibleMenuModule>
{
    ExpandableListView contentList;
    MyBaseExpandableListAdapter adapter;

    public CollapsibleMenuFragment()
    {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v =  inflater.inflate(R.layout.module_collapsable_menu, container, false);
        contentList = (ExpandableListView)v.findViewById(R.id.mod_mlist_content);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested on every resume, so each return to the fragment can rebuild the
        // adapter through loadModule.
        fetchModuleData();
    }

    @Override
    public void loadModule(CollapsibleMenuModule module, Exception load_ex) {
        // A failed load, a missing module or a fragment no longer attached leaves the list as it
        // was.
        if (module == null || !isAdded() || load_ex != null)
            return;

        contentList.setAdapter(adapter = new MyBaseExpandableListAdapter(getActivity(), module));

        // This runs after the adapter is set, so the height is worked out from the rows that
        // adapter now supplies.
        UI.setListViewHeightBasedOnChildren(contentList);
    }
}
