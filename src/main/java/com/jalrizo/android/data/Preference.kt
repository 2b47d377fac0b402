/*
 * Wraps one private SharedPreferences file. Its typed getters take a default, and its setters save
 * with apply().
 */
package com.jalrizo.android.data

import android.content.Context
import android.content.SharedPreferences
import com.jalrizo.android.JalriZoApplication

/**
 * The app's SharedPreferences. Every instance reads and writes the same file.
 */
class Preference {
    /**
     * Reading appContext here requires JalriZoApplication.onCreate to have run first.
     */
    private val preferences: SharedPreferences =
        JalriZoApplication.appContext.getSharedPreferences("jalrizo_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    /**
     * A null value removes the key, so getString then returns its default.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
