/*
 * Reads a title from the "title" key, then hands off to BindElement parsing; a null object leaves
 * title null and is still passed to super.parse.
 */
package com.mivivik.library.Modules.HorizontalList.models;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizonElement extends BindElement{
    public String title;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject o) throws JSONException {
        if (o != null) {
            title = o.optString("title");
        }
        return super.parse(o);
    }

}
