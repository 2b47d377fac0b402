/*
 * Builds the navigation action from the edit-profile screen to the dashboard, carrying three
 * string arguments that each default to "home_fragment". Both constructors are private, so the
 * companion factory is the only way to get an instance.
 */
package com.jalrizo.android.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

class EditProfileFragmentDirections private constructor() {
  private data class ActionEditProfileFragmentToDashBoardFragment(
    val playLink: String = "home_fragment",
    val courseId: String = "home_fragment",
    val courseTypeId: String = "home_fragment",
  ) : NavDirections {
    override val actionId: Int = R.id.action_editProfileFragment_to_dashBoardFragment

    /**
     * A new Bundle is built on each read, and its keys match the property names.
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
    fun actionEditProfileFragmentToDashBoardFragment(
      playLink: String = "home_fragment",
      courseId: String = "home_fragment",
      courseTypeId: String = "home_fragment",
    ): NavDirections =
        ActionEditProfileFragmentToDashBoardFragment(playLink, courseId, courseTypeId)
  }
}
