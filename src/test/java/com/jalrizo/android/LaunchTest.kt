/*
 * Follows the splash screen over two launches: the first shows the intro and starts nothing until
 * button2 is pressed, which stores `is_intro_show` and opens MainActivity; the second launch opens
 * MainActivity straight away. It also checks the reported version and the log lines written under
 * the "KeyHash:" and "app in update" tags.
 */
package com.jalrizo.android

import android.content.pm.Signature
import android.widget.Button
import com.jalrizo.android.data.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class LaunchTest : AppTest() {

    @Test
    fun firstLaunchShowsIntroAndLaterLaunchesOpenMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the installed package a signature before the splash starts, ahead of the
        // "KeyHash:" log checked at 219.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0102030405"))

        val splash = Robolectric.buildActivity(SplashNewActivity::class.java).setup().get()
        // The first launch must start nothing until the intro button is pressed.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals("1.7", splash.currenVersion)
        assertTrue(ShadowLog.getLogsForTag("KeyHash:").isNotEmpty())
        // The "app in update" line is logged later, so it is awaited rather than asserted at once.
        waitUntil { ShadowLog.getLogsForTag("app in update").isNotEmpty() }

        splash.findViewById<Button>(R.id.button2)!!.performClick()
        assertTrue(Preference().getBoolean("is_intro_show", false))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A new splash reads the stored intro flag and must move to MainActivity without any
        // click.
        val later = Robolectric.buildActivity(SplashNewActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }
}
