/*
 * Gson-serialized request naming a product by sku, with optional availability, price and package
 * size; only sku lacks a default.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class DeliveryDropshippmentModalRequest(
  @SerializedName("sku")
  val sku: String?,
  @SerializedName("available")
  val available: String? = null,
  @SerializedName("price")
  val price: Double? = null,
  @SerializedName("packageSize")
  val packageSize: String? = null,
)
