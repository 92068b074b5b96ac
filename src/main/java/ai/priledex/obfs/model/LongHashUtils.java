/*
 * Same fold for a long, first reduced to an int by Long.hashCode, which XORs its high and low
 * halves.
 */
package ai.priledex.obfs.model;

public final class LongHashUtils {
    public static int combineLongHash(long value, int initialHash, int multiplier) {
        return multiplier * (initialHash + Long.hashCode(value));
    }
}
