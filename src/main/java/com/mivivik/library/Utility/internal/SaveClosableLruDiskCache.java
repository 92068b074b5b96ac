/*
 * Wraps the image loader's LruDiskCache so that an IllegalStateException from get, either save
 * overload, remove or clear is logged through Log.ex and turned into a neutral result: null for
 * get, false for save and remove, and nothing for clear. Other exceptions still reach the caller,
 * including the IOException that the save methods declare.
 */
package com.mivivik.library.Utility.internal;

import android.graphics.Bitmap;

import com.mivivik.library.Utility.Log;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache that catches IllegalStateException thrown by the underlying
 * LruDiskCache and logs it instead of crashing.
 */
public class SaveClosableLruDiskCache extends LruDiskCache {
    /**
     * Passes every argument unchanged to LruDiskCache; an IOException from the parent constructor
     * propagates to the caller.
     */
    public SaveClosableLruDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize)
            throws IOException {
        super(cacheDir, fileNameGenerator, cacheMaxSize);
    }

    /**
     * reserveCacheDir and cacheMaxFileCount are passed straight to the parent; this subclass keeps
     * no state of its own.
     */
    public SaveClosableLruDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
                                    long cacheMaxSize, int cacheMaxFileCount) throws IOException {

        super(cacheDir, reserveCacheDir, fileNameGenerator, cacheMaxSize, cacheMaxFileCount);
    }


    @Override
    public synchronized File get(String imageUri) {
        try {
            return super.get(imageUri);
        } catch (IllegalStateException e) {
            Log.ex(e);
        }
        // Reached only after the exception was logged, so callers must treat null as a cache miss.
        return null;
    }


    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        try {
            return super.save(imageUri, imageStream, listener);
        } catch (IllegalStateException e) {
            Log.ex(e);
        }
        // false here reports the stream as not stored, the same value the parent uses for a failed
        // save.
        return false;
    }


    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        try {
            return super.save(imageUri, bitmap);
        } catch (IllegalStateException e) {
            Log.ex(e);
        }
        // The Bitmap overload follows the same rule: a swallowed IllegalStateException yields
        // false.
        return false;
    }


    @Override
    public synchronized boolean remove(String imageUri) {
        try {
            return super.remove(imageUri);
        } catch (IllegalStateException e) {
            Log.ex(e);
        }
        return false;
    }


    @Override
    public synchronized void clear() {
        try {
            super.clear();

        } catch (IllegalStateException e) {
            // clear returns nothing, so a swallowed failure leaves no trace for the caller beyond
            // the log entry.
            Log.ex(e);
        }
    }


}
