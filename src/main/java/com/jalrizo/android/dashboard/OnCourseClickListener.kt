/*
 * Callback for two course actions, each receiving type id, play link and course id.
 */
package com.jalrizo.android.dashboard

interface OnCourseClickListener {
    fun onCourseClick( courseTypeId: String,playLink:String,courseId:String)

    fun onViewClick( courseTypeId: String,playLink:String,courseId:String)
}
