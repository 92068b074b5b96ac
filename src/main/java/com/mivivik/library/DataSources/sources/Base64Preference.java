/*
 * Stores a string preference in Base64 form: the key is encoded once at construction, and values
 * are encoded on every write and decoded on every read.
 */
package com.mivivik.library.DataSources.sources;

import com.mivivik.library.Utility.Util;

public class Base64Preference extends Preference<String>{
    public Base64Preference(String key, String store, String defaultValue) {
        super(String.class, Util.toBase64(key), store, defaultValue);
    }

    @Override
    public String getValue() {
        String v = super.getValue();
        return Util.fromBase64(v);
    }

    @Override
    public void setValue(String value) {
        String encoded = Util.toBase64(value);
        super.setValue(encoded);
    }
}
