/*
 * Carries a nullable SKU, which Gson serializes under the key sku.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class PartnerDropshippmentModalRequest(
    @SerializedName("sku") val sku: String?
)
