package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.Credentials;

/**
 * Keyed store of Credentials values; remove, store and load all use the same keys.
 */
public interface LocalStore {


    void remove(String key);
    void store(String key,  Credentials cacheItem);
    Credentials load(String key);
}
