/*
 * Holds a latitude/longitude pair as nullable doubles, prefilled with the companion defaults or
 * parsed from a LocationResponse.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

data class UserLocation(
    var latitude: Double? = DEFAULT_LATITUDE,
    var longitude: Double? = DEFAULT_LONGITUDE
) {
    /**
     * Overwrites both defaults: a null or unparsable string, such as "abc", leaves that coordinate
     * null.
     */
    constructor(response: LocationResponse) : this() {
        latitude = response.geoLatitude?.toDoubleOrNull()
        longitude = response.geoLongitude?.toDoubleOrNull()
    }

    companion object {
        const val DEFAULT_LATITUDE = 52.237049
        const val DEFAULT_LONGITUDE = 21.017532
    }
}
