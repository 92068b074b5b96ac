/*
 * Maps a JSON object keyed by uppercase weekday names to seven nullable OpeningHour values, and
 * exposes them through an index operator that returns each day's hours paired with its Polish day
 * name.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

import com.google.gson.annotations.SerializedName

data class OpeningHours(
    @SerializedName("MONDAY")
    val monday: OpeningHour?,
    @SerializedName("TUESDAY")
    val tuesday: OpeningHour?,
    @SerializedName("WEDNESDAY")
    val wednesday: OpeningHour?,
    @SerializedName("THURSDAY")
    val thursday: OpeningHour?,
    @SerializedName("FRIDAY")
    val friday: OpeningHour?,
    @SerializedName("SATURDAY")
    val saturday: OpeningHour?,
    @SerializedName("SUNDAY")
    val sunday: OpeningHour?
) {

    /**
     * For example hours[2] returns the monday entry with "poniedziałek"; indices outside 0..6 give
     * null instead of throwing, while a day absent from the JSON still yields a pair holding null
     * hours.
     */
    operator fun get(intDay: Int): Pair<OpeningHour?, String>? {
        // day index: 0 is Saturday, 1 is Sunday, 2..6 are Monday to Friday
        return when (intDay) {
            0 -> {
                this.saturday to "sobota"
            }
            1 -> {
                this.sunday to "niedziela"
            }
            2 -> {
                this.monday to "poniedziałek"
            }
            3 -> {
                this.tuesday to "wtorek"
            }
            4 -> {
                this.wednesday to "środa"
            }
            5 -> {
                this.thursday to "czwartek"
            }
            6 -> {
                this.friday to "piątek"
            }
            else -> null
        }
    }

}
