/*
 * Typed access to one key of a named SharedPreferences file. The file is opened from IM.context()
 * on every call, so no editor or cache is kept between calls. Reads first check that the key
 * exists, then choose the typed getter by the declared class. Writes choose the putter by the
 * value's runtime type and commit with apply.
 */
package com.mivivik.library.DataSources.sources;

import android.content.Context;
import android.content.SharedPreferences;

import com.inverce.mod.core.IM;

/**
 * One value kept in the SharedPreferences file named by store; reads give defaultValue while the key
 * was never written or was set to null. Supported types: String, Boolean, Integer, Long, Float.
 */
public class Preference<T> {
    private final Class<T> type;
    private final String key;
    private final String store;
    private final T defaultValue;

    public Preference(Class<T> type, String key, String store, T defaultValue) {
        this.type = type;
        this.key = key;
        this.store = store;
        this.defaultValue = defaultValue;
    }

    private SharedPreferences preferences() {
        return IM.context().getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    public T getValue() {
        SharedPreferences p = preferences();
        // A key that was never written, or was removed by setValue(null), gives defaultValue
        // without reading.
        if (!p.contains(key)) return defaultValue;
        Object v;
        // The fallback arguments of these getters are never returned, because the key is known to
        // exist.
        if (type == Boolean.class) v = p.getBoolean(key, false);
        else if (type == Integer.class) v = p.getInt(key, 0);
        else if (type == Long.class) v = p.getLong(key, 0);
        else if (type == Float.class) v = p.getFloat(key, 0);
        else v = p.getString(key, null);
        return type.cast(v);
    }

    public void setValue(T value) {
        SharedPreferences.Editor e = preferences().edit();
        // Removing the key, rather than storing a null, is what makes the next read return
        // defaultValue.
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value.toString());
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getValue already sees the change.
        e.apply();
    }
}
