/*
 * Gson maps a response's success flag and its data list of ICategoryNew entries onto this class.
 */
package com.mivivik.library.Rest.response

import com.mivivik.library.Custom.filtering.page.model.ICategoryNew
import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
        @SerializedName("success")
        var success: Boolean,

        @SerializedName("data")
        var data: List<ICategoryNew>)
