/*
 * Describes one pickup point read from JSON and exposes it as a PhysicalPoint. It is Serializable,
 * so it can be passed whole. Because coordinates are required here, latitude and longitude are
 * non-null and parsed strictly.
 */
package com.mivivik.library.Pages.Order.model.delivery

import com.mivivik.library.Pages.Order.model.Coordinates
import com.mivivik.library.Pages.Order.model.PhysicalPoint
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostLikeDeliveryPoint(
    @SerializedName("address")
    val address: String,
    @SerializedName("cashOnDeliveryAvailable")
    val cashOnDeliveryAvailable: Boolean,
    @SerializedName("city")
    val city: String,
    @SerializedName("coordinates")
    val coordinates: Coordinates,
    @SerializedName("distance")
    var distance: String?,
    @SerializedName("miscellaneous")
    val miscellaneous: List<String>,
    @SerializedName("pickUpPointAvailable")
    val pickUpPointAvailable: Boolean,
    @SerializedName("pickUpPointType")
    val pickUpPointType: String,
    @SerializedName("pni")
    val pni: Int,
    @SerializedName("pointName")
    val pointName: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("streetNumber")
    val streetNumber: String,
    @SerializedName("zipCode")
    val zipCode: String
) : Serializable, PhysicalPoint {

    /**
     * Not read from JSON; it starts null and is set by callers.
     */
    override var distanceToUser: Double? = null
    /**
     * Falls back to distance whenever its own value is null.
     */
    override var distanceInMeters: String? = distance
        get() = field ?: distance
    /**
     * Marked transient, so Java serialization and Gson's default settings both skip it; it starts
     * null.
     */
    @Transient
    var lowestPrice: Double? = null

    override val latitude: Double
        get() = coordinates.latitude.toDouble()

    override val longitude: Double
        get() = coordinates.longitude.toDouble()
}
