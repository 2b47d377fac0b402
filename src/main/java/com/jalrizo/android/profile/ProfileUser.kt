package com.jalrizo.android.profile

import com.google.gson.annotations.SerializedName

/**
 * The user as PUT users returns it; the app keeps its names.
 */
data class ProfileUser(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = ""
)
