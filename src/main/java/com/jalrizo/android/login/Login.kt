/*
 * Login payload whose three string fields Gson maps to keys of the same name, each empty by
 * default.
 */
package com.jalrizo.android.login

import com.google.gson.annotations.SerializedName

data class Login(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("loginMethod")
    val loginMethod: String = "",
    @SerializedName("password")
    val password: String = ""
)
