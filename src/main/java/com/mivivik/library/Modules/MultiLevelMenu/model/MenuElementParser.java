package com.mivivik.library.Modules.MultiLevelMenu.model;

import android.util.SparseArray;

import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuElementParser {
    JSONArray data;
    MenuElement root = new MenuElement(null);

    public MenuElementParser(JSONArray data) {
        this.data = data;
    }

    public static MenuElementParser create(JSONArray data) {
        return new MenuElementParser(data);
    }

    /**
     * Two input layouts: nested objects with "children" arrays, or a flat list where each element
     * carries a path of ids.
     */
    public MenuElement parse() throws JSONException {
        if (isOldSystem()) {
            addAllElements(root, data);
        } else {
            parsePathData(root, data);
        }

        return root;
    }

    private void parsePathData(MenuElement root, JSONArray data) throws JSONException {
        List<MenuElement> all = new ArrayList<>();
        for (JSONObject e : Json.iterate(data)) {
            // Hidden entries are dropped before sorting, so they never become parents of later
            // elements.
            if (!Schema.isModuleVisible(e.toString())) {
                continue;
            }

            // Built without a parent. Only deeper elements get one via setParent below; top-level
            // ones keep a null parent even though they sit under root.
            all.add(parseElement(null, e));
        }
        // Shorter paths sort first, so every parent is placed before its children. For example,
        // [3] comes before [3, 7]. Ties use the elements' own ordering.
        Collections.sort(all, new Comparator<MenuElement>() {
            @Override
            public int compare(MenuElement o1, MenuElement o2) {
                int ret = Tools.MathEx.compare(o1.getPath().size(), o2.getPath().size());
                if (ret == 0) {
                    return o1.compareTo(o2);
                }
                return ret;
            }
        });

        SparseArray<MenuElement> idToElement = new SparseArray<>();
        for (MenuElement element : all) {
            // A path of one entry (or none) means a top-level element.
            if (element.getPath().size() < 2) {
                root.getChildren().add(element);
                idToElement.put(element.getId(), element);
            } else {
                // The second-to-last path entry is the parent's id. That parent must be a visible
                // element already placed in this loop.
                MenuElement parent = idToElement.get(element.getPath().get(element.getPath().size() - 2));
                parent.getChildren().add(element);
                idToElement.put(element.getId(), element);
                element.setParent(parent);
            }
        }

        idToElement.clear();
    }

    /**
     * Decided from the first element only. If it has a "children" key, the whole array is read as
     * nested. Null or empty data takes the flat path branch.
     */
    public boolean isOldSystem() {
        return data != null && data.length() > 0 && Json.optObject(data, 0).has("children");
    }

    private void addAllElements(MenuElement root, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = Json.optObject(array, i);
            if (!Schema.isModuleVisible(obj.toString())) {
                continue;
            }

            MenuElement element = parseElement(root, obj);
            root.getChildren().add(element);
            // Recurses into the children array. A hidden element is skipped together with its
            // whole subtree.
            addAllElements(element, Json.optArray(obj, "children"));
        }
    }

    private MenuElement parseElement(MenuElement parent, JSONObject json) throws JSONException {
        MenuElement element = new MenuElement(parent);
        element.parse(json);
        return element;
    }
}
