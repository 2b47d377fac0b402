/*
 * Reads JSON strings into lists of Int, String or Coupon with Gson, and writes any list back to
 * JSON, so Room can keep a list in one text column.
 */
package com.jalrizo.android.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrizo.android.fitness_wellness.Coupon

class ListConverter {

    @TypeConverter
    fun toListInt(value: String): List<Int> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs to build a list of that type.
        val listType = object : TypeToken<List<Int>>() {

        }.type

        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toListString(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {

        }.type

        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toListCoupon(value: String): List<Coupon> {
        val listType = object : TypeToken<List<Coupon>>() {

        }.type

        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toJson(list: List<*>): String {
        val gson = Gson()
        val type = object : TypeToken<List<*>>() {}.type
        return gson.toJson(list, type)
    }
}
