/*
 * Converts a Groups value to and from a JSON string with Gson, so Room can store it in one text
 * column.
 */
package com.jalrizo.android.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.jalrizo.android.dashboard.Groups

class LocationConverter {
    @TypeConverter
    fun fromObject(groups: Groups): String {
        val gson = Gson()
        return gson.toJson(groups)
    }

    @TypeConverter
    fun fromJson(json: String): Groups {
        val gson = Gson()
        return gson.fromJson(json, Groups::class.java)
    }
}
