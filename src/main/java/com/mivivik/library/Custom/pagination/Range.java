/*
 * Holds two ints and pins values between them.
 */
package com.mivivik.library.Custom.pagination;

/** Closed range of ints, lower..upper. */
public class Range {
    private final int lower, upper;

    public Range(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public int getLower() {
        return lower;
    }

    public int getUpper() {
        return upper;
    }

    /**
     * Example with lower 1 and upper 5: 9 gives 5, -2 gives 1, and 3 stays 3.
     */
    public int clamp(int value) {
        return Math.max(lower, Math.min(upper, value));
    }
}
