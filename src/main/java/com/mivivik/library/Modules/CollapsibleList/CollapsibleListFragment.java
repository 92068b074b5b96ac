/*
 * Shows a list module under a header that toggles the list open and closed. onCreateView builds
 * the view, and data is requested on each resume. loadModule fills the list, sets the header text
 * and resizes the list to its rows. The adapter is cleared when the view is destroyed.
 */
package com.mivivik.library.Modules.CollapsibleList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class CollapsibleListFragment extends BaseModuleFragment<CollapsibleListModule>  {

    boolean isReviews;
    ListView contentList;
    TextView headerText;
    ViewGroup contentFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        isReviews = (module != null && "reviews".equals(module.getTemplate().getName()));

        // optVCLayout chooses the layout, with module_collapsable_list passed as the default.
        final View mView = inflater.inflate(optVCLayout(R.layout.module_collapsable_list), container, false);

        contentList = (ListView) mView.findViewById(R.id.mod_clist_content);
        contentFrame = (ViewGroup) mView.findViewById(R.id.l_module_content_frame);
        // Layouts without a separate content frame collapse the list itself.
        if(contentFrame == null) {
            contentFrame = contentList;
        }

        // Every layout used here must contain the header view, because it is used without a null
        // check.
        headerText = (TextView) mView.findViewById(R.id.header_text);
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contentFrame != null) {
                    // Toggles between VISIBLE and GONE, so a collapsed list takes no space.
                    contentFrame.setVisibility(contentFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mView.invalidate();
                }
            }
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }
    @Override
    public void loadModule(CollapsibleListModule module, Exception load_ex) {
        // Nothing is shown on a null module, a load error or a fragment that is no longer
        // attached.
        if(module != null && isAdded() && load_ex== null) {
            BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
            contentList.setAdapter(adapter);
            headerText.setText(module.getHeaderText());
            // Runs after the adapter is set, because the height is worked out from the list's
            // items.
            UI.setListViewHeightBasedOnChildren(contentList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(contentList != null) {
            contentList.setAdapter(null);
        }
    }
}
