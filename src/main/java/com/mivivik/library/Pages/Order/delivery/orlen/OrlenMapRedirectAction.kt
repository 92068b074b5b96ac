/*
 * Maps the map page's action query value to an action, returning null for unknown values.
 */
package com.mivivik.library.Pages.Order.delivery.orlen

enum class OrlenMapRedirectAction(val action: String) {
    NONE(""), CLOSE("close"), SELECT("select");

    companion object {
        fun valueOfAction(action: String): OrlenMapRedirectAction? = values().find { it.action == action }
    }
}
