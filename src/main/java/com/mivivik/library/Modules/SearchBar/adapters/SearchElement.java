/*
 * One autocomplete or history entry: a title, an optional category name and id, and a timestamp in
 * seconds. Entries are built from a typed string or from JSON, and are written back with export.
 * Equality uses only title and category id, and the natural order puts newer timestamps first.
 * isBlackListed checks the category id against AutoComplete configuration.
 */
package com.mivivik.library.Modules.SearchBar.adapters;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Utility.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchElement implements Comparable<SearchElement> {

    String title;
    String category;
    String categoryId;
    /**
     * Seconds since the epoch, narrowed to int.
     */
    int timestamp;

    @Override public int compareTo(final SearchElement that) {
        // The result of Tools.MathEx.compare is negated, so sorting reverses its timestamp order,
        // putting later entries first.
        return -Tools.MathEx.compare(this.timestamp, that.timestamp);
    }

    public SearchElement(final String internalTitle) {
        this.title = internalTitle;
        // A typed entry has an empty category id and no category, so it equals only other typed
        // entries with the same title.
        this.categoryId = "";
        this.timestamp = (int)(System.currentTimeMillis() / 1000L);
    }

    public SearchElement(final JSONObject o) {
        // "value" is preferred. When it is missing, the title comes from "title", which is the key
        // export writes, so exported entries can be read back.
        this.title = o.optString("value", null);
        this.category = o.optString("categoryName");
        this.categoryId = o.optString("categoryId");
        if(title == null) {
            this.title = o.optString("title");
        }
        // A missing "categoryName" comes back as an empty string, so it and an explicit empty name
        // both become null.
        if(category != null && category.length()<1) {
            this.category = null;
        }
        // Entries without "ts" are stamped with the current time.
        this.timestamp = o.optInt("ts", (int)(System.currentTimeMillis() / 1000L));
    }

    public JSONObject export() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("title", title);
        // On Android's JSONObject, putting a null value removes the key, so an entry without a
        // category exports no "categoryName".
        o.put("categoryName", category);
        o.put("categoryId", categoryId);
        o.put("ts", timestamp);
        return o;
    }
    
    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTimestamp() {
        return timestamp;
    }
    
    public void setTimestampNow() {
        timestamp = (int)(System.currentTimeMillis() / 1000L);
    }

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchElement)) return false;

        final SearchElement that = (SearchElement)o;

        // Category name and timestamp are ignored, so the same query saved at two times counts as
        // one element. hashCode below uses the same two fields to stay consistent.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        return categoryId != null ? categoryId.equals(that.categoryId) : that.categoryId == null;

    }

    @Override public int hashCode() {
        int result = this.title != null ? this.title.hashCode() : 0;
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        return result;
    }

    public boolean isBlackListed() {
        // A null category id is never treated as blacklisted. An empty id is checked like any
        // other.
        return categoryId != null && AppConfig.Mod.Search.AUTO_COMPLETE_BLACKLIST.contains(categoryId);
    }
}
