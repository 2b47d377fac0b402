/*
 * Displays a list of Course items in a RecyclerView, giving each one an ItemViewBinding row and
 * forwarding taps to an optional OnCourseClickListener. ListAdapter compares submitted lists
 * through CourseCallBack. onBindViewHolder hands the current listener to bind, and the click
 * lambdas capture that value, so a new listener only reaches rows bound after it is set. Taps on
 * the course name and on binding.view forward the same three ids, but only when all three are
 * non-null; any other tap is ignored.
 */
package com.jalrizo.android.dashboard

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrizo.android.R
import com.jalrizo.android.databinding.ItemViewBinding
import com.jalrizo.android.utils.DateTimeUtils

class CourseListAdapter :
    ListAdapter<Course, CourseListAdapter.CourseViewHolder>(CourseCallBack()) {

    /**
     * When this is null at bind time, taps on that row do nothing.
     */
    var listener: OnCourseClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view, parent, false)
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemViewBinding.inflate(layoutInflater, parent, false)
        return CourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    class CourseViewHolder(val binding: ItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Course, listener: OnCourseClickListener?) {

            // The OR keeps any existing paint flags and adds underlining; the flag is only ever
            // added, never cleared.
            binding.courseName.paintFlags =
                binding.courseName.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            binding.courseName.text = item.courses.name
            binding.dateValue.text = item.startDate
            // createdAt is expected in yyyy-MM-dd HH:mm:ss form and shown in the d-MMM-yyyy HH:mm
            // a pattern.
            binding.dateValue.text = DateTimeUtils
                .convertDateFormat(
                    item.createdAt, "yyyy-MM-dd HH:mm:ss",
                    "d-MMM-yyyy HH:mm a"
                )
            binding.textView.text = item.lessonStatus

            binding.courseName.setOnClickListener {
                // The fields are read when the tap happens, not at bind time, and the !! operators
                // below depend on these null checks.
                if (item.playLink != null && item.courseId != null) {
                    if (item.courseTypeId != null) {
                        listener?.onCourseClick(
                            courseTypeId = item.courseTypeId!!,
                            playLink = item.playLink!!,
                            courseId = item.courseId!!
                        )
                    }
                }
            }

            // Uses the same guard as the course name tap but calls onViewClick, so the listener
            // can tell which of the two targets was tapped.
            binding.view.setOnClickListener {
                if (item.playLink != null && item.courseId != null) {
                    if (item.courseTypeId != null) {
                        listener?.onViewClick(
                            courseTypeId = item.courseTypeId!!,
                            playLink = item.playLink!!,
                            courseId = item.courseId!!
                        )
                    }
                }
            }
        }
    }
}
