package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.CacheItem;

/**
 * Keyed store of CacheItem values; remove, store and load all use the same keys.
 */
public interface LocalStore {


    void remove(String key);
    void store(String key,  CacheItem cacheItem);
    CacheItem load(String key);
}
