/*
 * Builds the NavDirections that LoginFragment uses to move to the dashboard, carrying three string
 * arguments in a Bundle. The private constructor leaves the companion factory as the only entry
 * point. Each argument defaults to "home_fragment".
 */
package com.jalrizo.android.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrizo.android.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToDashBoardFragment(
    val playLink: String = "home_fragment",
    val courseId: String = "home_fragment",
    val courseTypeId: String = "home_fragment"
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_dashBoardFragment

    /**
     * The getter builds a new Bundle on every access, with keys matching the property names.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("playLink", this@ActionLoginFragmentToDashBoardFragment.playLink)
      putString("courseId", this@ActionLoginFragmentToDashBoardFragment.courseId)
      putString("courseTypeId", this@ActionLoginFragmentToDashBoardFragment.courseTypeId)
    }
  }

  companion object {
    /**
     * LoginFragment calls this without arguments, so all three values take their defaults.
     */
    fun actionLoginFragmentToDashBoardFragment(
      playLink: String = "home_fragment",
      courseId: String = "home_fragment",
      courseTypeId: String = "home_fragment"
    ): NavDirections = ActionLoginFragmentToDashBoardFragment(playLink, courseId, courseTypeId)
  }
}
