package com.mivivik.library.Utility;

import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Null-safe reading of org.json trees. */
public class Json {

    /** The first of the keys that holds an array; an empty array when none does. */
    public static JSONArray optArray(JSONObject json, String... keys) {
        if (json != null) for (String key : keys) {
            JSONArray array = json.optJSONArray(key);
            if (array != null) return array;
        }
        return new JSONArray();
    }

    /** The text parsed as an array; an empty array when it is not one. */
    public static JSONArray optArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONArray();
        }
    }

    public static JSONObject optObject(JSONObject json, String key) {
        JSONObject value = json != null ? json.optJSONObject(key) : null;
        return value != null ? value : new JSONObject();
    }

    public static JSONObject optObject(JSONArray array, int index) {
        return array != null ? array.optJSONObject(index) : null;
    }

    /** The value as text, or null when the key is missing or null. */
    public static String optString(JSONObject json, String key) {
        return optString(json, key, null);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optString(key, defaultValue) : defaultValue;
    }

    public static double optDouble(JSONObject json, String key, double defaultValue) {
        return json != null ? json.optDouble(key, defaultValue) : defaultValue;
    }

    /** The text parsed as an object; an empty object when it is not one. */
    public static JSONObject optJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /** Parses a response body as an object; a top-level array is wrapped as {"data": [...]}. */
    public static JSONObject asJsonObjectForce(String json) throws JSONException {
        String text = json == null ? "" : json.trim();
        if (text.startsWith("[")) return new JSONObject().put("data", new JSONArray(text));
        return new JSONObject(text);
    }

    /** A response reports success by "status":"success" or "success":true. */
    public static boolean isSuccess(JSONObject json) {
        return json != null && ("success".equalsIgnoreCase(json.optString("status")) || json.optBoolean("success"));
    }

    public static JSONObject toRootJsonData(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The objects of the array (other items are skipped). */
    public static List<JSONObject> iterate(JSONArray array) {
        return iterate(JSONObject.class, array);
    }

    /** The items of the array that are, or convert to, the given type. */
    public static <T> List<T> iterate(Class<T> type, JSONArray array) {
        List<T> items = new ArrayList<>();
        if (array != null) for (int i = 0; i < array.length(); i++) {
            T item = convert(type, array.opt(i));
            if (item != null) items.add(item);
        }
        return items;
    }

    /** The entries of the object whose values are, or convert to, the given type. */
    public static <T> List<Pair<String, T>> iterate(Class<T> type, JSONObject json) {
        List<Pair<String, T>> entries = new ArrayList<>();
        if (json != null) for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            T value = convert(type, json.opt(key));
            if (value != null) entries.add(new Pair<>(key, value));
        }
        return entries;
    }

    private static <T> T convert(Class<T> type, Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (type.isInstance(value)) return type.cast(value);
        if (type == String.class) return type.cast(String.valueOf(value));
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return type.cast(number.intValue());
            if (type == Long.class) return type.cast(number.longValue());
            if (type == Double.class) return type.cast(number.doubleValue());
        }
        return null;
    }
}
