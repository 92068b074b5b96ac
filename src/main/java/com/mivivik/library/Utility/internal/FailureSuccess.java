package com.mivivik.library.Utility.internal;

/**
 * Listener results of operations that can succeed or fail.
 */
public class FailureSuccess<T, E extends Exception> {
    /**
     * Both callbacks do nothing by default, so a subclass overrides only the outcome it needs.
     */
    public void onFailure(T failureData, E throwable) {}
    public void onSuccess(T successData, E throwable) {}
}
