/*
 * A menu element that extends MultiElement parsing with an optional "element_type" string. The
 * values "order", "phone" and "footer" override the type chosen from the numeric "type" field. Any
 * other or missing value leaves that type unchanged. createRootElement hands tree building to
 * MenuElementParser.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuElement extends MultiElement {
    public MenuElement(MultiElement parent) {
        super(parent);
    }

    public static MenuElement createRootElement(JSONArray data) throws JSONException {
        return MenuElementParser.create(data).parse();
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        // The base parse runs first, so the element_type switch below can overwrite the type it
        // set.
        T parse = super.parse(json);

        String elementType = json.optString("element_type", "");
        switch (elementType) {
            case ORDER: type = Type.Order; break;
            case PHONE: type = Type.Phone; break;
            case FOOTER: type = Type.Footer; break;
        }

        return parse;
    }

    private static final String ORDER = "order";
    private static final String PHONE = "phone";
    private static final String FOOTER = "footer";
}
