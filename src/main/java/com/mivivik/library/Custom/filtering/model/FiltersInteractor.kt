/*
 * Callback that receives whichever item the user selected in a filter list.
 */
package com.mivivik.library.Custom.filtering.model

interface FiltersInteractor {
    fun onItemSelected(item: Any?)
}
