package com.mivivik.library.Pages.Order.model

/**
 * A null address or a blank company name both count as not a company address.
 */
fun Address?.isCompanyAddress(): Boolean = this?.companyName.isNullOrBlank().not()
fun Address?.isAvailableForUser(): Boolean =
    this?.storeClickAndCollect != Address.ClickAndCollect.NONE

/**
 * Rank per pick-up point type; a null address or unlisted type gets 99, above all listed values.
 */
fun Address?.getOrder() = when (this?.pickUpPointType) {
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
