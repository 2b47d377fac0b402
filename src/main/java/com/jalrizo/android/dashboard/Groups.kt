/*
 * Gson-mapped group; the defaults give Kotlin a no-argument constructor.
 */
package com.jalrizo.android.dashboard

import com.google.gson.annotations.SerializedName

data class Groups(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
)
