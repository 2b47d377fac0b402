/*
 * Provides Room access to the course table: reads returned as LiveData that update when the table
 * changes, a delete of every row, and inserts of one course or a batch.
 */
package com.jalrizo.android.dashboard

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CourseDao {

    @Query("DELETE FROM course")
    fun deleteAllRows()

    @Query("SELECT * FROM course WHERE primary_key = :id")
    fun getCourse(id: Int): LiveData<Course?>

    @Query("SELECT * FROM course")
    fun getCourses(): LiveData<List<Course>>

    @Insert
    fun insertCourse(course: Course)

    /**
     * REPLACE only takes effect on a primary_key clash, so courses whose primary_key is null are
     * always added as new rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourse(courses: List<Course>)

}
