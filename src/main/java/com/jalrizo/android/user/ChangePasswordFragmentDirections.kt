/*
 * Builds the navigation action from the change-password screen to the dashboard. The action
 * carries three string arguments in a bundle under fixed keys.
 */
package com.jalrizo.android.user

import android.os.Bundle

import androidx.navigation.NavDirections

import com.jalrizo.android.R

class ChangePasswordFragmentDirections private constructor() {

    companion object {

        /**
         * Each argument defaults to "home_fragment", so callers that pass nothing, as the fragment
         * does, send that value for all three keys.
         */
        fun actionChangePasswordFragmentToDashBoardFragment(
                playLink: String = "home_fragment",
                courseId: String = "home_fragment",
                courseTypeId: String = "home_fragment"
        ): NavDirections =
                ActionChangePasswordFragmentToDashBoardFragment(
                        playLink,
                        courseId,
                        courseTypeId
                )

    }

    private data class ActionChangePasswordFragmentToDashBoardFragment(
            val playLink: String,
            val courseId: String,
            val courseTypeId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_changePasswordFragment_to_dashBoardFragment

        /**
         * A new Bundle is built on each read; the keys must match the names the destination reads.
         */
        override val arguments: Bundle get() =
                Bundle().apply {
                    putString("playLink", playLink)
                    putString("courseId", courseId)
                    putString("courseTypeId", courseTypeId)
                }
    }
}
