package com.jalrizo.android.database

import androidx.room.RoomDatabase

import com.jalrizo.android.dashboard.CourseDao

/**
 * Room supplies the concrete subclass and the CourseDao implementation.
 */
abstract class LMSDatabase : RoomDatabase() {
    abstract fun courseDao(): CourseDao
}
