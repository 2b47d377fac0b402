/*
 * Holds a course id and name that Gson maps from JSON fields.
 */
package com.jalrizo.android.dashboard

import com.google.gson.annotations.SerializedName

data class Courses(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
