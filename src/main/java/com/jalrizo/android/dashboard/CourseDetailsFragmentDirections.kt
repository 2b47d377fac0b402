/*
 * Builds NavDirections for the two navigation actions that leave the course details screen. Each
 * companion factory wraps its arguments in a private data class that pairs a fixed action id from
 * R with a Bundle. The Bundle holds playLink, courseId and courseTypeId under the same keys that
 * CourseDetailsFragmentArgs reads. The private constructor leaves the companion functions as the
 * only way to use this class.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

class CourseDetailsFragmentDirections private constructor() {
  private data class ActionCourseDetailsFragmentToDashBoardFragment(
    val playLink: String = "home_fragment",
    val courseId: String = "home_fragment",
    val courseTypeId: String = "home_fragment"
  ) : NavDirections {
    override val actionId: Int = R.id.action_courseDetailsFragment_to_dashBoardFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not change this
     * object or later reads.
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

  /**
   * courseTypeId has no default and comes first, so it is the one argument callers must supply.
   */
  private data class ActionCourseDetailsFragmentToCoursePlayFragment(
    val courseTypeId: String,
    val playLink: String = "CoursePlayFragment",
    val courseId: String = "CoursePlayFragment"
  ) : NavDirections {
    override val actionId: Int = R.id.action_courseDetailsFragment_to_coursePlayFragment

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
    fun actionCourseDetailsFragmentToDashBoardFragment(
      playLink: String = "home_fragment",
      courseId: String = "home_fragment",
      courseTypeId: String = "home_fragment"
    ): NavDirections =
        ActionCourseDetailsFragmentToDashBoardFragment(playLink, courseId, courseTypeId)

    /**
     * Callers must pass courseTypeId; playLink and courseId fall back to their defaults when
     * omitted.
     */
    fun actionCourseDetailsFragmentToCoursePlayFragment(
      courseTypeId: String,
      playLink: String = "CoursePlayFragment",
      courseId: String = "CoursePlayFragment"
    ): NavDirections = ActionCourseDetailsFragmentToCoursePlayFragment(courseTypeId, playLink,
        courseId)
  }
}
