/*
 * Stores user history as JSON arrays in the Extra key-value store, one entry per key. Scanner
 * history is read and written as a raw JSONArray. Search history is converted to SearchElement
 * objects, kept sorted and limited in size. Every method reads or writes the stored string
 * directly, so changes are visible at once to any later call.
 */
package com.mivivik.library.Singletons.History;

import com.mivivik.library.DataSources.models.internal.Extra;
import com.mivivik.library.Modules.SearchBar.adapters.SearchElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class History {
    private History() {
    }

    /**
     * These strings are the storage keys. Changing one, including the space inside SEARCH, leaves
     * data saved under the old key unreachable.
     */
    public static String SCANNER = "scanner_history_data";
    public static String AUDIO = "audio_history_data";
    public static String SEARCH = "search _history_data";

    /**
     * A missing entry, a null value or text that does not parse all give a new empty array.
     */
    public static JSONArray getScannerHistoryRaw() {
        Extra e = Extra.forKey(SCANNER);
        if (null != e && null != e.getValue()) {
            try {
                return new JSONArray(e.getValue());
            } catch (JSONException ex) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

    public static void setScannerHistoryRaw(JSONArray jsonArray) {
        Extra.setEntry(SCANNER, jsonArray.toString());
    }

    public static boolean hasScannerHistory() {
        Extra e = Extra.forKey(SCANNER);
        // This checks the raw string length, not the element count. "[]" (length 2) and "[1]"
        // (length 3) give false, while "[{}]" (length 4) gives true.
        return null != e && null != e.getValue() && e.getValue().length() > 3;
    }


    public static List<SearchElement> getSearchHistory() {
        List<SearchElement> elements = new ArrayList<>();
        Extra e = Extra.forKey(SEARCH);
        if (null != e && null != e.getValue()) {
            try {
                // If a JSONException occurs partway through, the elements added so far are kept
                // and the error is only logged.
                for (JSONObject j : Json.iterate(new JSONArray(e.getValue()))) {
                    elements.add(new SearchElement(j));
                }
            } catch (JSONException ex) {
                Log.exs(ex);
            }
            // The order comes from SearchElement's own comparison.
            Collections.sort(elements);
        }
        return elements;
    }

    public static void clearSearchHistory() {
        Extra.setEntry(SEARCH, new JSONArray().toString());
    }

    /**
     * The element's timestamp is set before comparison and sorting, so the sort sees the new time.
     */
    public static void putSearchElement(SearchElement element) {
        if (null == element) return;
        element.setTimestampNow();
        List<SearchElement> elements = getSearchHistory();
        SearchElement toRemove = null;
        // The loop does not stop at a match, so it picks the last equal entry, and at most one
        // entry is removed.
        for (SearchElement e : elements) {
            if (e.equals(element)) {
                toRemove = e;
            }
        }
        if (null != toRemove) elements.remove(toRemove);
        elements.add(element);
        Collections.sort(elements);
        // Only one element is trimmed, from the end of the sorted list. Ten stored entries plus a
        // new one make eleven; removing index 10 leaves ten. A list that already held more than
        // ten shrinks by one only.
        if (elements.size() > 10) {
            elements.remove(elements.size() - 1);
        }
        // If any export fails, the error is logged and nothing is saved, so the stored history
        // stays as it was.
        try {
            JSONArray array = new JSONArray();
            for (SearchElement e : elements) {
                array.put(e.export());
            }
            Extra.setEntry(SEARCH, array.toString());
        } catch (Exception ex) {
            Log.exs(ex);
        }

    }

}
