/*
 * Gson model of two lists of Android version strings, read from suggestAndroid and forceAndroid.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class AppVersionInfo(
        @SerializedName("suggestAndroid")
        val suggested: List<String>,
        @SerializedName("forceAndroid")
        val force: List<String>
)
