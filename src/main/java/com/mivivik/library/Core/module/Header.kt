/*
 * Gson model for a header's image, title and subtitle, all nullable strings.
 */
package com.mivivik.library.Core.module

import com.google.gson.annotations.SerializedName

class Header
{
    @SerializedName("image")
    val image: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null
}
