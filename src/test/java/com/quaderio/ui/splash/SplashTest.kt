/*
 * Launches SplashActivity under Robolectric in each device and session state and checks which
 * activity it opens or which error or update message it shows. Each test starts online with no
 * session. @After puts back the shared configuration row and the SessionManager flags that the
 * tests change.
 */
package com.quaderio.ui.splash

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.TestServer
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestDevice
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.ui.fingerprint.FingerprintActivity
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView

/** The start from the launcher: where the splash leads, or what it shows, for each state of the device and the session. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun device() {
        TestDevice.network(true)
        TestDevice.signed()
        ParseUser.logOut()
    }

    @After
    fun restore() = SessionManager.getInstance().run {
        // The app's copy of the configuration row is shared: later tests must not read the forced update
        ParseObject.createWithoutData("ConfiguracoesApp", "cfgApp0001").revert("updateApp")
        // Turns off the unlock so later launches of a signed-in driver go to the main screen.
        isFingerprintEnable = false
        updateBlockIntensity = "off"
        newerVersionCode = 0
    }

    /**
     * setup takes the splash through create, start and resume.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun SplashActivity.message() = findViewById<TextView>(R.id.connection_error_message)

    @Test
    fun withoutASessionTheSplashOpensTheLogin() {
        TestDevice.opened(launch(), LoginActivity::class.java)
    }

    @Test
    fun aSignedInDriverGoesToTheMainScreenOrToTheUnlockWhenItIsOn() {
        TestBackend.signIn()
        TestDevice.opened(launch(), MainActivity::class.java)
        // The same session with fingerprint enabled sends the next launch to the unlock screen.
        SessionManager.getInstance().isFingerprintEnable = true
        TestDevice.opened(launch(), FingerprintActivity::class.java)
    }

    @Test
    fun aNewerForcedVersionInTheConfigurationShowsOnlyTheUpdateButton() {
        val config = ParseQuery.getQuery<ParseObject>("ConfiguracoesApp").first
        // Version 279 with type "force" is the forced update the splash must react to.
        config.put("updateApp", JSONObject("""{"driver": {"version": 279, "type": "force"}}"""))
        // An AppConfig is built from the row while it still holds the forced update.
        AppConfig(config)
        config.revert() // the app's own queries give this same object
        val splash = launch()
        val update = TestDevice.waitFor { splash.findViewById<View>(R.id.update_button).takeIf { it.isShown } }
        assertEquals(splash.getString(R.string.verification_error_should_update), splash.message().text)
        update.performClick()
        assertTrue(TestDevice.waitFor { shadowOf(splash).nextStartedActivity }.data.toString().startsWith("market://details"))
    }

    @Test
    fun aLoadErrorOffersARetryThatStartsAgain() {
        TestBackend.signIn()
        // The load fails only inside this block; the retry after it reaches the server and opens
        // the main screen.
        val splash = TestServer.unreachable {
            launch().also { splash -> TestDevice.waitFor<View> { splash.findViewById<View>(R.id.loading_error_button).takeIf { it.isShown } } }
        }
        assertEquals(splash.getString(R.string.verification_error_message_loading), splash.message().text)
        splash.findViewById<View>(R.id.loading_error_button).performClick()
        TestDevice.opened(splash, MainActivity::class.java)
    }

    @Test
    fun withoutNetworkTheSplashShowsTheConnectionError() {
        // With the network off, the splash shows the connection error message.
        TestDevice.network(false)
        val splash = launch()
        TestDevice.waitFor { splash.message().takeIf { it.isShown } }
        assertEquals(splash.getString(R.string.verification_error_message_connection), splash.message().text)
    }
}
