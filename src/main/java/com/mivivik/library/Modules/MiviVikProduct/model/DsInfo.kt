/*
 * Two nullable fields read from the keys ds and dsPartnerName.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class DsInfo(
    @SerializedName("ds")
    val ds: Boolean?,
    @SerializedName("dsPartnerName")
    val dsPartnerName: String?
)
