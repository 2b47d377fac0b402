package com.jalrizo.android.dashboard

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their server id matches, and unchanged when every field matches.
 */
class CourseCallBack : DiffUtil.ItemCallback<Course>() {
    override fun areItemsTheSame(oldItem: Course, newItem: Course): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Course, newItem: Course): Boolean {
        return oldItem == newItem
    }
}
