/*
 * Display kinds a menu element can take, chosen while its JSON is parsed.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

public enum Type {
    Separator,
    Element,

    Phone,
    Order,
    Footer,
}
