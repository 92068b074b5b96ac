// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: base of the values
// kept in the app's SharedPreferences under a key, with a default for a key never written.
package com.inverce.mod.core.configuration.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.configuration.Value;

public abstract class SharedValue<T> implements Value<T> {
    static final String PREFERENCES_NAME = "com.inverce.mod.shared_values";

    protected final String key;
    protected final T defaultValue;

    protected SharedValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Looked up on each use: values are often created before the application exists. */
    protected SharedPreferences preferences() {
        Context context = IM.context();
        if (context == null) throw new IllegalStateException("No context yet to read shared value " + key);
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
