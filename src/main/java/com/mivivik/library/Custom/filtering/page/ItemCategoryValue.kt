/*
 * Row state for one category value, with a parent link, nesting level and child count.
 */
package com.mivivik.library.Custom.filtering.page

data class ItemCategoryValue(
    val name: String,
    val id: String,
    val parent: ItemCategoryValue?,
    val checked: Boolean,
    val level: Int,
    val hasChildren: Boolean,
    val childrenCount: Int,
)
