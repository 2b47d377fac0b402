/*
 * Defines one row of the course table that also serves as the JSON model Gson fills from the
 * server. Each field carries a SerializedName and a ColumnInfo with the same name, so the JSON key
 * and the column name match. Plain fields map straight to columns. The nested courses and groups
 * objects are stored as JSON text through ClientConverter and LocationConverter, which are applied
 * to their backing fields. Every parameter has a default, so Kotlin generates a no-argument
 * constructor that Gson and Room can use.
 */
package com.jalrizo.android.dashboard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.jalrizo.android.converter.ClientConverter
import com.jalrizo.android.converter.ListConverter
import com.jalrizo.android.converter.LocationConverter

@Entity(tableName = "course")
data class Course(
    @PrimaryKey(autoGenerate = true)
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "primary_key")
    var primary_key: Int? = null,

    @SerializedName("id")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "id")
    var id: Int = 0,

    @SerializedName("email")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "email")
    var email: String? = "",

    @SerializedName("firstName")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "firstName")
    var firstName: String? = "",

    @SerializedName("lastName")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "lastName")
    var lastName: String? = "",

    @SerializedName("lessonStatus")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "lessonStatus")
    var lessonStatus: String? = "",

    @SerializedName("sessionTime")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "sessionTime")
    var sessionTime: String? = "",

    @SerializedName("userId")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "userId")
    var userId: Int = 0,

    @SerializedName("courseId")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "courseId")
    var courseId: String? = "",

    @SerializedName("groupId")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "groupId")
    var groupId: Int = 0,

    @SerializedName("scoreRaw")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "scoreRaw")
    var scoreRaw: String? = "",

    @SerializedName("scoreMin")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "scoreMin")
    var scoreMin: String? = "",

    @SerializedName("scoreMax")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "scoreMax")
    var scoreMax: String? = "",

    @SerializedName("totalTime")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "totalTime")
    var totalTime: String? = "",

    @SerializedName("createdAt")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "createdAt")
    var createdAt: String? = "",

    @SerializedName("startedAt")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "startedAt")
    var startedAt: String? = "",

    @SerializedName("updatedAt")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "updatedAt")
    var updatedAt: String? = "",

    @SerializedName("startDate")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "startDate")
    var startDate: String? = "",

    @SerializedName("courseTypeId")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "courseTypeId")
    var courseTypeId: String? = "",

    @SerializedName("courses")
    @field:TypeConverters(ClientConverter::class)
    @ColumnInfo(name = "courses")
    var courses: Courses = Courses(),

    @SerializedName("groups")
    @field:TypeConverters(LocationConverter::class)
    @ColumnInfo(name = "groups")
    var groups: Groups = Groups(),

    @SerializedName("playLink")
    @TypeConverters(ListConverter::class)
    @ColumnInfo(name = "playLink")
    var playLink: String? = ""
)
