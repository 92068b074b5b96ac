/*
 * Parses a JSON "data" array into a two-level menu. Each visible row becomes a HeaderElement, and
 * each visible entry in that row's "elements" array becomes a MenuElement child of that header.
 * The static block registers a template id for this module type when the class loads.
 * getFragmentClass ties the module to CollapsibleMenuFragment, whose adapter reads the parsed
 * headers.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollapsibleMenuModule extends BaseModuleInfo{
    static {
        // Runs once, when the class is first loaded, and registers template 2301 for the
        // CollapsibleMenu type.
        TemplateRegisterHelper.onModule(ModuleType.CollapsibleMenu).register(2301);
    }

    /**
     * Top-level headers, in the order they appear in the JSON; the adapter reads this list
     * directly.
     */
    ArrayList<HeaderElement> elements = new ArrayList<>();

    public ArrayList<HeaderElement> getElements() {
        return elements;
    }

    public CollapsibleMenuModule()
    {
        super(ModuleType.CollapsibleMenu);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass()
    {
        return CollapsibleMenuFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject source) throws JSONException
    {
        JSONArray rows = source.getJSONArray("data");
        // Cleared first, so a repeated import replaces the menu instead of appending to it.
        elements.clear();

        for(int i=0;i<rows.length();i++) {
            JSONObject row = rows.getJSONObject(i);
            // A header row that Schema rejects is skipped together with all of its children.
            if(!Schema.isModuleVisible(row.toString())) continue;
            // Missing title, order or id fall back to the org.json opt defaults rather than
            // throwing.
            HeaderElement me = (HeaderElement) new HeaderElement().setTitle(row.optString("title")).setOrder(row.optInt("order")).setId(row.optInt("id"));
            // The header is added before its children are parsed, and the children then go into
            // its own list.
            elements.add(me);
            // This local array shadows the field. A row without "elements" keeps its header with
            // no children.
            JSONArray elements = row.optJSONArray("elements");
            for(int j=0; elements != null && j<elements.length(); j++) {
                JSONObject childrow = elements.getJSONObject(j);
                // Children are filtered by the same visibility check as headers.
                if(!Schema.isModuleVisible(childrow.toString())) continue;
                MenuElement cme = (MenuElement) new MenuElement().setTitle(childrow.optString("title")).parse(childrow);
                me.getElements().add(cme);
            }
        }
    }
}
