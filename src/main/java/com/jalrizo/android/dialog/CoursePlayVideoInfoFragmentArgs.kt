/*
 * Carries two navigation arguments, playLink and courseId, and converts them to and from a Bundle
 * or a SavedStateHandle under the same two string keys. On reading, a missing key falls back to
 * the same default string the constructor uses. A key that is present with a null value throws
 * IllegalArgumentException instead. The output of toBundle and toSavedStateHandle always holds
 * both keys, so reading it back never uses the defaults.
 */
package com.jalrizo.android.dialog

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CoursePlayVideoInfoFragmentArgs(
    val playLink: String = "thankYouFragment",  // Default value
        val courseId: String = "thankYouFragment"  // Default value

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("playLink", this.playLink)
        __result.putString("courseId", this.courseId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["playLink"] = this.playLink
        __result["courseId"] = this.courseId

        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                CoursePlayVideoInfoFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CoursePlayVideoInfoFragmentArgs::class.java.classLoader)
            val __playLink : String
            // containsKey separates the two cases. A bundle without "playLink" yields the default,
            // but one built with putString("playLink", null) reaches the elvis branch and throws.
            if (bundle.containsKey("playLink")) {
                __playLink = bundle.getString("playLink") ?:
                    throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value.")
            } else {
                __playLink = "thankYouFragment"  // Assign default value if key is missing
            }

            val __courseId: String
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId") ?:
                        throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            } else {
                __courseId = "thankYouFragment"  // Assign default value if key is missing
            }


            // The values are passed by position, playLink first, which matches the constructor's
            // parameter order.
            return CoursePlayVideoInfoFragmentArgs(__playLink,__courseId)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): CoursePlayVideoInfoFragmentArgs {
            val __playLink : String
            // Same rule as fromBundle: an absent key gives the default, and a stored null gives an
            // exception.
            if (savedStateHandle.contains("playLink")) {
                __playLink = savedStateHandle["playLink"] ?:
                    throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value")
            } else {
                __playLink = "thankYouFragment"  // Assign default value if key is missing
            }

            val __courseId: String
            if (savedStateHandle.contains("courseId")) {
                __courseId = savedStateHandle["courseId"] ?:
                        throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
            } else {
                __courseId = "thankYouFragment"  // Assign default value if key is missing
            }
            return CoursePlayVideoInfoFragmentArgs(__playLink,__courseId)
        }
    }
}
