package com.mivivik.library.Utility.data;

import java.util.HashMap;

/** Named values of an action or page. */
public class Properties extends HashMap<String, Object> {

    /** The value when it has the given type, else null. */
    public <T> T get(Class<T> type, String key) {
        Object value = get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
