/*
 * Room entity for a string key/value table, exposed as a Map.Entry so a row can be used like a map
 * entry; the static helpers read and upsert rows through SmykRoomDatabase.extraDao().
 */
package com.mivivik.library.DataSources.models.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.mivivik.library.DataSources.sources.SmykRoomDatabase;

import java.util.Map;

@Entity(tableName = "Extra")
public class Extra implements Map.Entry<String, String> {

    @PrimaryKey
    @NonNull
    String dict_key = "";
    String dict_value;

    public Extra() {
    }

    public Extra(@NonNull String key, String value) {
        dict_key = key;
        dict_value = value;
    }

    @Override
    public String getKey() {
        return dict_key;
    }

    @Override
    public String getValue() {
        return dict_value;
    }

    /**
     * Changes only the value held in memory; nothing is stored until the entry is passed to the
     * DAO's save, as setEntry does.
     */
    @Override
    public String setValue(String value) {
        String old = dict_value;
        dict_value = value;
        return old;
    }

    /**
     * Never returns null: a key with no stored row gives a new, unsaved entry whose value is null.
     */
    public static Extra forKey(String key) {
        Extra e = SmykRoomDatabase.extraDao().getExtraWithKey(key);
        if(e == null) e = new Extra(key, null);
        return e;
    }

    /**
     * Works as an upsert: an existing row keeps its key and gets the new value, and a missing key
     * becomes a new row.
     */
    public static Extra setEntry(String key, String val) {
        Extra e = forKey(key);
        e.dict_value = val;
        SmykRoomDatabase.extraDao().save(e);
        return e;
    }
}
