/*
 * Collects string constants used as keys, so every place that writes or reads the same value uses
 * one spelling.
 */
package com.mivivik.library;

public class AppNamespace {
    public static final String CALLER = "caller";
    public static final String CALLER_SID = "caller_sid";
    public static final String EDIT_MODULES = "edit_modules";
    public static final String QUERY = "query";
    /**
     * Here, and for CATEGORY and REPORT_SEARCH, the constant name differs from its value. Code
     * matches on the string, so QUERY_TXT holds query_text.
     */
    public static final String QUERY_TXT = "query_text";
    public static final String SEARCH = "search";
    public static final String SEARCH_TYPE = "search_type";
    public static final String CATEGORY = "search_category";
    public static final String REPORT_SEARCH = "report_search_result";
    public static final String COLOR = "color";
    public static final String SIZE = "size";
    public static final String LINK = "link";
}
