/*
 * Carries nullable omnibus and promo price figures, each paired with a check that treats null and
 * non-positive values alike as absent.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class ProductOmnibusInfo(
    @SerializedName("omnibusPrice") val omnibusPrice: Double? = 0.0,
    @SerializedName("srpPromo") val srpPromo: Double? = 0.0,
    @SerializedName("percentageDiffInSrpPromoPrice") val percentageDiffInSrpPromoPrice: Int? = 0
) {

    /**
     * Returns true only for a positive value, so 0 or a negative number counts the same as null.
     */
    fun isPercentageDiffInSrpPromoPriceNotNull(): Boolean {
        return this.percentageDiffInSrpPromoPrice != null && this.percentageDiffInSrpPromoPrice > 0
    }

    fun isSrpPromoNotNull(): Boolean {
        return this.srpPromo != null && this.srpPromo > 0.0
    }

    fun isOmnibusPriceNotNull(): Boolean {
        return this.omnibusPrice != null && this.omnibusPrice > 0.0
    }
}
