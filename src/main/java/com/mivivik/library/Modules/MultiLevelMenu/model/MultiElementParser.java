/*
 * Turns a JSON array of menu items into a tree under a fresh, parentless MultiElement root.
 * parse() picks the format from the first item. If that item has a "children" key, items are
 * nested and built recursively, each child created with its parent. Otherwise the items are flat,
 * each carries a path, and parents are resolved by id after sorting. The root is a field created
 * once per parser, so a second parse() on the same instance adds the elements to that root again.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

import android.util.SparseArray;

import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiElementParser {
    JSONArray data;
    MultiElement root = new MultiElement(null);

    public MultiElementParser(JSONArray data) {
        this.data = data;
    }

    public static MultiElementParser create(JSONArray data) {
        return new MultiElementParser(data);
    }

    public MultiElement parse() throws JSONException {
        if (isOldSystem()) {
            addAllElements(root, data);
        } else {
            parsePathData(root, data);
        }

        return root;
    }

    private void parsePathData(MultiElement root, JSONArray data) throws JSONException {
        List<MultiElement> all = new ArrayList<>();
        for (JSONObject e : Json.iterate(data)) {
            all.add(parseElement(null, e));
        }
        // Sorting by path length first puts every item with a shorter path ahead of longer ones,
        // so a parent is registered before its children. Equal lengths fall back to the elements'
        // own compareTo.
        Collections.sort(all, new Comparator<MultiElement>() {
            @Override
            public int compare(MultiElement o1, MultiElement o2) {
                int ret = Tools.MathEx.compare(o1.getPath().size(), o2.getPath().size());
                if (ret == 0) {
                    return o1.compareTo(o2);
                }
                return ret;
            }
        });

        SparseArray<MultiElement> idToElement = new SparseArray<>();
        for (MultiElement element : all) {
            // A path of size 0 or 1 puts the element at the top level.
            if (element.getPath().size() < 2) {
                root.getChildren().add(element);
                idToElement.put(element.getId(), element);
            } else {
                // The path entry before the last one is taken as the parent's id. For example,
                // path [5, 12, 30] attaches this element under the element registered with id 12.
                MultiElement parent = idToElement.get(element.getPath().get(element.getPath().size() - 2));
                parent.getChildren().add(element);
                idToElement.put(element.getId(), element);
                // Flat-format elements were created with a null parent, so the parent link is set
                // here.
                element.setParent(parent);
            }
        }

        idToElement.clear();
    }

    public boolean isOldSystem() {
        // Only the first item is checked. Null or empty data counts as the path format.
        return data != null && data.length() > 0 && Json.optObject(data, 0).has("children");
    }

    private void addAllElements(MultiElement root, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = Json.optObject(array, i);
            // In the nested format the parent is passed at creation instead of being set later.
            MultiElement element = parseElement(root, obj);
            root.getChildren().add(element);
            addAllElements(element, Json.optArray(obj, "children"));
        }
    }

    private MultiElement parseElement(MultiElement parent, JSONObject json) throws JSONException {
        MultiElement element = new MultiElement(parent);
        element.parse(json);
        return element;
    }
}
