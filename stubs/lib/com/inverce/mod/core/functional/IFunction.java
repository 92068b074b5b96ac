// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: function T -> R.
package com.inverce.mod.core.functional;

public interface IFunction<T, R> {
    R apply(T t);
}
