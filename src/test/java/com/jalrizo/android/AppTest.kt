package com.jalrizo.android

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.jalrizo.android.common.Constants
import com.jalrizo.android.dashboard.CourseListAdapter
import com.jalrizo.android.data.Preference
import com.jalrizo.android.database.LMSDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubs.LmsStub
import java.time.Duration

/**
 * Starts the LMS stand-in for each test and points the app's base-URL setting at it, as the README
 * says; the app itself (Application, Koin module, MainActivity, navigation) is the real one.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var stub: LmsStub

    @Before
    fun startStub() {
        stub = LmsStub()
        Preference().putString(Constants.BASE_URL, stub.start())
    }

    @After
    fun stopStub() {
        // A call still open would answer into the next test, so each one finishes here first.
        val dispatcher = (GlobalContext.get().get<Retrofit>().callFactory() as OkHttpClient).dispatcher()
        waitUntil { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        stub.stop()
        stopKoin()
    }

    /** Runs the main looper, with the clock moving, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; stand-in saw ${stub.requests}" }
            Thread.sleep(20)
        }
    }

    /** Waits until the latest toast shows the text. */
    fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun destination(activity: MainActivity) = navController(activity).currentDestination?.id

    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun typeInto(activity: MainActivity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    fun click(activity: MainActivity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** Chooses the drawer item that carries the screen's id and waits for that screen. */
    fun openFromDrawer(activity: MainActivity, id: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(id, 0)
        waitUntil { destination(activity) == id }
    }

    /** Signs in on the login screen and waits for the dashboard's list. */
    fun signIn(email: String = "anna@acme.test", password: String = "secret1", activity: MainActivity = launch().get()): MainActivity {
        typeInto(activity, R.id.email, email)
        typeInto(activity, R.id.password, password)
        click(activity, R.id.signIn)
        waitUntil { destination(activity) == R.id.dashBoardFragment && courses(activity).isNotEmpty() }
        return activity
    }

    fun courses(activity: MainActivity) =
        (activity.findViewById<RecyclerView>(R.id.rvCourses)?.adapter as CourseListAdapter?)?.currentList.orEmpty()

    fun tableRows(): Int =
        GlobalContext.get().get<LMSDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM course").use {
            it.moveToFirst()
            it.getInt(0)
        }

    fun requests(path: String) = stub.requests.filter { it.contains(path) }
}
