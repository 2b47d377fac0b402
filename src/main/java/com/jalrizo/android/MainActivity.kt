/*
 * Hosts every screen in one activity. onCreate inflates the drawer layout and builds the
 * navigation graph in code, with the login screen as the start. It then wires the side drawer so
 * that choosing an item navigates to the destination with that id and closes the drawer. The
 * dashboard, course details and course play screens take playLink, courseId and courseTypeId as
 * string arguments. openCloseNavigationDrawer toggles the same drawer that the item listener
 * closes.
 */
package com.jalrizo.android

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.google.android.material.navigation.NavigationView
import com.jalrizo.android.dashboard.CourseDetailsFragment
import com.jalrizo.android.dashboard.CoursePlayFragment
import com.jalrizo.android.dashboard.DashBoardFragment
import com.jalrizo.android.login.LoginFragment
import com.jalrizo.android.profile.EditProfileFragment
import com.jalrizo.android.user.ChangePasswordFragment

class MainActivity : AppCompatActivity() {

    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This is kept in a field because openCloseNavigationDrawer and the item listener both use
        // it after onCreate returns. Calling either one before this line runs throws for an
        // uninitialized lateinit.
        drawerLayout = findViewById(R.id.drawer_layout)!!

        // The layout's nav_host_fragment must be a NavHostFragment, or this cast throws
        // ClassCastException.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is built here rather than read from XML; its ids are in values/ids.xml.
        navController.graph = navController.createGraph(R.id.nav_graph, R.id.loginFragment) {
            fragment<LoginFragment>(R.id.loginFragment) {
                action(R.id.action_loginFragment_to_dashBoardFragment) {
                    destinationId = R.id.dashBoardFragment
                }
            }
            fragment<DashBoardFragment>(R.id.dashBoardFragment) {
                // When not supplied, all three arguments read "home_fragment" on the dashboard.
                courseArguments("home_fragment")
                action(R.id.action_dashBoardFragment_to_courseDetailsFragment) {
                    destinationId = R.id.courseDetailsFragment
                }
            }
            fragment<CourseDetailsFragment>(R.id.courseDetailsFragment) {
                courseArguments("fragment_course_details")
                action(R.id.action_courseDetailsFragment_to_dashBoardFragment) {
                    destinationId = R.id.dashBoardFragment
                }
                action(R.id.action_courseDetailsFragment_to_coursePlayFragment) {
                    destinationId = R.id.coursePlayFragment
                }
            }
            fragment<CoursePlayFragment>(R.id.coursePlayFragment) {
                argument("playLink") { type = NavType.StringType; defaultValue = "CoursePlayFragment" }
                argument("courseId") { type = NavType.StringType; defaultValue = "CoursePlayFragment" }
                // Unlike the other two, courseTypeId has no default, so it is a required argument
                // that any navigation to the player must supply.
                argument("courseTypeId") { type = NavType.StringType }
                action(R.id.action_coursePlayFragment_to_courseDetailsFragment) {
                    destinationId = R.id.courseDetailsFragment
                }
            }
            // No action in the graph targets this screen or the next one. The drawer reaches them
            // by destination id, and each has a single action back to the dashboard.
            fragment<ChangePasswordFragment>(R.id.changePasswordFragment) {
                action(R.id.action_changePasswordFragment_to_dashBoardFragment) {
                    destinationId = R.id.dashBoardFragment
                }
            }
            fragment<EditProfileFragment>(R.id.editProfileFragment) {
                action(R.id.action_editProfileFragment_to_dashBoardFragment) {
                    destinationId = R.id.dashBoardFragment
                }
            }
            // These two actions are declared on the graph rather than on a destination, so any
            // screen in it can use them.
            action(R.id.action_thankYouFragment_to_dashBoardFragment) {
                destinationId = R.id.dashBoardFragment
            }
            action(R.id.action_thankYouFragment_to_courseDetailsFragment) {
                destinationId = R.id.courseDetailsFragment
            }
        }
        // Each drawer item carries the id of the screen it opens.
        findViewById<NavigationView>(R.id.nav_view)!!.setNavigationItemSelectedListener { item ->
            navController.navigate(item.itemId)
            drawerLayout.closeDrawer(GravityCompat.START)
            // Returning true tells NavigationView the selection is handled, so the item shows as
            // selected.
            true
        }
    }

    /**
     * The dashboard's drawer icon opens the drawer when it is closed and closes it when it is open.
     */
    fun openCloseNavigationDrawer(view: View) {
        // isDrawerOpen returns false if no drawer has start gravity, but openDrawer and
        // closeDrawer throw IllegalArgumentException in that case.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}

/**
 * playLink, courseId and courseTypeId, each with the default that the screen's Args class names.
 */
private fun androidx.navigation.NavDestinationBuilder<*>.courseArguments(default: String) {
    // Every argument gets the same default. For example,
    // courseArguments("fragment_course_details") makes playLink, courseId and courseTypeId each
    // read "fragment_course_details" when the caller passes none.
    for (name in listOf("playLink", "courseId", "courseTypeId")) {
        argument(name) {
            type = NavType.StringType
            defaultValue = default
        }
    }
}
