/*
 * Generic envelope mapping the capitalized response keys onto a code, message, comments and a
 * typed result.
 */
package com.jalrizo.android.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only result lacks a default and must be supplied.
 */
data class ApiResponse<T>(
    @Expose
    @SerializedName("ResponseCode")
    var responseCode: Int = 0,
    @Expose
    @SerializedName("ResponseMessage")
    var responseMessage: String = "",
    @Expose
    @SerializedName("Comments")
    var comments: String = "",
    @Expose
    @SerializedName("Result")
    var result: T
)
