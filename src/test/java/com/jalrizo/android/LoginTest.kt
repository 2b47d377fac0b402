/*
 * Tests of the login screen: a successful sign-in stores the session; server errors and a stopped
 * server each show a toast; local validation blocks bad input before any request; remember-me
 * refills the form only while it stays ticked; and the forgot-password panel sends reset requests.
 * Requests are counted in `stub.requests`, and stored state is read back through Preference.
 */
package com.jalrizo.android

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.jalrizo.android.data.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun signInStoresTheSessionAndOpensTheDashboard() {
        signIn()
        val preference = Preference()
        // Exactly one login call must be made for a sign-in.
        assertEquals(1, requests("POST /login").size)
        assertTrue(preference.getString("token", "").isNotEmpty())
        assertEquals(1, preference.getInt("userId", 0))
        assertEquals(1, preference.getInt("groupId", 0))
        assertEquals(1, preference.getInt("companyId", 0))
        assertEquals("Anna", preference.getString("firstName", ""))
        assertEquals("Berg", preference.getString("lastName", ""))
    }

    @Test
    fun signInShowsTheServerErrorOrTheConnectionFailure() {
        val activity = launch().get()
        typeInto(activity, R.id.email, "anna@acme.test")
        typeInto(activity, R.id.password, "wrong")
        click(activity, R.id.signIn)
        toast("Invalid email or password")

        // With the server stopped, the next sign-in fails to connect and shows the connection
        // message, and the screen stays on the login destination.
        stub.stop()
        click(activity, R.id.signIn)
        toast(activity.getString(R.string.conntectfailed))
        assertEquals(R.id.loginFragment, destination(activity))
    }

    @Test
    fun loginValidationChecksTheEmailBeforeThePasswordAndSendsNothing() {
        val activity = launch().get()
        typeInto(activity, R.id.email, "not-an-email")
        click(activity, R.id.signIn)
        // The email is checked first; with a valid email the empty password is reported next.
        toast(activity.getString(R.string.enter_valid_email))
        typeInto(activity, R.id.email, "anna@acme.test")
        click(activity, R.id.signIn)
        toast(activity.getString(R.string.error_valid_passord))
        // Both failures are caught locally, so the server log stays empty.
        assertTrue(stub.requests.isEmpty())
    }

    @Test
    fun rememberMeRefillsTheFormOnlyWhileChecked() {
        val first = launch().get()
        // Remember-me is ticked before sign-in, so the email and password are stored for the next
        // launch.
        first.findViewById<CheckBox>(R.id.saveLoginCheckBox)!!.isChecked = true
        signIn(activity = first)
        assertEquals("anna@acme.test", Preference().getString("emailId", ""))

        val second = launch().get()
        assertEquals("anna@acme.test", second.findViewById<EditText>(R.id.email)!!.text.toString())
        assertEquals("secret1", second.findViewById<EditText>(R.id.password)!!.text.toString())
        val box = second.findViewById<CheckBox>(R.id.saveLoginCheckBox)!!
        assertTrue(box.isChecked)
        box.isChecked = false
        signIn(activity = second)
        // The default of true means this passes only if false was actually written when the box
        // was cleared.
        assertFalse(Preference().getBoolean("rememberMe", true))
        assertEquals("", Preference().getString("emailId", ""))
        assertEquals("", Preference().getString("password", ""))
    }

    @Test
    fun forgotPasswordSendsTheResetLinkAndReturnsToSignIn() {
        val activity = launch().get()
        click(activity, R.id.btnForgotPassword)
        val forgotLayout = activity.findViewById<View>(R.id.forgotLayout)!!
        assertEquals(View.VISIBLE, forgotLayout.visibility)

        typeInto(activity, R.id.forgotEmail, "nobody")
        click(activity, R.id.btnSend)
        // "nobody" fails the local email check and sends nothing; the later unknown account gets
        // the server's 404 message, and the panel stays open.
        toast(activity.getString(R.string.enter_valid_email))
        typeInto(activity, R.id.forgotEmail, "nobody@acme.test")
        click(activity, R.id.btnSend)
        toast("No account found for nobody@acme.test")
        assertEquals(View.VISIBLE, forgotLayout.visibility)

        typeInto(activity, R.id.forgotEmail, "anna@acme.test")
        click(activity, R.id.btnSend)
        toast("A reset password link has been sent to anna@acme.test")
        // Only a successful reset closes the forgot panel and shows the sign-in layout again.
        waitUntil { forgotLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.signInLayout)!!.visibility)
        // Two POSTs, not three, because the malformed email never left the device.
        assertEquals(2, requests("POST /forgetPassword").size)
    }
}
