package com.mivivik.library.Utility;

/** A task that takes one argument. */
public interface RunnableT<T> {
    void run(T value);
}
