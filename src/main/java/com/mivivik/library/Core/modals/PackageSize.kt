/*
 * Lists the package sizes. Gson maps each one to and from a JSON string that exactly matches the
 * constant's name.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

enum class  PackageSize {
    @SerializedName(value = "SMALL")
    SMALL,
    @SerializedName("MEDIUM")
    MEDIUM,
    @SerializedName("LARGE")
    LARGE,
    @SerializedName("BIG")
    BIG,
    @SerializedName("PALETTE")
    PALETTE,
    @SerializedName("OVERSIZE")
    OVERSIZE,
    @SerializedName("EXTRA_SMALL")
    EXTRA_SMALL
}
