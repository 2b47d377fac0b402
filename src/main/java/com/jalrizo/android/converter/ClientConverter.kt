/*
 * Converts a Courses value to and from a JSON string with Gson, so Room can store it in one text
 * column.
 */
package com.jalrizo.android.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.jalrizo.android.dashboard.Courses

class ClientConverter {
    @TypeConverter
    fun fromObject(courses: Courses): String {
        val gson = Gson()
        return gson.toJson(courses)
    }

    @TypeConverter
    fun fromJson(json: String): Courses {
        val gson = Gson()
        return gson.fromJson(json, Courses::class.java)
    }
}
