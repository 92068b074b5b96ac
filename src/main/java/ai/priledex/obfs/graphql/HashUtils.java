/*
 * Folds a string's hashCode into a running int hash; overflow wraps, and a null string throws
 * NullPointerException.
 */
package ai.priledex.obfs.graphql;

public final class HashUtils {
    public static int combineStringHash(String str, int initialHash, int multiplier) {
        return multiplier * (initialHash + str.hashCode());
    }
}
