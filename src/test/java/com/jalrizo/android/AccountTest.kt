/*
 * Drives the signed-in app through its account screens against the stub that AppTest starts:
 * changing the password, editing the profile names and validating those names. Each test signs in,
 * opens a screen from the drawer, types into fields and clicks by id. It then waits for a toast
 * text, a navigation destination or a change in the stub's stored user. requests() matches the
 * stub's recorded request strings by substring.
 */
package com.jalrizo.android

import android.widget.EditText
import com.jalrizo.android.data.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AppTest() {

    @Test
    fun changePasswordChecksTheConfirmationAndStoresTheNewPassword() {
        val activity = signIn()
        openFromDrawer(activity, R.id.changePasswordFragment)
        // First attempt: the new and confirm fields differ, so the screen must reject the change
        // locally with the mismatch message and send nothing to /updatePassword.
        typeInto(activity, R.id.oldPass, "wrong")
        typeInto(activity, R.id.newPass, "secret9")
        typeInto(activity, R.id.confirmPass, "secret8")
        click(activity, R.id.changePassword)
        toast(activity.getString(R.string.error_msg_password_match))
        assertTrue(requests("/updatePassword").isEmpty())

        // Now the two fields match but the old password is wrong. The rejection must surface as
        // this toast, and the screen must stay put.
        typeInto(activity, R.id.confirmPass, "secret9")
        click(activity, R.id.changePassword)
        toast("Old password is incorrect")
        assertEquals(R.id.changePasswordFragment, destination(activity))

        // "secret1" is signIn's default password, so this attempt succeeds and the stub's user
        // afterwards holds secret9.
        typeInto(activity, R.id.oldPass, "secret1")
        click(activity, R.id.changePassword)
        toast("Password updated successfully")
        waitUntil { destination(activity) == R.id.dashBoardFragment }
        assertEquals("secret9", stub.user("anna@acme.test")!!.password)
    }

    @Test
    fun editProfileUpdatesTheNamesAndEveryWayBackLeadsToTheDashboard() {
        val activity = signIn()
        openFromDrawer(activity, R.id.editProfileFragment)
        assertEquals("Anna", activity.findViewById<EditText>(R.id.firstName)!!.text.toString())
        assertEquals("Berg", activity.findViewById<EditText>(R.id.lastName)!!.text.toString())
        typeInto(activity, R.id.firstName, "Annie")
        typeInto(activity, R.id.lastName, "Bergman")
        click(activity, R.id.update)
        toast("profile updated successfully.")
        assertEquals("Annie", stub.user("anna@acme.test")!!.firstName)
        assertEquals("Bergman", stub.user("anna@acme.test")!!.lastName)
        // The new names must also be stored in Preference under firstName and lastName, not only
        // sent to the stub.
        assertEquals("Annie", Preference().getString("firstName", ""))
        assertEquals("Bergman", Preference().getString("lastName", ""))

        // Three exits are each checked to land on the dashboard: the back button, the cancel
        // button and system back.
        click(activity, R.id.back)
        waitUntil { destination(activity) == R.id.dashBoardFragment }
        openFromDrawer(activity, R.id.editProfileFragment)
        click(activity, R.id.cancel)
        waitUntil { destination(activity) == R.id.dashBoardFragment }
        openFromDrawer(activity, R.id.editProfileFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { destination(activity) == R.id.dashBoardFragment }

        openFromDrawer(activity, R.id.editProfileFragment)
        // With the stub stopped, the update cannot connect, and the conntectfailed string must
        // appear as the toast.
        stub.stop()
        click(activity, R.id.update)
        toast(activity.getString(R.string.conntectfailed))
    }

    @Test
    fun profileValidationChecksTheFirstNameBeforeTheLastName() {
        val activity = signIn()
        openFromDrawer(activity, R.id.editProfileFragment)
        // With both names empty, only the first-name error appears, which shows the first name is
        // checked first. Once it is filled, the last-name error follows. At no point is a PUT
        // /users request sent.
        typeInto(activity, R.id.firstName, "")
        typeInto(activity, R.id.lastName, "")
        click(activity, R.id.update)
        toast(activity.getString(R.string.error_msg_firstname))
        typeInto(activity, R.id.firstName, "Annie")
        click(activity, R.id.update)
        toast(activity.getString(R.string.error_msg_lastname))
        assertTrue(requests("PUT /users").isEmpty())
    }
}
