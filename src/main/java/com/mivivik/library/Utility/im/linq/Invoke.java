/*
 * Callback that takes one value of type T and returns nothing.
 */
package com.mivivik.library.Utility.im.linq;

public interface Invoke<T> {
    void invoke(T obj);
}
