/*
 * Holds one page of results: a total count from "count" and the page's items from "rows".
 */
package com.jalrizo.android.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageResult<T>(
    @Expose
    @SerializedName("count")
    var totalCourses: Int = 0,
    @Expose
    @SerializedName("rows")
    var coursesList: List<T> = mutableListOf()
)
