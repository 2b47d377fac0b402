/*
 * Unit-level checks of helpers used across the app: DateTimeUtils formatting and its different
 * failure results, JSON converters that must round trip, TabAdapter, the `markRequiredInRed`,
 * `nonNull` and `observe` extensions, Resource string formatting, generated navigation arguments
 * and directions, and `ApiUtils.parseError`. Most tests need no screen; the view helpers borrow
 * the activity from `launch()` as a Context and lifecycle owner.
 */
package com.jalrizo.android

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalrizo.android.converter.ClientConverter
import com.jalrizo.android.converter.ListConverter
import com.jalrizo.android.converter.LocationConverter
import com.jalrizo.android.dashboard.CourseDetailsFragmentArgs
import com.jalrizo.android.dashboard.CoursePlayFragment
import com.jalrizo.android.dashboard.CoursePlayFragmentArgs
import com.jalrizo.android.dashboard.Courses
import com.jalrizo.android.dashboard.DashBoardFragmentDirections
import com.jalrizo.android.dashboard.Groups
import com.jalrizo.android.data.Resource
import com.jalrizo.android.extension.markRequiredInRed
import com.jalrizo.android.extension.nonNull
import com.jalrizo.android.extension.observe as observeNonNull
import com.jalrizo.android.fitness_wellness.TabAdapter
import com.jalrizo.android.login.LoginFragmentDirections
import com.jalrizo.android.utils.ApiUtils
import com.jalrizo.android.utils.DateTimeUtils
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.util.TimeZone

class LibraryTest : AppTest() {

