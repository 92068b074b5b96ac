/*
 * Gson-mapped stock location: either in the warehouse or at the provider.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

enum class AvailabilityStatus {
  @SerializedName("IN_WAREHOUSE")
  IN_WAREHOUSE,

  @SerializedName("IN_PROVIDER")
  IN_PROVIDER
}
