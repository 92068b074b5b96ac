/*
 * Response wrapper whose JSON "content" array holds the packstation list.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class PackstationsResponse(
    @SerializedName("content")
    val packstations: List<Packstation>
)
