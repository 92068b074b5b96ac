// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: an int kept in
// SharedPreferences under a key.
package com.inverce.mod.core.configuration.shared;

public class SharedIntValue extends SharedValue<Integer> {
    public SharedIntValue(String key, int defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public Integer get() {
        return preferences().getInt(key, defaultValue);
    }

    @Override
    public void set(Integer value) {
        if (value == null) preferences().edit().remove(key).apply();
        else preferences().edit().putInt(key, value).apply();
    }
}
