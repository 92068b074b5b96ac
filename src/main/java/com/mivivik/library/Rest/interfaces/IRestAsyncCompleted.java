/*
 * Base listener for REST results of type T with ConnectionManagerException errors; setData stores
 * caller-supplied extra data and returns this.
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.ConnectionManagerException;

public abstract class IRestAsyncCompleted<T> implements IGetAsyncCompleted<T, ConnectionManagerException> {
    protected Object extra;

    public IRestAsyncCompleted<T> setData(Object data) {
        extra = data;
        return this;
    }
}
