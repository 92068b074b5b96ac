/*
 * Describes a top-layer tab strip module: it registers its template with a 70 dp base height,
 * names TabViewFragment as its view and parses its tabs from JSON. Import rebuilds the element
 * list from the "data" array and keeps only the entries that Schema reports visible. It then marks
 * the first tab selected and announces it on the bus.
 */
package com.mivivik.library.Modules.TabView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Utility.Json;
import com.inverce.mod.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class TabViewModule extends ListModuleInfoBase {
    static {
        TemplateRegisterHelper.onModule(ModuleType.TabView)
                .withBaseHeightDp(70)
                .register(1);
    }

    public TabViewModule() {
        super(ModuleType.TabView, TargetLayer.TOP);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return TabViewFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // Clearing first makes a repeated import replace the tabs instead of appending to them.
        elements.clear();
        for (JSONObject j : Json.iterate(Json.optArray(json, "data"))) {
            String jstr = j.toString();
            if(!Schema.isModuleVisible(jstr))
                continue;

            TabElement element = new TabElement().parse(j);
            elements.add(element);
        }

        // With no visible entries nothing is selected or posted; with three visible entries the
        // first one is flagged and posted.
        if(elements.size() > 0) {
            TabElement e = (TabElement) elements.get(0);
            e.isSelected = true;
            Event.Bus.post(TabChangedListener.class).onTabChanged(e);
        }
    }
}
