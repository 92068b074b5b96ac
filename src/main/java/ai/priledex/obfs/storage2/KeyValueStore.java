/*
 * String storage keyed by String, read with getValue and written with putValue.
 */
package ai.priledex.obfs.storage2;

public interface KeyValueStore {
    String getValue(String key);

    void putValue(String key, String value);
}
