/*
 * Gson-mapped pair linking an address type code to its display name.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class AddressTypes(
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("name")
  val name: String? = null
)
