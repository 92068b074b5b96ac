/*
 * Holds one node of a multi-level menu tree, filled from a JSON object: title, category, login
 * flag, icons, display type and default collapse policy. parse() sets these fields and then hands
 * the object to the base tree element's parse. resetCollapsedStateToDefault() reads the user's
 * login state once and walks the subtree, setting each node's collapsed flag from that node's own
 * policy. createRootElement builds a whole tree through MultiElementParser.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeElement;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiElement extends TreeElement<MultiElement> {
    public boolean needLogin;
    public String category;
    public String icon;
    public String icon_left;
    public String icon_right;

    public Type type;
    public CollapsedState defaultCollapsedState = CollapsedState.AlwaysCollapsed;

    public String name;


    public static MultiElement createRootElement(JSONArray data) throws JSONException {
        return MultiElementParser.create(data).parse();
    }

    public MultiElement(MultiElement parent) {
        super(parent);
    }

    @Override
    protected TreeElement setParent(MultiElement parent) {
        return super.setParent(parent);
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        name = json.optString("title");
        if (name == null) {
            name = "";
        }

        category = json.optString("category");
        needLogin = json.optInt("need_login", 0) == 1;
        icon = json.optString("icon");
        icon_left = json.optString("icon_left");
        icon_right = json.optString("icon_right");


        // Falls back to the "image" key when "icon" is missing or empty.
        if (Util.nullOrEmpty(icon)) {
            icon = json.optString("image");
        }

        // A type of 0, or no type key, gives Element and 4 gives Footer. 1 or any other value
        // gives Separator, so type 2 ends up as Separator.
        switch (json.optInt("type", 0)) {
            case 0:
                type = Type.Element;
                break;
            case 4:
                type = Type.Footer;
                break;
            case 1:
            default:
                type = Type.Separator;
                break;
        }

        // A missing key defaults to AlwaysCollapsed's id, and an unknown id also maps to
        // AlwaysCollapsed through CollapsedState.from.
        defaultCollapsedState = CollapsedState.from(json.optInt("default_collapsed_state", CollapsedState.AlwaysCollapsed.id));

        // An icon of a single space is treated as no icon at all.
        if (" ".equals(icon)) {
            icon = "";
        }

        // The base parse runs last, after every menu field above has been set.
        return super.parse(json);
    }

    @Override
    public int compareTo(BaseModuleElement another) {
        return super.compareTo(another);
    }

    public void resetCollapsedStateToDefault() {
        // Login state is read once here, so the whole subtree is reset against the same value.
        boolean isLogged = Tools.getUser().isLoggedIn();
        resetCollapsedStateInternal(isLogged);
    }

    private void resetCollapsedStateInternal(boolean isLogged) {
        switch (defaultCollapsedState) {
            case AlwaysCollapsed: collapsed = true; break;
            case AlwaysExpanded: collapsed = false; break;
            // With CollapsedWhenLogged, a logged-in user gets collapsed = true.
            // CollapsedWhenNotLogged is the inverse.
            case CollapsedWhenLogged: collapsed = isLogged; break;
            case CollapsedWhenNotLogged: collapsed = !isLogged; break;
        }

        // Loops over a copy of the children list and skips null children.
        for (MultiElement element : new ArrayList<>(this.getChildren())) {
            if (element != null) {
                element.resetCollapsedStateInternal(isLogged);
            }
        }
    }

    public Type getType() {
        return type;
    }

    public MultiElement setType(Type type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public MultiElement setName(String name) {
        this.name = name;
        return this;
    }
}
