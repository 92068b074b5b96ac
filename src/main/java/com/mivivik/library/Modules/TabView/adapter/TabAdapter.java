/*
 * Binds TabElement items into tab cells. Highlight and text colors follow each element's
 * isSelected flag, cell width divides the screen among at most 3.5 tabs, and each cell and its
 * text views trigger NavigateToTab. setSelectedElement moves the selected flag to one tab and
 * redraws; TabViewFragment calls it when a tab change is posted.
 */
package com.mivivik.library.Modules.TabView.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Modules.TabView.actions.NavigateToTab;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Ui;

public class TabAdapter extends BindAdapterBase {


    public TabAdapter(BaseModuleInfo module, BaseModuleFragment fragment) {
        initialize(Tools.getContext(), module, fragment, false,
                R.layout.module_tabview_tab_element);

    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TabElement e = (TabElement) getElement(position);

        // Layouts that lack any of the three views skip coloring but still get width and click
        // binding.
        if(holder.checkAllExist(R.id.mod_tab_selection, R.id.mod_tab_desc, R.id.mod_tab_title)) {
            View sel = holder.find(R.id.mod_tab_selection);
            View desc = holder.find(R.id.mod_tab_desc);
            View title = holder.find(R.id.mod_tab_title);

            int color = e.isSelected? R.color.ek_base_color : R.color.transparent;
            int textColor = e.isSelected? R.color.ek_text_color : R.color.ek_text_light_color;

            sel.setBackgroundResource(color);
            for(View v : new View[] {desc, title})
                if(v instanceof TextView)
                    ((TextView) v).setTextColor(ActivityCompat.getColor(v.getContext(), textColor));

            // The description is hidden when it is empty or the literal text "null".
            holder.visible(!Util.nullOrEmpty(e.desc) && !"null".equals(e.desc), R.id.mod_tab_desc);
        }

        // With 2 tabs each cell gets half the screen width. With 10 tabs the divisor caps at 3.5,
        // so on a 1080 px screen each cell is 308 px and about three and a half cells show at
        // once.
        float width = Math.min(3.5f, getCount());
        int size = (int) (Screen.getScreenSize().x / width);
        Ui.Layout.on(holder.view).width(size, true).done();

        // Three separate NavigateToTab actions are bound, one on the cell root and one on each
        // text view, so a tap anywhere in the cell selects the tab.
        ActionBindHelper.create().withHolder(holder).setWrapData(module, fragment.get(), e)
                .bind(new NavigateToTab(), holder.view, null)
                .bind(new NavigateToTab(), R.id.mod_tab_desc, null)
                .bind(new NavigateToTab(), R.id.mod_tab_title, null);
    }


    public void setSelectedElement(TabElement actTab) {
        // A tab that is not in the current list is ignored and the selection stays unchanged.
        if(mList.indexOf(actTab) == -1)
            return;

        // All flags are cleared before one is set, so at most one TabElement is selected
        // afterwards.
        for(BaseModuleElement e : mList) {
            if(e instanceof TabElement) {
                ((TabElement) e).isSelected = false;
            }
        }
        actTab.isSelected = true;
        notifyDataSetChanged();
    }
}
