/*
 * Builds the navigation requests for two actions: one from course play to course details and one
 * from course details to course play. Each private data class pairs an action id from R with a
 * fresh Bundle built from its three string fields. The outer constructor is private, so callers
 * get instances only through the companion factories. The bundle keys are the same ones
 * CoursePlayFragmentArgs reads.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

class CoursePlayFragmentDirections private constructor() {
    private data class ActionCoursePlayFragmentToCourseDetailsFragment(
        val playLink: String = "fragment_course_details",
        val courseId: String = "fragment_course_details",
        val courseTypeId: String = "fragment_course_details"
    ) : NavDirections {
        override val actionId: Int = R.id.action_coursePlayFragment_to_courseDetailsFragment

        /**
         * Builds a new Bundle on each access and always writes all three keys, even when every
         * field still holds its default.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("playLink", this.playLink)
                result.putString("courseId", this.courseId)
                result.putString("courseTypeId", this.courseTypeId)
                return result
            }
    }

    private data class ActionCourseDetailsFragmentToCoursePlayFragment(
        val courseTypeId: String,
        val playLink: String = "CoursePlayFragment",
        val courseId: String = "CoursePlayFragment"
    ) : NavDirections {
        override val actionId: Int = R.id.action_courseDetailsFragment_to_coursePlayFragment

        /**
         * courseTypeId is always written, so CoursePlayFragmentArgs.fromBundle finds the key it
         * requires.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("playLink", this.playLink)
                result.putString("courseId", this.courseId)
                result.putString("courseTypeId", this.courseTypeId)
                return result
            }
    }

    companion object {
        /**
         * Every parameter is optional; a call with no arguments gives a bundle where each key
         * holds "fragment_course_details".
         */
        fun actionCoursePlayFragmentToCourseDetailsFragment(
            playLink: String = "fragment_course_details",
            courseId: String = "fragment_course_details",
            courseTypeId: String = "fragment_course_details"
        ): NavDirections = ActionCoursePlayFragmentToCourseDetailsFragment(
            playLink,
            courseId,
            courseTypeId
        )

        /**
         * courseTypeId has no default here, so callers must supply the value the course-play
         * arguments treat as required.
         */
        fun actionCourseDetailsFragmentToCoursePlayFragment(
            courseTypeId: String,
            playLink: String = "CoursePlayFragment",
            courseId: String = "CoursePlayFragment"
        ): NavDirections = ActionCourseDetailsFragmentToCoursePlayFragment(
            courseTypeId,
            playLink,
            courseId
        )
    }
}
