/*
 * Holds the type strings that pickup points carry, and turns a list of pickup points into one
 * filter value per type. The values are ordered by the enum entry that PostLikeOptionGen.getByType
 * maps each type to.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.DeliveryAndPayment

object PostLikeDeliveryOptionManager {
    const val ORLEN_TYPE = "ORLEN"
    const val POCZTA_POLSKA_TYPE = "POCZTA"
    const val ZABKA_TYPE = "ZABKA"
    const val POCZTA_AUTOMAT_TYPE = "AUTOMAT_POCZTOWY"
    const val BIEDRONKA_AUTOMAT_TYPE = "AUTOMAT_BIEDRONKA"
    const val CARREFOUR_AUTOMAT_TYPE = "AUTOMAT_CARREFOUR"
    const val LEWIATAN_AUTOMAT_TYPE = "AUTOMAT_LEWIATAN"
    const val DC_TYPE = "DELIKATESY_CENTRUM"
    const val ABC_TYPE = "ABC"
    const val LEWIATAN_TYPE = "LEWIATAN"
    const val GROSZEK_TYPE = "GROSZEK"
    const val BIEDRONKA_TYPE = "BIEDRONKA"
    const val ARHELAN_TYPE = "ARHELAN"

    fun preparePickupPoints(points: List<DeliveryAndPayment.DeliveryChannel.PickUpPoint>) : List<PickupPointFilterValue> {
        // distinctBy keeps the first point of each type, so that point's name, price and order
        // stand for the whole type. sortedBy compares enum ordinals, so an unknown type maps to
        // RUCH and sorts after AUTOMAT_CARREFOUR and before DC. Since the sort is stable, several
        // unknown types keep their input order.
        return points.distinctBy { it.type }
                .map { PickupPointFilterValue(it.name, it.type, it.price, it.order) }
                .sortedBy { PostLikeOptionGen.getByType(it.type) }
    }
}
