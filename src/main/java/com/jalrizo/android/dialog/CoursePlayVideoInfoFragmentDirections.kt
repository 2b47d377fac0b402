/*
 * Builds the navigation directions for two actions that both start at the thank-you screen, each
 * carrying the same three string arguments. Callers use the companion factories, which return the
 * private data classes as NavDirections; navigation then reads actionId and arguments from them.
 */
package com.jalrizo.android.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class CoursePlayVideoInfoFragmentDirections private constructor() {
  private data class ActionThankYouFragmentToDashBoardFragment(
    public val playLink: String = "home_fragment",
    public val courseId: String = "home_fragment",
    public val courseTypeId: String = "home_fragment"
  ) : NavDirections {
    override val actionId: Int = R.id.action_thankYouFragment_to_dashBoardFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so editing one returned Bundle does not change
        // later reads.
        val result = Bundle()
        result.putString("playLink", this.playLink)
        result.putString("courseId", this.courseId)
        result.putString("courseTypeId", this.courseTypeId)
        return result
      }
  }

  /**
   * Same shape as the dashboard action; only the action id and the default values differ.
   */
  private data class ActionThankYouFragmentToCourseDetailsFragment(
    public val playLink: String = "fragment_course_details",
    public val courseId: String = "fragment_course_details",
    public val courseTypeId: String = "fragment_course_details"
  ) : NavDirections {
    override val actionId: Int = R.id.action_thankYouFragment_to_courseDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("playLink", this.playLink)
        result.putString("courseId", this.courseId)
        result.putString("courseTypeId", this.courseTypeId)
        return result
      }
  }

  public companion object {
    /**
     * Omitted arguments fall back to the defaults, so a call with no arguments puts
     * "home_fragment" under all three keys.
     */
    public fun actionThankYouFragmentToDashBoardFragment(
      playLink: String = "home_fragment",
      courseId: String = "home_fragment",
      courseTypeId: String = "home_fragment"
    ): NavDirections = ActionThankYouFragmentToDashBoardFragment(playLink, courseId, courseTypeId)

    public fun actionThankYouFragmentToCourseDetailsFragment(
      playLink: String = "fragment_course_details",
      courseId: String = "fragment_course_details",
      courseTypeId: String = "fragment_course_details"
    ): NavDirections = ActionThankYouFragmentToCourseDetailsFragment(playLink, courseId, courseTypeId)
  }
}
