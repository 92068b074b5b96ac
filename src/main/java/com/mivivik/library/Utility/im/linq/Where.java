package com.mivivik.library.Utility.im.linq;

/** A condition on one object. */
public interface Where<T> {
    boolean select(T obj);
}
