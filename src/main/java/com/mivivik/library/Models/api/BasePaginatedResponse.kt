/*
 * Base class for paged responses, where pagination comes from the JSON paging key.
 */
package com.mivivik.library.Models.api

import com.google.gson.annotations.SerializedName

open class BasePaginatedResponse {

    @SerializedName("paging")
    var pagination: Pagination? = null
        private set

}
