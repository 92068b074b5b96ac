/*
 * Gson-mapped parcel locker record that also serves as a PhysicalPoint. Its coordinates arrive as
 * text and are parsed each time they are read, while distanceToUser and distanceInMeters are
 * filled later by calculateDistance.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class Packstation(
    @SerializedName("city")
    val city: String,
    @SerializedName("distance")
    var distance: String?,
    @SerializedName("packstationCode")
    val packstationCode: String,
    @SerializedName("street")
    val street: String?,
    @SerializedName("streetNumber")
    val streetNumber: String?,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("coordinates")
    val coordinates: Coordinates?
) : PhysicalPoint {
    override var distanceToUser: Double? = null

    // Falls back to the distance reported by the server
    override var distanceInMeters: String? = distance
        get() = field ?: distance

    /**
     * Text that is not a number gives null, the same as absent coordinates, so no distance is
     * computed.
     */
    override val latitude: Double?
        get() = coordinates?.latitude?.toDoubleOrNull()
    override val longitude: Double?
        get() = coordinates?.longitude?.toDoubleOrNull()
}