    @Test
    fun dateTimeUtilsConvertBetweenFormats() {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        // Mixing "HH" with "a" gives a 24-hour hour followed by a marker, so 14:07 comes out as
        // "14:07 PM".
        assertEquals("5-Mar-2024 14:07 PM", DateTimeUtils.convertDateFormat("2024-03-05 14:07:00", pattern, "d-MMM-yyyy HH:mm a"))
        // Failure results differ by function: `convertDateFormat` gives "", `getTimeStamp` and
        // `getTimeStampUTC` throw IllegalArgumentException, and `convetrDateFormatUTC` gives null.
        assertEquals("", DateTimeUtils.convertDateFormat("not a date", pattern, "d-MMM-yyyy"))
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30, so 10:30 UTC becomes 16:00 local and back. The JVM default is
        // restored in `finally` so later tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("16:00", DateTimeUtils.convertDateFormatUtcToLocal("2024-03-05 10:30:00", pattern, "HH:mm"))
            assertEquals("10:30", DateTimeUtils.convertDateFormatLocaltoUtc("2024-03-05 16:00:00", pattern, "HH:mm"))
        } finally {
            TimeZone.setDefault(zone)
        }
        // "a.m." is rewritten to "AM".
        assertEquals("10:30 AM", DateTimeUtils.changeAMPM("10:30 a.m."))
        // One hour after the epoch in UTC is 3,600,000 ms, whatever the default zone.
        assertEquals(3_600_000L, DateTimeUtils.getTimeStampUTC("1970-01-01 01:00:00", pattern))
        assertThrows(IllegalArgumentException::class.java) { DateTimeUtils.getTimeStamp("not a date", pattern) }
        assertThrows(IllegalArgumentException::class.java) { DateTimeUtils.getTimeStampUTC("not a date", pattern) }
        assertNull(DateTimeUtils.convetrDateFormatUTC("not a date", pattern, pattern))
    }

    @Test
    fun convertersRoundTrip() {
        // Each converter is passed through `fromObject` and then `fromJson`, and the result must
        // equal the original.
        assertEquals(Courses(7, "Fire Safety"), ClientConverter().let { it.fromJson(it.fromObject(Courses(7, "Fire Safety"))) })
        assertEquals(Groups(2, "Staff"), LocationConverter().let { it.fromJson(it.fromObject(Groups(2, "Staff"))) })
        val lists = ListConverter()
        assertEquals(listOf(1, 2), lists.toListInt(lists.toJson(listOf(1, 2))))
        assertEquals(listOf("a", "b"), lists.toListString(lists.toJson(listOf("a", "b"))))
        // Two empty JSON objects still give two entries.
        assertEquals(2, lists.toListCoupon("[{},{}]").size)
    }

    @Test
    fun viewAndDataHelpersWork() {
        val activity = launch().get()
        val tabs = TabAdapter(activity.supportFragmentManager)
        val first = Fragment()
        // Fragments and titles are kept in the order added, so index 0 is `first` and index 1 has
        // the title "Two".
        tabs.addFragments(first, "One")
        tabs.addFragments(Fragment(), "Two")
        assertEquals(2, tabs.count)
        assertEquals(first, tabs.getItem(0))
        assertEquals("Two", tabs.getPageTitle(1))
        tabs.clearFragementList()
        assertEquals(0, tabs.count)

        val box = MaterialCheckBox(activity)
        box.text = "Agree"
        // Turns the text into a Spanned string with " *" appended.
        box.markRequiredInRed()
        val text = box.text as Spanned
        assertEquals("Agree *", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        // "Agree" has 5 characters, so the red span starts at the space before the asterisk and
        // leaves the label uncoloured.
        assertEquals(5, text.getSpanStart(span))

        var seen: String? = null
        // The block runs only on a non-null receiver, with the value as `this`.
        null.nonNull<String> { seen = this }
        assertNull(seen)
        "x".nonNull { seen = this }
        assertEquals("x", seen)

        val values = mutableListOf<String>()
        val data = MutableLiveData<String>()
        data.observeNonNull(activity) { values += it }
        // The null value is skipped by the observer, so only "a" is recorded.
        data.value = null
        data.value = "a"
        assertEquals(listOf("a"), values)

        // Formats the resource with its arguments: 3 and 10 give "3/10".
        assertEquals("3/10", Resource(activity).getString(R.string.character_counter_pattern, 3, 10))
    }

    @Test
    fun argsAndDirectionsCarryTheirBundles() {
        val args = CourseDetailsFragmentArgs("link", "C1", "2")
        // The same arguments must survive both a Bundle and a SavedStateHandle round trip.
        assertEquals(args, CourseDetailsFragmentArgs.fromBundle(args.toBundle()))
        assertEquals(args, CourseDetailsFragmentArgs.fromSavedStateHandle(args.toSavedStateHandle()))
        val directions = DashBoardFragmentDirections.actionDashBoardFragmentToCourseDetailsFragment("link", "C1", "2")
        assertEquals(R.id.action_dashBoardFragment_to_courseDetailsFragment, directions.actionId)
        assertEquals(args, CourseDetailsFragmentArgs.fromBundle(directions.arguments))
        val login = LoginFragmentDirections.actionLoginFragmentToDashBoardFragment()
        assertEquals(R.id.action_loginFragment_to_dashBoardFragment, login.actionId)
        // The login-to-dashboard action carries "home_fragment" as the default courseId.
        assertEquals("home_fragment", login.arguments.getString("courseId"))
        val play = CoursePlayFragment.newInstance("link", "C1", "1").requireArguments()
        // The argument order differs: `newInstance("link", "C1", "1")` reads back as
        // `CoursePlayFragmentArgs("1", "link", "C1")`.
        assertEquals(CoursePlayFragmentArgs("1", "link", "C1"), CoursePlayFragmentArgs.fromBundle(play))
    }

    @Test
    fun argsTakeTheDefaultForAnAbsentKeyButRefuseANullOne() {
        // An empty Bundle gives the all-default arguments, but a key stored with an explicit null
        // value fails (358–359).
        assertEquals(CourseDetailsFragmentArgs(), CourseDetailsFragmentArgs.fromBundle(Bundle()))
        val withNull = Bundle().apply { putString("courseId", null) }
        assertFalse(runCatching { CourseDetailsFragmentArgs.fromBundle(withNull) }.isSuccess)
        assertFalse(runCatching { CourseDetailsFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("playLink" to null))) }.isSuccess)
        // CoursePlayFragmentArgs needs "courseTypeId". Once it is given, playLink falls back to
        // "CoursePlayFragment" (361).
        assertFalse(runCatching { CoursePlayFragmentArgs.fromBundle(Bundle()) }.isSuccess)
        assertEquals("CoursePlayFragment", CoursePlayFragmentArgs.fromBundle(Bundle().apply { putString("courseTypeId", "1") }).playLink)
    }

    @Test
    fun parseErrorReadsTheErrorBodyOrFallsBackToTheDefault() {
        val json = MediaType.get("application/json")
        val body = ResponseBody.create(json, """{"ResponseCode":401,"ResponseMessage":"Invalid email or password","Comments":""}""")
        // The message comes from the body's ResponseMessage field.
        assertEquals("Invalid email or password", ApiUtils.parseError(Response.error<Any>(401, body)))
        // An empty error body falls back to "Unknown error".
        assertEquals("Unknown error", ApiUtils.parseError(Response.error<Any>(500, ResponseBody.create(json, ""))))
    }
}
