/*
 * Callback that receives a request's outcome as a value and an exception in one call.
 */
package com.mivivik.library.Rest.interfaces;

public interface IGetAsyncCompleted<T, E extends Exception> {
    void requestComplete(T data, E exception);
}
