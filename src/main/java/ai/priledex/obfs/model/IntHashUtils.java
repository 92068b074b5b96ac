/*
 * Folds an int into a running hash as multiplier * (initialHash + value), wrapping on overflow.
 */
package ai.priledex.obfs.model;

public final class IntHashUtils {
    public static int combineIntHash(int value, int initialHash, int multiplier) {
        return multiplier * (initialHash + value);
    }
}
