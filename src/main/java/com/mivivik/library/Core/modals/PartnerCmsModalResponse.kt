/*
 * Holds a success flag and the ModalData object parsed from JSON.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class PartnerCmsModalResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("modal") val modal: ModalData,
)
