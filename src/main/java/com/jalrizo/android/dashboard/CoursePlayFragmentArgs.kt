/*
 * Converts the course-play screen's three string arguments to and from a Bundle or a
 * SavedStateHandle. The write methods store every value under fixed keys, and the read methods
 * look up those same keys, so a key must be renamed in all four places together. courseTypeId is
 * required. playLink and courseId fall back to their defaults when their key is absent. On either
 * read path, a key that is present but holds null is rejected with an exception.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CoursePlayFragmentArgs(
    val courseTypeId: String,
    val playLink: String = "CoursePlayFragment",
    val courseId: String = "CoursePlayFragment"
) : NavArgs {
    /**
     * Writes all three values, defaults included, so passing the result to fromBundle finds every
     * key and returns an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("playLink", this.playLink)
        result.putString("courseId", this.courseId)
        result.putString("courseTypeId", this.courseTypeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playLink", this.playLink)
        result.set("courseId", this.courseId)
        result.set("courseTypeId", this.courseTypeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoursePlayFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = CoursePlayFragmentArgs::class.java.classLoader
            val __playLink : String?
            if (bundle.containsKey("playLink")) {
                __playLink = bundle.getString("playLink")
                if (__playLink == null) {
                    throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __playLink = "CoursePlayFragment"
            }
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __courseId = "CoursePlayFragment"
            }
            val __courseTypeId : String?
            if (bundle.containsKey("courseTypeId")) {
                __courseTypeId = bundle.getString("courseTypeId")
                if (__courseTypeId == null) {
                    throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseTypeId\" is missing and does not have an android:defaultValue")
            }
            // The required courseTypeId is passed first to match the primary constructor's
            // parameter order, not the order in which the values were read.
            return CoursePlayFragmentArgs(__courseTypeId, __playLink, __courseId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CoursePlayFragmentArgs {
            val __playLink : String?
            if (savedStateHandle.contains("playLink")) {
                __playLink = savedStateHandle["playLink"]
                if (__playLink == null) {
                    throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value")
                }
            } else {
                __playLink = "CoursePlayFragment"
            }
            val __courseId : String?
            if (savedStateHandle.contains("courseId")) {
                __courseId = savedStateHandle["courseId"]
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
                }
            } else {
                __courseId = "CoursePlayFragment"
            }
            val __courseTypeId : String?
            if (savedStateHandle.contains("courseTypeId")) {
                // The stored value is read as String? through the declared type of the local; here
                // too a present null throws rather than taking a default.
                __courseTypeId = savedStateHandle["courseTypeId"]
                if (__courseTypeId == null) {
                    throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseTypeId\" is missing and does not have an android:defaultValue")
            }
            return CoursePlayFragmentArgs(__courseTypeId, __playLink, __courseId)
        }
    }
}
