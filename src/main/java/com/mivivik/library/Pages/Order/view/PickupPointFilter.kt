/*
 * Holds a pickup-point search phrase and a mutable set of selected filter types, toggled one at a
 * time or all at once.
 */
package com.mivivik.library.Pages.Order.view

import com.mivivik.library.Pages.Order.delivery.PickupPointFilterValue
import java.io.Serializable

data class PickupPointFilter(
        val phrase: String? = null,
        val filterValues: List<PickupPointFilterValue> = listOf<PickupPointFilterValue>(),
        val selectedTypes: MutableSet<String> = mutableSetOf()
) : Serializable {

    /**
     * Compares counts only, for example two values and two selected types returns true.
     */
    fun allOptionsSelected() = filterValues.size == selectedTypes.size

    /**
     * Clears when all are selected, else selects all.
     */
    fun selectAll() {
        if (allOptionsSelected())
            selectedTypes.clear()
        else
            selectedTypes.addAll(filterValues.map { it.type })
    }

    fun select(item: PickupPointFilterValue) {
        if (!selectedTypes.remove(item.type)) {
            selectedTypes.add(item.type)
        }
    }
}
