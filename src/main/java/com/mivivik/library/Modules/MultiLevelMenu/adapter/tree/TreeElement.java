/*
 * Tree node data: a children list, a parent link, hidden and collapsed flags, and a numeric path
 * parsed from JSON. The adapter reads children, hidden and collapsed while flattening, and depth()
 * walks parent links for indentation. Nodes start collapsed.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.text.TextUtils;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeElement<T extends TreeElement<?>> extends BaseModuleElement {
    List<T> children = new ArrayList<>();
    public boolean hidden;
    ArrayList<Integer> path = new ArrayList<>();

    public boolean collapsed = true;
    public T parent;

    public TreeElement() {
    }

    public TreeElement(T parent) {
        this();
        this.parent = parent;
    }

    @Override
    public <Y extends BaseModuleElement> Y parse(JSONObject node) throws JSONException {
        // The path can be a JSON array of integers or dotted text: "3.1.4" becomes [3, 1, 4], with
        // -1 passed as the fallback for segments that do not parse.
        if (node.has("path")) {
            Object rawPath = node.opt("path");
            // Cleared only when the key is present; without "path" an earlier path is kept.
            path.clear();
            if (rawPath instanceof JSONArray) {
                for (Integer segment : Json.iterate(Integer.class, Json.optArray(node, "path"))) {
                    path.add(segment);
                }
            } else {
                String[] segments = TextUtils.split(String.valueOf(rawPath), "\\.");
                for (String segment : segments) {
                    path.add(Tools.MathEx.parseInt(segment, -1));
                }
            }
        }
        return super.parse(node);
    }

    public List<T> getChildren() {
        return children;
    }

    protected T getParent() {
        return parent;
    }

    public ArrayList<Integer> getPath() {
        return path;
    }

    protected TreeElement setParent(T parent) {
        this.parent = parent;
        return this;
    }

    public int depth() {
        return internalDepth(this);
    }

    private static <T extends TreeElement<?>> int internalDepth(T self) {
        // A parentless element has depth 0 and its child depth 1.
        if (self == null) return -1;

        TreeElement<?> parent = self.parent;

        if (parent == null) {
            return 0;
        } else {
            return internalDepth(parent) + 1;
        }
    }

    public boolean isCollapsed() {
        return collapsed || hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
