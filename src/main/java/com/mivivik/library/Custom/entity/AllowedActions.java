/*
 * Holds the actions allowed by a JSON array of filter objects, each with an action, name and url,
 * and answers lookups by action string. Each query scans the set in turn while holding the
 * instance lock. One overload of visible also shows or hides a view depending on whether the
 * action is present. The constructor also builds a comma-joined list of the action strings.
 */
package com.mivivik.library.Custom.entity;

import android.view.View;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Utility.Json;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllowedActions {
    HashSet<AllowedActions.Entry> allowed;

    /**
     * Every action is followed by a comma, so actions "a" and "b" give "a,b,"; a null or empty
     * array leaves it "".
     */
    private String commaSeparated = "";

    public AllowedActions(JSONArray notificationFilters) throws JSONException {
        // Null input yields an empty set, so every later lookup returns false or null.
        allowed = new HashSet<Entry>(notificationFilters != null ? notificationFilters.length() : 0);

        if (notificationFilters == null) {
            return;
        }

        for (JSONObject object : Json.iterate(notificationFilters)) {
            // Entry does not override equals or hashCode, so entries with the same action are all
            // kept. Missing keys come back from optString as empty strings.
            allowed.add(new Entry(object.optString("action"), object.optString("name"), object.optString("url")));
            commaSeparated += object.optString("action") + ",";
        }
    }

    public boolean has(String action) {
        if (action == null) return false;
        synchronized (this) { // iterating so err....
            for (Entry e : allowed) {
                if (action.equals(e.action)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the view to VISIBLE when the action is found and GONE otherwise. A null view only skips
     * that step, and a null action returns false without touching the view.
     */
    public boolean visible(String action, View visibility) {
        if (action == null) return false;
        synchronized (this) { // iterating so err....
            for (Entry e : allowed) {
                if (action.equals(e.action)) {
                    if (visibility != null) {
                        visibility.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            }
            if (visibility != null) {
                visibility.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Gives the matching entry, with its name and url, or null for a null or unknown action.
     */
    public Entry get(String action) {
        if (action == null) return null;
        synchronized (this) { // iterating so err....
            for (Entry e : allowed) {
                if (action.equals(e.action)) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Passes the child stored under that key only when h.checkAllExist reports it, otherwise null,
     * so only the boolean result remains.
     */
    public boolean visible(String action, BindViewHolder h, int visibility) {
        return visible(action, h.checkAllExist(visibility) ? h.children.get(visibility) : null);
    }

    public String getCommaSeparated() {
        return commaSeparated;
    }

    public static class Entry {
        String action;
        String name;
        String url;

        public Entry(String action, String name, String url) {
            this.action = action;
            this.name = name;
            this.url = url;
        }

        public String getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
