package ai.priledex.obfs.model2;

/**
 * Four positions; ONLY_ONE is declared first, so its ordinal is 0 and LAST's is 3.
 */
public enum ItemPosition {
    ONLY_ONE,
    FIRST,
    MIDDLE,
    LAST;
}
