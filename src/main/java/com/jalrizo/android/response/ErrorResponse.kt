/*
 * Models an error reply using the envelope's code, message and comments keys.
 */
package com.jalrizo.android.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters are defaulted, so absent JSON keys keep these values when Gson constructs it.
 */
data class ErrorResponse(
    @Expose
    @SerializedName("ResponseCode")
    var responseCode: Int = 0,
    @Expose
    @SerializedName("ResponseMessage")
    var responseMessage: String = "Unknown error",
    @Expose
    @SerializedName("Comments")
    var comments: String = ""
)
