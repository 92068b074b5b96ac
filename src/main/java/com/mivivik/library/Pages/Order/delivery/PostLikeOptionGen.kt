/*
 * Lists the pickup operators with display names. The declaration order is the ordinal order that
 * preparePickupPoints sorts by, and getByType maps the manager's type strings onto entries.
 */
package com.mivivik.library.Pages.Order.delivery

enum class PostLikeOptionGen(val readableName: String) {

    ORLEN("Stacja Orlen"),
    POCZTA_POLSKA("Poczta Polska"),
    ZABKA("Żabka"),
    AUTOMAT_POCZTOWY("Automat pocztowy"),
    AUTOMAT_BIEDRONKA("Automat Biedronka"),
    /**
     * AUTOMAT_LEWIATAN comes before AUTOMAT_CARREFOUR here, so it sorts first, even though the
     * manager declares those constants the other way round.
     */
    AUTOMAT_LEWIATAN("Automat Lewiatan"),
    AUTOMAT_CARREFOUR("Automat Carrefour"),
    /**
     * No type constant maps here; this entry is the fallback that getByType returns for any
     * unrecognised string.
     */
    RUCH("Paczka w RUCHu"),
    DC("Delikatesy Centrum"),
    ABC("ABC"),
    LEWIATAN("Lewiatan"),
    GROSZEK("Groszek"),
    BIEDRONKA("Biedronka"),
    ARHELAN("Arhelan");


    companion object {
        /**
         * Matching is exact and case-sensitive: "orlen" does not match ORLEN_TYPE and so yields
         * RUCH.
         */
        fun getByType(type: String): PostLikeOptionGen = when (type) {
            PostLikeDeliveryOptionManager.ORLEN_TYPE -> ORLEN
            PostLikeDeliveryOptionManager.POCZTA_POLSKA_TYPE -> POCZTA_POLSKA
            PostLikeDeliveryOptionManager.ZABKA_TYPE -> ZABKA
            PostLikeDeliveryOptionManager.POCZTA_AUTOMAT_TYPE -> AUTOMAT_POCZTOWY
            PostLikeDeliveryOptionManager.BIEDRONKA_AUTOMAT_TYPE -> AUTOMAT_BIEDRONKA
            PostLikeDeliveryOptionManager.CARREFOUR_AUTOMAT_TYPE -> AUTOMAT_CARREFOUR
            PostLikeDeliveryOptionManager.LEWIATAN_AUTOMAT_TYPE -> AUTOMAT_LEWIATAN
            PostLikeDeliveryOptionManager.DC_TYPE -> DC
            PostLikeDeliveryOptionManager.ABC_TYPE -> ABC
            PostLikeDeliveryOptionManager.LEWIATAN_TYPE -> LEWIATAN
            PostLikeDeliveryOptionManager.GROSZEK_TYPE -> GROSZEK
            PostLikeDeliveryOptionManager.BIEDRONKA_TYPE -> BIEDRONKA
            PostLikeDeliveryOptionManager.ARHELAN_TYPE -> ARHELAN
            else -> RUCH
        }
    }
}
