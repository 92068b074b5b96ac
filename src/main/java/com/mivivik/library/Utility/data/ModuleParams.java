package com.mivivik.library.Utility.data;

import android.util.Pair;
import android.util.SparseArray;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Rest.WebUtility;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module Params holds parameters that needs to be injected into module after module is created: parameters attached to
 * module url and parameters attached to module json call, both kept per module id.
 */
public class ModuleParams {

    /**
     * Both maps are keyed by module id; each id holds at most one url util and one json util.
     */
    private final SparseArray<RequestUrlUtil> urlUtils;
    private final SparseArray<ModuleJsonUtil> jsonUtils;

    private ModuleParams() {
        urlUtils = new SparseArray<>();
        jsonUtils = new SparseArray<>();
    }

    public static ModuleParams create() {
        return new ModuleParams();
    }

    public RequestUrlUtil urlUtilFor(int sourceId) {
        return urlUtils.get(sourceId);
    }

    public ModuleJsonUtil jsonUtilFor(int sourceId) {
        return jsonUtils.get(sourceId);
    }

    /**
     * Every top-level key must parse as an int module id, or Integer.parseInt throws. An existing
     * url util for that id is replaced, not merged.
     */
    public ModuleParams attachUrlData(JSONObject data) {
        for (Pair<String, JSONObject> sourceIdUrl : Json.iterate(JSONObject.class, data)) {
            final int sourceId = Integer.parseInt(sourceIdUrl.first);
            urlUtils.put(sourceId, new RequestUrlUtil(sourceIdUrl.second));
        }
        return this;
    }

    /**
     * Like the url variant: keys must be int ids, and an existing json util for the id is
     * replaced.
     */
    public ModuleParams attachJsonData(JSONObject data) {
        for (Pair<String, JSONObject> sourceIdUrl : Json.iterate(JSONObject.class, data)) {
            final int sourceId = Integer.parseInt(sourceIdUrl.first);
            jsonUtils.put(sourceId, new ModuleJsonUtil(sourceIdUrl.second));
        }
        return this;
    }

    /**
     * Merges into the existing util for this id: keys in data overwrite the same keys, and other
     * keys already stored are kept.
     */
    public ModuleParams attachUrlData(int sourceId, JSONObject data) {
        if (urlUtilFor(sourceId) == null) {
            urlUtils.put(sourceId, new RequestUrlUtil(data));
        } else {
            final RequestUrlUtil util = urlUtilFor(sourceId);
            for (Pair<String, String> urlUtilPair : Json.iterate(String.class, data)) {
                util.put(urlUtilPair.first, urlUtilPair.second);
            }
        }
        return this;
    }

    // groups module ids by the value they hold for given key
    public HashMap<String, List<Integer>> groupByKeys(String key) {
        HashMap<String, List<Integer>> groups = new HashMap<>();
        // SparseArray keys come out in ascending order, so each id list is sorted. Example: ids 3
        // and 7 holding "a" and id 5 holding "b" give {"a":[3,7], "b":[5]}.
        for (int i = 0; i < urlUtils.size(); i++) {
            final int pos = urlUtils.keyAt(i);
            final RequestUrlUtil urlUtil = urlUtils.valueAt(i);
            // Modules without the key are left out of every group.
            if (!urlUtil.containsKey(key)) continue;
            final String param = urlUtil.get(key);
            if (!groups.containsKey(param)) {
                groups.put(param, new ArrayList<Integer>());
            }
            groups.get(param).add(pos);
        }
        return groups;
    }

    /**
     * Params to be attached to module url. Only white-listed parameters that already exist in url are overridden,
     * all others are appended.
     */
    public static class RequestUrlUtil extends HashMap<String, String> {
        public RequestUrlUtil(JSONObject data) {
            for (Pair<String, String> pair : Json.iterate(String.class, data)) {
                put(pair.first, pair.second);
            }
        }

        /**
         * Order of applied params follows HashMap iteration, not insertion.
         */
        public void apply(BaseModuleInfo info) {
            String url = info.getJsonUrl();

            for (Map.Entry<String, String> entry : entrySet()) {
                // A key is replaced only when it is white-listed and appears anywhere in the url
                // as a substring. Otherwise it is appended, even if already present. Example:
                // "m?x=1" with white-listed x=2 gives "m?x=2"; y=3 gives "m?x=1&y=3".
                if (url.contains(entry.getKey()) && AppConfig.Mod.MODULE_EDIT_WHITE_LIST.contains(entry.getKey())) {
                    url = WebUtility.setParam(url, entry.getKey(), entry.getValue());
                } else {
                    url = String.format("%s%s%s=%s", url, url.contains("?") ? "&" : "?", entry.getKey(), entry.getValue());
                }
            }

            info.setJsonUrl(url);
        }
    }

    /**
     * Params to be attached to module json call. This can override existing parameters in json call.
     */
    public static class ModuleJsonUtil {
        JSONObject json;

        public ModuleJsonUtil(JSONObject json) {
            this.json = json;
        }

        /**
         * Appends json data from this util to target json.
         *
         * @param json target json
         */
        public void appendTo(JSONObject json) {
            // Keys already in the target are overwritten. A key that fails is logged and skipped,
            // and the rest are still copied.
            for (Iterator<String> it = this.json.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    json.put(key, this.json.get(key));
                } catch (JSONException e) {
                    Log.ex("Cant attach parameter: " + key, e);
                }
            }
        }
    }
}
