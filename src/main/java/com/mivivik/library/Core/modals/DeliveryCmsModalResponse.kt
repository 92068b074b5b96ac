/*
 * Gson-mapped response carrying a success flag and the delivery modal's data.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class DeliveryCmsModalResponse(
  @SerializedName("success")
  val success: Boolean? = null,
  @SerializedName("modal")
  val modal: DeliveryModalData? = null
)
