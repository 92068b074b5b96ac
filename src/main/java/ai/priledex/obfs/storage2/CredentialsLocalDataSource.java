package ai.priledex.obfs.storage2;

/**
 * Entries are Credentials values keyed by String. remove drops one by its key.
 */
public interface CredentialsLocalDataSource {
    void remove(String key);

    void put(String key, ai.priledex.obfs.model.Credentials item);

    ai.priledex.obfs.model.Credentials get(String key);
}
