/*
 * Sets a point's distance from a Location through Tools.Maps.
 */
@file:JvmName("PhysicalPointKt")

package com.mivivik.library.Pages.Order.model

import android.location.Location
import com.mivivik.library.Utility.Tools

fun PhysicalPoint.calculateDistance(location: Location) {
    // Local copies let the null checks smart-cast the interface properties.
    val latitude = latitude
    val longitude = longitude
    val distance = if (latitude != null && longitude != null) {
        Tools.Maps.distance(
            latitude,
            longitude,
            location.latitude,
            location.longitude
        )
    } else {
        null
    }
    distanceToUser = distance

    // A string that is already set, such as Packstation's server distance, wins over the computed
    // one.
    distanceInMeters = distanceInMeters ?: distance?.let(Tools.Maps::convertDistanceInMeters)
}
