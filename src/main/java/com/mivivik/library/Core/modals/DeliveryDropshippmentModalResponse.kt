/*
 * Gson model of the dropshipping delivery modal response. The two nearest-delivery dates arrive as
 * date strings and DeliveryDateStringToTimestampAdapter turns them into Long timestamps. Stores,
 * pick-up points and postal options all use the same DeliveryChannel type.
 */
package com.mivivik.library.Core.modals

import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * dates fall back to 0 and the other fields to null.
 */
data class DeliveryDropshippmentModalResponse(
    @SerializedName("nearestDeliveryDateFrom")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val nearestDeliveryDateFrom: Long = 0,

    @SerializedName("nearestDeliveryDateTo")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val nearestDeliveryDateTo: Long = 0,

    @SerializedName("availabilityStatus")
    val availabilityStatus: AvailabilityStatus? = null,

    @SerializedName("stores")
    val stores: List<DeliveryChannel>? = null,

    @SerializedName("pickUpPoints")
    val pickUpPoints: List<DeliveryChannel>? = null,

    @SerializedName("postals")
    val postals: List<DeliveryChannel>? = null,

    @SerializedName("partnerDsInfo")
    val partnerDsInfo: PartnerDsInfo? = null
)
