// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: consumer of a value.
package com.inverce.mod.core.functional;

public interface IConsumer<T> {
    void accept(T t);
}
