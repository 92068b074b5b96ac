/*
 * Callback through which a menu reports the id of a selected item.
 */
package com.mivivik.library.Custom.filtering.page

interface FiltersMenuInteractor {
    fun onMenuItemSelected(id: String)
}
