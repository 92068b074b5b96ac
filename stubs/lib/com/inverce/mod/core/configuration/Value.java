// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: a readable and
// writable value (the app uses it as a Kotlin delegated property).
package com.inverce.mod.core.configuration;

public interface Value<T> {
    T get();

    void set(T value);
}
