/*
 * Builds the navigation action from the dashboard to the course details screen, packing three
 * strings into a Bundle under the keys DashBoardFragmentArgs also uses. Callers reach it only
 * through the companion factory, because both the outer constructor and the action type are
 * private.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

class DashBoardFragmentDirections private constructor() {
  private data class ActionDashBoardFragmentToCourseDetailsFragment(
    val playLink: String = "fragment_course_details",
    val courseId: String = "fragment_course_details",
    val courseTypeId: String = "fragment_course_details"
  ) : NavDirections {
    /**
     * Resource id of the navigation action that this direction triggers.
     */
    override val actionId: Int = R.id.action_dashBoardFragment_to_courseDetailsFragment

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
     * Returns the private action typed as NavDirections, so callers see only its actionId and
     * arguments.
     */
    public fun actionDashBoardFragmentToCourseDetailsFragment(
      playLink: String = "fragment_course_details",
      courseId: String = "fragment_course_details",
      courseTypeId: String = "fragment_course_details"
    ): NavDirections = ActionDashBoardFragmentToCourseDetailsFragment(playLink, courseId,
        courseTypeId)
  }
}
