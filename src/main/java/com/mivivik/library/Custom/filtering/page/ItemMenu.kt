/*
 * Describes one entry of a filter menu, which is either a category or a filter according to its
 * sealed Type, with flags for its selection state.
 */
package com.mivivik.library.Custom.filtering.page

data class ItemMenu(
    val name: String,
    val id: String,
    val type: Type,
    val selected: Boolean,
    val hasSelectedValues: Boolean
) {
    sealed class Type
    {
        object CATEGORY : com.mivivik.library.Custom.filtering.page.ItemMenu.Type()
        object FILTER : com.mivivik.library.Custom.filtering.page.ItemMenu.Type()
    }
}
