/*
 * Wraps the pickup-point list returned by the API and adds display helpers keyed on
 * pickUpPointType. The icon and name lookups map known type codes to a drawable and a label.
 * getOrder gives each type a sort rank. The three tables use the same codes, but each has its own
 * fallback for types it does not list.
 */
package com.mivivik.library.Pages.Order.model.delivery

import com.mivivik.library.R

data class PostLikeDeliveryPointsResponse(
    val content: List<PostLikeDeliveryPoint>
)

/**
 * Several codes share an icon, e.g. AUTOMAT_LEWIATAN reuses the LEWIATAN drawable. Any unlisted
 * type gets the ruch drawable.
 */
fun PostLikeDeliveryPoint.getPointIconRes(): Int =
    when(this.pickUpPointType) {
        "POCZTA" -> R.drawable.poczta_polska
        "DELIKATESY_CENTRUM" -> R.drawable.delikatesy_centrum
        "BIEDRONKA" -> R.drawable.biedronka
        "LEWIATAN" -> R.drawable.lewiatan
        "AUTOMAT_LEWIATAN" -> R.drawable.lewiatan
        "ARHELAN" -> R.drawable.arhelan
        "ABC" -> R.drawable.abc
        "ORLEN" -> R.drawable.orlen
        "ZABKA" -> R.drawable.zabka
        "GROSZEK" -> R.drawable.groszek
        "AUTOMAT_BIEDRONKA" -> R.drawable.biedronka
        "AUTOMAT_POCZTOWY" -> R.drawable.pocztex_automat
        "AUTOMAT_CARREFOUR" -> R.drawable.carrefour
        else -> R.drawable.ruch
    }

/**
 * Only the four automat types get a fixed label. Every other type shows the pointName sent in the
 * JSON.
 */
fun PostLikeDeliveryPoint.getPointName(): String =
    when(this.pickUpPointType) {
        "AUTOMAT_LEWIATAN" -> "Automat Lewiatan"
        "AUTOMAT_BIEDRONKA" -> "Automat Biedronka"
        "AUTOMAT_POCZTOWY" -> "Automat Pocztowy"
        "AUTOMAT_CARREFOUR" -> "Automat Carrefour"
        else -> this.pointName
    }

// Sort position of a pickup point; unknown types and null go last.
fun PostLikeDeliveryPoint?.getOrder(): Int =
        when(this?.pickUpPointType) {
            "POCZTA" -> 5
            "DELIKATESY_CENTRUM" -> 9
            "BIEDRONKA" -> 7
            "LEWIATAN" -> 10
            "AUTOMAT_LEWIATAN" -> 4
            "ARHELAN" -> 12
            "ABC" -> 8
            "ORLEN" -> 13
            "ZABKA" -> 6
            "GROSZEK" -> 11
            "AUTOMAT_BIEDRONKA" -> 2
            "AUTOMAT_POCZTOWY" -> 1
            "AUTOMAT_CARREFOUR" -> 3
            else -> 99
        }
