/*
 * Carries three string navigation arguments for the dashboard screen and converts them to and from
 * a Bundle or a SavedStateHandle. Both readers use the same three keys and the same
 * "home_fragment" default as the constructor. A missing key falls back to that default, but a key
 * that is present with a null value throws.
 */
package com.jalrizo.android.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to "home_fragment", and the keys "playLink", "courseId" and "courseTypeId"
 * must stay identical across all four conversion methods, or a written value will not be read
 * back.
 */
data class DashBoardFragmentArgs(
  val playLink: String = "home_fragment",
  val courseId: String = "home_fragment",
  val courseTypeId: String = "home_fragment"
) : NavArgs {
  /**
   * Writes all three values, even ones equal to the default, so fromBundle on the result yields an
   * equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("playLink", this.playLink)
    result.putString("courseId", this.courseId)
    result.putString("courseTypeId", this.courseTypeId)
    return result
  }

  /**
   * Writes every key unconditionally, so a later fromSavedStateHandle never falls back to the
   * default for these values.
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
    fun fromBundle(bundle: Bundle): DashBoardFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = DashBoardFragmentArgs::class.java.classLoader
      val __playLink : String?
      if (bundle.containsKey("playLink")) {
        __playLink = bundle.getString("playLink")
        // Presence and nullness are checked separately: a bundle without "playLink" gives
        // "home_fragment", while one holding "playLink" mapped to null throws
        // IllegalArgumentException.
        if (__playLink == null) {
          throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        __playLink = "home_fragment"
      }
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __courseId = "home_fragment"
      }
      val __courseTypeId : String?
      if (bundle.containsKey("courseTypeId")) {
        __courseTypeId = bundle.getString("courseTypeId")
        if (__courseTypeId == null) {
          throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __courseTypeId = "home_fragment"
      }
      return DashBoardFragmentArgs(__playLink, __courseId, __courseTypeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DashBoardFragmentArgs {
      val __playLink : String?
      if (savedStateHandle.contains("playLink")) {
        __playLink = savedStateHandle["playLink"]
        if (__playLink == null) {
          throw IllegalArgumentException("Argument \"playLink\" is marked as non-null but was passed a null value")
        }
      } else {
        __playLink = "home_fragment"
      }
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
        }
      } else {
        __courseId = "home_fragment"
      }
      val __courseTypeId : String?
      if (savedStateHandle.contains("courseTypeId")) {
        __courseTypeId = savedStateHandle["courseTypeId"]
        if (__courseTypeId == null) {
          throw IllegalArgumentException("Argument \"courseTypeId\" is marked as non-null but was passed a null value")
        }
      } else {
        __courseTypeId = "home_fragment"
      }
      return DashBoardFragmentArgs(__playLink, __courseId, __courseTypeId)
    }
  }
}
