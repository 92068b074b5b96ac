/*
 * Maps marker strings from JSON to enum constants and falls back to INCORRECT.
 */
package com.mivivik.library.Core.page.tag;

public enum ExtraTag {
    TABBED("__TABBED__"),
    HAS_DRAWER_MENU("__HAS_DRAWER__"),
    INCORRECT("__WRONG__"),
    ;

    public final String tag;
    private ExtraTag(String tag) {
        this.tag = tag;
    }

    /**
     * Exact, case-sensitive match. Null or unknown input returns INCORRECT, never null, because
     * equals(null) is false.
     */
    public static ExtraTag from(String json) {
        for (ExtraTag page : values()) {
            if (page.tag.equals(json))
                return page;
        }
        return INCORRECT;
    }
}
