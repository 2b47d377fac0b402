/*
 * Carries basic profile update values that Gson serializes under the annotated JSON keys.
 */
package com.jalrizo.android.profile

import com.google.gson.annotations.SerializedName

/**
 * Omitted arguments default to empty strings or zero.
 */
data class UpdateBasicProfileParams(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("userId")
    val userId: Int = 0,
    @SerializedName("companyId")
    val companyId: Int = 0,
    @SerializedName("fields")
    val fields: String = "",
    @SerializedName("lastName")
    val lastName: String = ""
)
