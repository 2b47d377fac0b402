/*
 * Holds the three string arguments for the course details screen and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store each value under a key equal to its property
 * name, and the two readers look up those same keys, so the key strings must stay identical across
 * all four methods. When reading, a missing key falls back to the constructor's default, while a
 * key that is present but holds null raises IllegalArgumentException.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so callers can pass any subset of the three; data class equality
 * compares all three values.
 */
data class CourseDetailsFragmentArgs(
  val playLink: String = "fragment_course_details",
  val courseId: String = "fragment_course_details",
  val courseTypeId: String = "fragment_course_details"
) : NavArgs {
  /**
   * All three values are written, defaults included, so passing the result to fromBundle gives
   * back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("playLink", this.playLink)
    result.putString("courseId", this.courseId)
    result.putString("courseTypeId", this.courseTypeId)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("playLink", this.playLink)
    result.set("courseId", this.courseId)
    result.set("courseTypeId", this.courseTypeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseDetailsFragmentArgs {
      // Sets the bundle's class loader before anything is read from it.
      bundle.classLoader = CourseDetailsFragmentArgs::class.java.classLoader
      val __playLink : String?
      if (bundle.containsKey("playLink")) {
        __playLink = bundle.getString("playLink")
        // containsKey is also true for a stored null, so this check tells an explicit null, which
        // is rejected, apart from an absent key, which takes the default below.
        if (__playLink == null) {
          throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        __playLink = "fragment_course_details"
      }
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __courseId = "fragment_course_details"
      }
      val __courseTypeId : String?
      if (bundle.containsKey("courseTypeId")) {
        __courseTypeId = bundle.getString("courseTypeId")
        if (__courseTypeId == null) {
          throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __courseTypeId = "fragment_course_details"
      }
      // Example: a bundle holding only courseId "42" gives courseId "42", and playLink and
      // courseTypeId both take their default value.
      return CourseDetailsFragmentArgs(__playLink, __courseId, __courseTypeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseDetailsFragmentArgs {
      val __playLink : String?
      if (savedStateHandle.contains("playLink")) {
        __playLink = savedStateHandle["playLink"]
        if (__playLink == null) {
          throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value")
        }
      } else {
        __playLink = "fragment_course_details"
      }
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
        }
      } else {
        __courseId = "fragment_course_details"
      }
      val __courseTypeId : String?
      if (savedStateHandle.contains("courseTypeId")) {
        __courseTypeId = savedStateHandle["courseTypeId"]
        if (__courseTypeId == null) {
          throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value")
        }
      } else {
        __courseTypeId = "fragment_course_details"
      }
      return CourseDetailsFragmentArgs(__playLink, __courseId, __courseTypeId)
    }
  }
}
