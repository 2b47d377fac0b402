/*
 * Gson request body for a password reset, carrying email and url.
 */
package com.jalrizo.android.login

import com.google.gson.annotations.SerializedName

data class Resetpassword(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("url")
    val url: String = ""
)
