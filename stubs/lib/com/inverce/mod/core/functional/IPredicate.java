// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: test on a value.
package com.inverce.mod.core.functional;

public interface IPredicate<T> {
    boolean test(T t);
}
