/*
 * Covers the course flow from the dashboard list to the details screen, the in-app web player and
 * custom tabs, plus the list adapter's click guard. Most tests launch MainActivity, sign in
 * through openFirstCourse, and then assert on screen text, the navigation destination and the
 * requests the stub recorded. Leaving for a custom tab and coming back is simulated by pausing and
 * resuming the activity controller. The info shown on return is found as a dialog fragment tagged
 * coursePlayFragment. The last test uses no server and drives a CourseListAdapter directly.
 */
package com.jalrizo.android

import android.content.Intent
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalrizo.android.dashboard.Course
import com.jalrizo.android.dashboard.CourseDetailsFragment
import com.jalrizo.android.dashboard.CourseDetailsFragmentArgs
import com.jalrizo.android.dashboard.CourseListAdapter
import com.jalrizo.android.dashboard.CoursePlayFragment
import com.jalrizo.android.dashboard.OnCourseClickListener
import com.jalrizo.android.dashboard.VideoEnabledWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CourseTest : AppTest() {

    /**
     * A RecyclerView binds holders only for positions it has laid out. The list therefore scrolls
     * first, and the wait loops until a holder exists for that position. The cast expects the
     * adapter's rows to be CourseViewHolder.
     */
    private fun row(activity: MainActivity, position: Int): CourseListAdapter.CourseViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.rvCourses)!!
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position) as CourseListAdapter.CourseViewHolder
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Signs in, taps the first course's name and waits for its details. */
    private fun openFirstCourse(activity: MainActivity): Course {
        signIn(activity = activity)
        val course = courses(activity)[0]
        row(activity, 0).binding.courseName.performClick()
        // The wait also compares the details name with the clicked course's name, so reaching the
        // destination alone does not count until the right course is shown.
        waitUntil { destination(activity) == R.id.courseDetailsFragment && text(activity, R.id.name) == course.courses.name }
        return course
    }

    @Test
    fun courseOpensItsDetailsAndExitReturnsToTheDashboard() {
        val activity = launch().get()
        val course = openFirstCourse(activity)
        // The last my_courses GET must carry this course's id with an & on both sides. The id is
        // therefore neither the first nor the last parameter, and a longer id that contains it
        // would not match.
        assertTrue(requests("GET /my_courses?").last().contains("&courseId=${course.courseId}&"))
        // The pattern requires a one- or two-digit day, a capitalised three-letter month, a
        // four-digit year, then two-digit hours and minutes and AM or PM.
        assertTrue(text(activity, R.id.dateValue).matches(Regex("\\d{1,2}-[A-Z][a-z]{2}-\\d{4} \\d{2}:\\d{2} [AP]M")))
        assertEquals("80", text(activity, R.id.scoreValue))
        assertEquals(course.lessonStatus, text(activity, R.id.statusValue))
        assertEquals(course.totalTime, text(activity, R.id.totalTimeValue))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.totalTime)!!.visibility)

        click(activity, R.id.exitCourse)
        // After exit, the wait asks for exactly 100 courses, so the full list is back before a row
        // of type "2" is picked.
        waitUntil { destination(activity) == R.id.dashBoardFragment && courses(activity).size == 100 }
        // A course with courseTypeId "2", opened through the row's view field, must hide both
        // total-time views, which the first course showed.
        val typeTwo = courses(activity).indexOfFirst { it.courseTypeId == "2" }
        val name = courses(activity)[typeTwo].courses.name
        row(activity, typeTwo).binding.view.performClick()
        waitUntil { destination(activity) == R.id.courseDetailsFragment && text(activity, R.id.name) == name }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.totalTime)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.totalTimeValue)!!.visibility)
    }

    @Test
    fun launchPlaysTheCourseInTheWebView() {
        val activity = launch().get()
        val course = openFirstCourse(activity)
        // Launch must navigate to the play screen, load the course's playLink into the web view
        // and give the toolbar exactly the asserted ARGB colour.
        click(activity, R.id.launchCourse)
        waitUntil { destination(activity) == R.id.coursePlayFragment }
        val webView = activity.findViewById<VideoEnabledWebView>(R.id.webView)!!
        assertEquals(course.playLink, shadowOf(webView).lastLoadedUrl)
        assertEquals(0xFF3F51B5.toInt(), (activity.findViewById<View>(R.id.toolbar)!!.background as ColorDrawable).color)

        val client = shadowOf(webView).webViewClient
        // The client returns true, so the WebView does not navigate on its own. Yet the URL still
        // becomes lastLoadedUrl, so the client loads it into the same view itself. onPageFinished
        // must then hide the progress bar.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://lms.example/play/next"))
        assertEquals("https://lms.example/play/next", shadowOf(webView).lastLoadedUrl)
        client.onPageFinished(webView, "https://lms.example/play/next")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar)!!.visibility)

        val chrome = shadowOf(webView).webChromeClient
        // The chrome client's loading view starts visible and is hidden once onProgressChanged
        // reports progress, here 50.
        val loading = chrome.videoLoadingProgressView!!
        assertEquals(View.VISIBLE, loading.visibility)
        chrome.onProgressChanged(webView, 50)
        assertEquals(View.GONE, loading.visibility)
        val videoLayout = activity.findViewById<ViewGroup>(R.id.videoLayout)!!
        val nonVideoLayout = activity.findViewById<View>(R.id.nonVideoLayout)!!
        val video = View(activity)
        // Showing a custom view must move it into videoLayout, hide nonVideoLayout and set
        // FLAG_FULLSCREEN. onHideCustomView must undo all three, leaving videoLayout with no
        // children.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        assertEquals(video, videoLayout.getChildAt(0))
        assertEquals(View.GONE, nonVideoLayout.visibility)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        chrome.onHideCustomView()
        assertEquals(0, videoLayout.childCount)
        assertEquals(View.VISIBLE, nonVideoLayout.visibility)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val play = current(activity) as CoursePlayFragment
        val mobile = "Mozilla/5.0 (Linux; Android 14) Mobile Safari/537.36"
        // A known mobile user agent is set first so the outcome is exact. setDesktopMode(true)
        // must produce the asserted string and turn on wide viewport and zoom controls. false must
        // restore the same mobile string and turn both off.
        webView.settings.userAgentString = mobile
        play.setDesktopMode(true)
        assertEquals("Mozilla/5.0 (Linux; diordnA 14) eliboM Safari/537.36", webView.settings.userAgentString)
        assertTrue(webView.settings.useWideViewPort && webView.settings.builtInZoomControls)
        play.setDesktopMode(false)
        assertEquals(mobile, webView.settings.userAgentString)
        assertTrue(!webView.settings.useWideViewPort && !webView.settings.builtInZoomControls)

        click(activity, R.id.back)
        waitUntil { destination(activity) == R.id.courseDetailsFragment }
    }

    @Test
    fun systemBackPopsTheBackStackAndKeepsTheAppOpen() {
        val activity = launch().get()
        openFirstCourse(activity)
        click(activity, R.id.launchCourse)
        waitUntil { destination(activity) == R.id.coursePlayFragment }
        // System back must go from play to details to the dashboard, and from a drawer screen back
        // to the dashboard. isFinishing being false shows that no press closed the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination(activity) == R.id.courseDetailsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination(activity) == R.id.dashBoardFragment && courses(activity).isNotEmpty() }
        openFromDrawer(activity, R.id.changePasswordFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination(activity) == R.id.dashBoardFragment }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun returningFromACustomTabShowsTheCourseInfo() {
        val controller = launch()
        val activity = controller.get()
        val course = openFirstCourse(activity)
        val details = current(activity) as CourseDetailsFragment
        val url = "https://lms.example/play/tab"

        // Returns the dialog's view only once its score reads "80", so a dialog still waiting for
        // its course data counts as absent.
        fun info(activity: MainActivity): View? =
            (activity.supportFragmentManager.findFragmentByTag("coursePlayFragment") as DialogFragment?)?.view
                ?.takeIf { it.findViewById<TextView>(R.id.scoreValue)!!.text.toString() == "80" }

        fun returnFromTab(): View {
            // launchCustomTabs must start an ACTION_VIEW intent for the url that carries a
            // custom-tabs session extra. Pausing and resuming the controller then stands for the
            // user coming back from the tab.
            details.launchCustomTabs(url)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
            assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
            controller.pause().resume()
            waitUntil { info(activity) != null }
            return info(activity)!!
        }

        val info = returnFromTab()
        assertEquals(course.lessonStatus, info.findViewById<TextView>(R.id.statusValue)!!.text.toString())
        assertEquals(course.sessionTime, info.findViewById<TextView>(R.id.totalTimeValue)!!.text.toString())
        // ok on the info dialog must open the course's playLink, which shows up as the next
        // started activity.
        info.findViewById<View>(R.id.ok)!!.performClick()
        assertEquals(course.playLink, shadowOf(activity).nextStartedActivity.dataString)

        // asked counts this course's requests so far, so the wait checks that cancel triggers
        // exactly one more.
        val cancel = returnFromTab().findViewById<View>(R.id.cancel)!!
        val asked = requests("courseId=${course.courseId}&").size
        cancel.performClick()
        waitUntil { requests("courseId=${course.courseId}&").size == asked + 1 }

        // The device rotates: the framework rebuilds the dialog, which asks for the same course, as
        // the details screen does.
        returnFromTab()
        val before = requests("courseId=${course.courseId}&").size
        // before is read only after returnFromTab has finished its own loads, so the two extra
        // requests counted are those made after recreation. The wait also requires the recreated
        // activity's dialog to have a view.
        controller.recreate()
        waitUntil {
            requests("courseId=${course.courseId}&").size == before + 2 &&
                controller.get().supportFragmentManager.findFragmentByTag("coursePlayFragment")?.view != null
        }
    }

    @Test
    fun returningFromATabBeforeTheCourseLoadsShowsNoDialog() {
        val controller = launch()
        val activity = controller.get()
        // The stub stops before navigating, so the details screen never receives course data. The
        // arguments are built directly rather than taken from a list row. Returning from a tab
        // must then add no coursePlayFragment, and idle runs the pending main-thread work before
        // that check.
        stub.stop()
        navController(activity).navigate(R.id.courseDetailsFragment, CourseDetailsFragmentArgs("https://lms.example/play/1", "1", "1").toBundle())
        waitUntil { destination(activity) == R.id.courseDetailsFragment }
        (current(activity) as CourseDetailsFragment).launchCustomTabs("https://lms.example/play/tab")
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("coursePlayFragment"))
    }

    @Test
    fun aCourseWithoutPlayLinkCourseIdOrTypeIsNotOpened() {
        val clicks = mutableListOf<String>()
        val adapter = CourseListAdapter()
        adapter.listener = object : OnCourseClickListener {
            override fun onCourseClick(courseTypeId: String, playLink: String, courseId: String) {
                clicks += "course $courseId"
            }

            override fun onViewClick(courseTypeId: String, playLink: String, courseId: String) {
                clicks += "view $courseId"
            }
        }
        // The first three courses each lack one of playLink, courseId or courseTypeId, and only D
        // has all three. Of the eight clicks, only D's two reach the listener, in click order.
        adapter.submitList(listOf(
            Course(playLink = null, courseId = "A", courseTypeId = "1"),
            Course(playLink = "p", courseId = null, courseTypeId = "1"),
            Course(playLink = "p", courseId = "C", courseTypeId = null),
            Course(playLink = "p", courseId = "D", courseTypeId = "1")
        ))
        for (position in 0 until 4) {
            // No RecyclerView is involved: one holder is created and bound by hand for each
            // position, with a plain FrameLayout as its parent.
            val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            adapter.onBindViewHolder(holder, position)
            holder.binding.courseName.performClick()
            holder.binding.view.performClick()
        }
        assertEquals(listOf("course D", "view D"), clicks)
    }
}
