/*
 * Paging metadata from an API response, with page, page size and totals, all nullable and
 * read-only outside the class because their setters are private.
 */
package com.mivivik.library.Models.api

import com.google.gson.annotations.SerializedName

class Pagination {

    @SerializedName("page")
    var page: Int? = null
        private set

    @SerializedName("pageSize")
    var pageSize: Int? = null
        private set

    @SerializedName("totalElements")
    var totalElements: Int? = null
        private set

    @SerializedName("totalPages")
    var totalPages: Int? = null
        private set

}
