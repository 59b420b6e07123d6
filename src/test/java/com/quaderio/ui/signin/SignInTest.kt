/*
 * Tests the login flow from the launcher: each test starts as a new install with the network on,
 * TestDevice.signed applied and no Parse user. login() builds the splash, takes the LoginActivity
 * intent the splash opened and builds that screen. driver2 changes the second seeded driver's
 * Taxista row while signed in as that driver, then signs out again. The tests check the dialog or
 * toast shown, that no user is left signed in, and that no main screen was opened.
 */
package com.quaderio.ui.signin

import android.view.View
import android.widget.EditText
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestDevice
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Signing in from the launcher (the seeded driver's way in: StartApp): the phone or the driver record that turn it away. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun newInstall() {
        TestDevice.network(true)
        TestDevice.signed()
        ParseUser.logOut()
    }

    /** The login screen, as the splash of a new install opens it. */
    private fun login(): LoginActivity {
        // TestDevice.opened returns the intent the splash started for LoginActivity.
        val intent = TestDevice.opened(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LoginActivity.next() = findViewById<View>(R.id.continue_button).performClick()

    private fun LoginActivity.enterPhone(phone: String) {
        // Typing waits until the phone box is shown.
        TestDevice.waitFor { findViewById<View>(R.id.box_phone_code).takeIf { it.isShown } }
        type(R.id.phone_edit_text, phone)
        next()
    }

    // Nothing opened the main screen
    private fun LoginActivity.stayed() =
        !isFinishing && generateSequence { shadowOf(this).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name }

    @Test
    fun anUnknownPhoneIsOfferedTheSignUpAndAnInactiveOrBlockedDriverIsSignedOutAgain() {
        val login = login()
        login.enterPhone("11911112222")
        // An unknown phone gets a dialog with the check_phone_text message.
        val offer = TestDevice.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(login.getString(R.string.check_phone_text), shadowOf(offer).message)
        offer.dismiss()

        // Each pass makes the driver inactive or blocked, tries a full sign-in and expects the
        // matching toast, then puts the record back as active and unblocked.
        for ((change, message) in listOf(
            JSONObject().put("ativo", false) to R.string.signin_driver_inactive,
            JSONObject().put("block", JSONObject().put("isBlocked", true).put("isBlockedUntil", 0)) to R.string.signin_driver_blocked,
        )) {
            // Copies each key of the change onto the row.
            driver2 { change.keys().forEach { key -> put(key, change.get(key)) } }
            // Clearing toasts makes the latest toast this pass's message.
            ShadowToast.reset()
            login.type(R.id.phone_edit_text, "11987654322")
            login.next()
            TestDevice.waitFor { login.findViewById<View>(R.id.container_password).takeIf { it.isShown } }
            login.type(R.id.password_edit_text, "motorista123")
            login.next()
            assertEquals(login.getString(message), TestDevice.waitFor { ShadowToast.getTextOfLatestToast() })
            // After a refused sign-in no Parse user remains.
            assertNull(ParseUser.getCurrentUser())
            driver2 { put("ativo", true); put("block", JSONObject().put("isBlocked", false).put("isBlockedUntil", 0)) }
        }
        assertTrue(login.stayed())
    }

    @Test
    fun anInactiveDriverWhoseSessionTheSplashKeptIsAskedForThePasswordOfTheirOwnPhone() {
        // The driver is made inactive before the sign-in, and made active again in finally.
        driver2 { put("ativo", false) }
        try {
            // The session this sign-in leaves is the one the splash keeps.
            TestBackend.signIn("11987654322")
            val login = login()
            login.enterPhone("11987654322")
            TestDevice.waitFor { login.findViewById<View>(R.id.container_password).takeIf { it.isShown } }
            // Entering the driver's own phone leads straight to the password box, with no dialog
            // shown.
            assertNull(ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing })
        } finally {
            driver2 { put("ativo", true) }
        }
    }

    // The second seeded driver's record, changed as its user
    private fun driver2(change: com.parse.ParseObject.() -> Unit) {
        // Signs in as the driver so the save is made as its user; it then logs out, which leaves
        // the test with no current user.
        TestBackend.signIn("11987654322")
        com.parse.ParseQuery.getQuery<com.parse.ParseObject>("Taxista").get("drvSeed002").apply(change).save()
        ParseUser.logOut()
    }
}
