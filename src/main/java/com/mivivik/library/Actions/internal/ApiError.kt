package com.mivivik.library.Actions.internal

import com.google.gson.annotations.SerializedName

/**
 * Error body of the shop API: the service that failed, its error code and the keys of the failed
 * validations (translated by the ApiErrorDictionary).
 */
data class ApiError(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("serviceName")
        val serviceName: String?,
        @SerializedName("validationMessages")
        val validationMessages: List<String>?
)
