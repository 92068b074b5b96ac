/*
 * Holds a partner's optional name, read from "name".
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class PartnerDsInfo(
    @SerializedName("name")
    val name: String? = null
)
