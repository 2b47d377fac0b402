package com.jalrizo.android.utils

import com.google.gson.Gson
import com.jalrizo.android.response.ErrorResponse
import retrofit2.Response

object ApiUtils {

    /**
     * The ResponseMessage of the ErrorResponse in a non-2xx response's body, or ErrorResponse's own
     * default when the body holds none.
     */
    fun parseError(response: Response<*>): String {
        val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        return (error ?: ErrorResponse()).responseMessage
    }
}
