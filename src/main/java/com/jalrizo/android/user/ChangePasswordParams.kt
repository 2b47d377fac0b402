/*
 * Holds the request body for a password change, with Gson mapping each field to the JSON name in
 * its annotation.
 */
package com.jalrizo.android.user

import com.google.gson.annotations.SerializedName

data class ChangePasswordParams(
        @SerializedName("userId")
        val userId: Int = 0,
        @SerializedName("companyId")
        val companyId: Int = 0,
        @SerializedName("newPassword")
        val newPassword: String? = "",
        @SerializedName("oldPassword")
        val oldPassword: String? = "",
)
