/*
 * Common shape for map points whose distances calculateDistance fills in.
 */
package com.mivivik.library.Pages.Order.model

interface PhysicalPoint {
    val latitude: Double?
    val longitude: Double?
    var distanceInMeters: String?
    var distanceToUser: Double?
}
