/*
 * Robolectric tests that sign in through the AppTest helpers and then check the dashboard: company
 * branding, the first course page, paging arrows, search, sorting, the profile dialog, the drawer,
 * and how often company details are requested. Each check goes either through the views of the
 * running MainActivity or through `stub.requests`, the log of calls that reached the LMS server.
 * Data loads asynchronously, so assertions are guarded by `waitUntil`. `progressObservers` reads
 * LiveData internals by reflection to show that reloading the list does not pile up observers on
 * the fragment's progress flag.
 */
package com.jalrizo.android

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.arch.core.internal.SafeIterableMap
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.jalrizo.android.dashboard.DashBoardFragment
import com.jalrizo.android.dashboard.CourseListAdapter
import com.jalrizo.android.data.Preference
import com.jalrizo.android.dialog.ProfileDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {

    /**
     * Gives one Boolean per id, in the order the ids are passed, so callers compare against
     * `listOf` in that same order. `!!` makes a missing view fail the test instead of counting as
     * hidden.
     */
    private fun visible(activity: MainActivity, vararg ids: Int) =
        ids.map { activity.findViewById<View>(it)!!.visibility == View.VISIBLE }

    /** How many observers the dashboard's progress flag has: one for each set the dashboard registered. */
    private fun progressObservers(activity: MainActivity): Int {
        // `mObservers` is LiveData's private map of registered observers. If a library update
        // renames it, `getDeclaredField` throws NoSuchFieldException.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // Casting the current fragment throws ClassCastException if any screen other than the
        // dashboard is on top when this is called.
        return (observers.get((current(activity) as DashBoardFragment).viewModel.progress) as SafeIterableMap<*, *>).size()
    }

    @Test
    fun dashboardShowsTheCompanyBranding() {
        val anna = signIn()
        // Company details arrive after sign-in, so the test waits for the stored colour before it
        // reads the toolbar.
        waitUntil { Preference().getString("backgroundcolor", "") == "#3F51B5" }
        val toolbar = anna.findViewById<View>(R.id.constraint)!!
        // "#3F51B5" with a full alpha byte is 0xFF3F51B5. The literal is a Long because it exceeds
        // Int.MAX_VALUE, and `toInt()` wraps it to the negative Int that ColorDrawable reports.
        assertEquals(0xFF3F51B5.toInt(), (toolbar.background as ColorDrawable).color)
        assertEquals(R.drawable.logo, shadowOf(anna.findViewById<ImageView>(R.id.logo)!!.background).createdFromResId)
        // The "-" default tells a missing key from a stored empty string: this passes only if
        // "logo" was saved as "".
        assertEquals("", Preference().getString("logo", "-"))

        // A second account in another company: the same screens must pick up Ben's branding, not
        // keep Anna's.
        val ben = signIn("ben@globex.test", "secret2")
        waitUntil { Preference().getString("logo", "") == "https://lms.example/logos/globex.png" }
        assertEquals(0xFFFFFFFF.toInt(), (ben.findViewById<View>(R.id.constraint)!!.background as ColorDrawable).color)
        // Ben's logo is checked as the image's drawable, while Anna's was checked as the view's
        // background.
        assertEquals(R.drawable.fitnes, shadowOf(ben.findViewById<ImageView>(R.id.logo)!!.drawable).createdFromResId)
    }

    @Test
    fun dashboardListsTheFirstPageByNameInTheLocalTable() {
        val activity = signIn()
        // The first load must ask for page 1 of user 1, sorted by course name ascending.
        assertTrue(stub.requests.any {
            it.startsWith("GET /my_courses?page=1&userId=1&orderByField=courses.name&orderByKeyword=asc")
        })
        val courses = courses(activity)
        assertEquals(100, courses.size)
        // The list the screen shows can be full before the local table is written, so the row
        // count is awaited separately.
        waitUntil { tableRows() == 100 }
        assertEquals("Agile Scrum Advanced", courses[0].courses.name)

        // `findViewHolderForAdapterPosition` gives null when row 0 is not laid out, and the cast
        // then throws instead of letting the test go on.
        val row = activity.findViewById<RecyclerView>(R.id.rvCourses)!!.findViewHolderForAdapterPosition(0)
            as CourseListAdapter.CourseViewHolder
        assertEquals("Agile Scrum Advanced", row.binding.courseName.text.toString())
        assertTrue(row.binding.courseName.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        // Accepts text such as "5-Mar-2024 14:07 PM": a one- or two-digit day, a three-letter
        // month, a two-digit hour and an AM/PM marker.
        assertTrue(row.binding.dateValue.text.matches(Regex("\\d{1,2}-[A-Z][a-z]{2}-\\d{4} \\d{2}:\\d{2} [AP]M")))
        assertEquals(courses[0].lessonStatus, row.binding.textView.text.toString())
    }

    @Test
    fun arrowsPageThroughMoreThanAHundredCourses() {
        val activity = signIn()
        // A full first page of 100 shows the active right arrow and the grey left one; the other
        // two of the four arrow views must be hidden.
        waitUntil { visible(activity, R.id.ivright, R.id.ivgreyleft) == listOf(true, true) }
        assertEquals(listOf(false, false), visible(activity, R.id.ivleft, R.id.ivgreyright))

        click(activity, R.id.ivright)
        // Page 2 holds 20 rows, so the total is 120. After that the right arrow turns grey and the
        // left one becomes active.
        waitUntil { courses(activity).size == 20 }
        assertTrue(requests("GET /my_courses?page=2&").isNotEmpty())
        assertEquals(listOf(true, false, false, true), visible(activity, R.id.ivleft, R.id.ivgreyleft, R.id.ivright, R.id.ivgreyright))

        click(activity, R.id.ivleft)
        waitUntil { courses(activity).size == 100 }
        assertEquals(listOf(false, true, true, false), visible(activity, R.id.ivleft, R.id.ivgreyleft, R.id.ivright, R.id.ivgreyright))
        // Going forward and back still leaves exactly one observer, so each page load must not
        // register another one.
        assertEquals(1, progressObservers(activity))

        val ben = signIn("ben@globex.test", "secret2")
        // Ben has 3 courses, one page with no paging, so all four arrow views are hidden. Waiting
        // for a userId=2 request keeps the check from seeing Anna's list.
        waitUntil { requests("userId=2").size >= 1 && courses(ben).size == 3 }
        assertEquals(listOf(false, false, false, false), visible(ben, R.id.ivleft, R.id.ivgreyleft, R.id.ivright, R.id.ivgreyright))
    }

    @Test
    fun searchSendsTheTrimmedNameAndListsTheMatches() {
        val activity = signIn()
        // The surrounding spaces must be stripped: the request has to carry "&name=Python&"
        // exactly, which also shows that name is not the last parameter.
        typeInto(activity, R.id.search, "  Python ")
        waitUntil { courses(activity).size == 5 }
        assertTrue(requests("GET /my_courses?").any { it.contains("&name=Python&") })
        assertTrue(courses(activity).all { it.courses.name.contains("Python") })
        assertEquals(1, progressObservers(activity))
    }

    @Test
    fun clearingTheSearchBringsThePagingArrowsBack() {
        val activity = signIn()
        waitUntil { visible(activity, R.id.ivright, R.id.ivgreyleft) == listOf(true, true) }
        typeInto(activity, R.id.search, "Python")
        // No wait is needed here: typing hides the arrows at once, and clearing the text at 110
        // brings them back at once.
        assertEquals(listOf(false, false), visible(activity, R.id.ivright, R.id.ivgreyleft))
        typeInto(activity, R.id.search, "")
        assertEquals(listOf(true, true), visible(activity, R.id.ivright, R.id.ivgreyleft))
    }

    @Test
    fun eachListResponseReplacesTheLocalTable() {
        val activity = signIn()
        waitUntil { tableRows() == 100 }
        typeInto(activity, R.id.search, "Privacy")
        waitUntil { courses(activity).size == 5 }
        // The table drops from 100 rows to 5, so a response replaces the stored rows rather than
        // adding to them.
        assertEquals(5, tableRows())
    }

    @Test
    fun spinnerAndDropdownSortTheList() {
        val activity = signIn()
        val spinner = activity.findViewById<Spinner>(R.id.spinner)!!
        val now = SystemClock.uptimeMillis()
        // A touch down followed by a cancel is sent to the spinner before any selection is made.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))

        // Runs one selection, waits for the expected first course, then checks the newest logged
        // request. `last()` throws if nothing was logged.
        fun sortBy(select: () -> Unit, query: String, first: String) {
            select()
            waitUntil { courses(activity).firstOrNull()?.courses?.name == first }
            assertTrue(stub.requests.last().contains(query))
        }
        // `setSelection(…, false)` selects without animation. Position 1 sorts by start date
        // ascending.
        sortBy({ spinner.setSelection(1, false) }, "orderByField=folder_courses.startDate&orderByKeyword=asc", "Negotiation Basics")
        // Choosing position 0 again gives name descending, although the first load used name
        // ascending.
        sortBy({ spinner.setSelection(0, false) }, "orderByField=courses.name&orderByKeyword=desc", "Workplace Ethics Refresher")
        sortBy({ spinner.setSelection(2, false) }, "orderByField=lessonStatus&orderByKeyword=asc", "Risk Assessment Advanced")

        val panel = activity.findViewById<View>(R.id.llDropdown)!!
        click(activity, R.id.dropdown)
        assertEquals(View.VISIBLE, panel.visibility)
        // Picking an entry from the dropdown hides the panel (checked at 143), so the panel is
        // opened again before each later choice.
        sortBy({ click(activity, R.id.name) }, "orderByField=courses.name&orderByKeyword=asc", "Agile Scrum Advanced")
        assertEquals(View.GONE, panel.visibility)
        click(activity, R.id.dropdown)
        // In the dropdown, date sorts descending, while the spinner's date entry sorts ascending.
        sortBy({ click(activity, R.id.date) }, "orderByField=folder_courses.startDate&orderByKeyword=desc", "Sales Fundamentals Intermediate")
        click(activity, R.id.dropdown)
        sortBy({ click(activity, R.id.status) }, "orderByField=lessonStatus&orderByKeyword=asc", "Risk Assessment Advanced")
    }

    @Test
    fun profileIconShowsTheStoredEmail() {
        val controller = launch()
        // Remember-me is ticked before sign-in so that the email is stored for the profile dialog
        // to show.
        controller.get().findViewById<CheckBox>(R.id.saveLoginCheckBox)!!.isChecked = true
        signIn(activity = controller.get())
        click(controller.get(), R.id.imageView2)
        waitUntil { current(controller.get()).childFragmentManager.findFragmentByTag("msg") != null }
        // The device rotates: the framework rebuilds the dialog.
        controller.recreate()
        val activity = controller.get()
        // After `recreate` the restored dialog is found again under tag "msg" in the new
        // activity's current fragment; its view may take time to exist, hence the wait.
        waitUntil { (current(activity).childFragmentManager.findFragmentByTag("msg") as ProfileDialogFragment?)?.view != null }
        val view = (current(activity).childFragmentManager.findFragmentByTag("msg") as ProfileDialogFragment).requireView()
        // The email must survive recreation, which shows the dialog does not depend on the old
        // activity's state.
        assertEquals("anna@acme.test", view.findViewById<TextView>(R.id.tvmsg)!!.text.toString())
        view.findViewById<View>(R.id.cancel)!!.performClick()
        // Cancel has to remove the dialog from the child fragment manager, not just hide it.
        waitUntil { current(activity).childFragmentManager.findFragmentByTag("msg") == null }
    }

    @Test
    fun drawerIconOpensAndClosesTheDrawerWhoseItemsOpenTheirScreens() {
        val activity = signIn()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Robolectric draws no frames: computeScroll is what each frame would call to move the drawer.
        click(activity, R.id.drawer_icin)
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        click(activity, R.id.drawer_icin)
        // Closing is checked with `isDrawerVisible`, which stays true while the drawer is still
        // sliding. `isDrawerOpen` alone could clear before the animation ends.
        waitUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }

        openFromDrawer(activity, R.id.editProfileFragment)
        openFromDrawer(activity, R.id.changePasswordFragment)
    }

    @Test
    fun companyDetailsAreAskedForOnlyOnce() {
        val activity = signIn()
        waitUntil { Preference().getString("backgroundcolor", "") == "#3F51B5" }
        val viewModel = (current(activity) as DashBoardFragment).viewModel
        // Runs after the colour is stored; progress must be false right after the call, with no
        // new load shown.
        viewModel.getUserDomain()
        assertEquals(false, viewModel.progress.value)
        val end = System.currentTimeMillis() + 500
        // A real 500 ms pause gives any late second request time to reach the log before the count
        // is checked.
        waitUntil { System.currentTimeMillis() > end }
        // Only the one request made at sign-in may exist.
        assertEquals(1, requests("GET /groups/1").size)
    }
}
