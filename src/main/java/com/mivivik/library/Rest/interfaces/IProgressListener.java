/*
 * Progress callback taking a current count against a maximum; ProgressInterceptor passes bytes
 * read and the content length.
 */
package com.mivivik.library.Rest.interfaces;

public interface IProgressListener {
    void reportProgress(long actualProgress, long maximumProgress);
}
