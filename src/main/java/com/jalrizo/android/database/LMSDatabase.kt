/*
 * Room database whose only table is Course, at schema version 1, with course access through
 * courseDao.
 */
package com.jalrizo.android.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.jalrizo.android.dashboard.Course
import com.jalrizo.android.dashboard.CourseDao

@Database(entities = [Course::class], version = 1, exportSchema = false)
abstract class LMSDatabase : RoomDatabase() {
    abstract fun courseDao(): CourseDao
}
