// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: a boolean kept in
// SharedPreferences under a key.
package com.inverce.mod.core.configuration.shared;

public class SharedBoolValue extends SharedValue<Boolean> {
    public SharedBoolValue(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public Boolean get() {
        return preferences().getBoolean(key, defaultValue);
    }

    @Override
    public void set(Boolean value) {
        if (value == null) preferences().edit().remove(key).apply();
        else preferences().edit().putBoolean(key, value).apply();
    }
}
