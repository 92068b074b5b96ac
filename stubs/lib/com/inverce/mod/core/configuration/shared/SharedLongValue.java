// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: a long kept in
// SharedPreferences under a key.
package com.inverce.mod.core.configuration.shared;

public class SharedLongValue extends SharedValue<Long> {
    public SharedLongValue(String key, long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public Long get() {
        return preferences().getLong(key, defaultValue);
    }

    @Override
    public void set(Long value) {
        if (value == null) preferences().edit().remove(key).apply();
        else preferences().edit().putLong(key, value).apply();
    }
}
