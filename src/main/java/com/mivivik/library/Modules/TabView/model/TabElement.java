/*
 * One tab parsed from JSON. It reads the target page id from "internal_link" (-1 when absent), the
 * title and the description, registers title and description as text for their views, then lets
 * the base class parse the rest. isSelected is view state set by the module and the adapter, not
 * read from JSON.
 */
package com.mivivik.library.Modules.TabView.model;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TabElement extends BindElement {
    public int pageId;
    public String name;
    public String desc;
    public boolean isSelected = false;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject e) throws JSONException {
        this.pageId = e.optInt("internal_link", -1);
        this.name = e.optString("title");
        this.desc = e.optString("description");
        bind();
        return super.parse(e);
    }

    private void bind() {
        addText(R.id.mod_tab_title, name);
        addText(R.id.mod_tab_desc, desc);
    }
}
