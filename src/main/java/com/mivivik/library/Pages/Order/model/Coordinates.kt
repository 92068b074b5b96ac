/*
 * Holds a latitude and longitude pair as strings and can be Java-serialized.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinates(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String
) : Serializable
