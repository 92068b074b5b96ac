package com.mivivik.library.Core.filters;

/**
 * How many items of a {@link BaseFilter} can be selected at once.
 */
public enum FilteringMode {
    Single,
    Multiple,
}
