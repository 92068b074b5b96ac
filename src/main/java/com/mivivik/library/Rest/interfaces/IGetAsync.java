/*
 * Single-method callback that is handed the finished result of an asynchronous load.
 */
package com.mivivik.library.Rest.interfaces;

public interface IGetAsync<T> {
    void complete(T data);
}
