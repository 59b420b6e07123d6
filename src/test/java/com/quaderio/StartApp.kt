/*
 * Drives the launcher flow under Robolectric, from the splash screen through the login screen to
 * the main screen. TestDevice sets up the network, the app's signature and the looper, and
 * TestDevice.opened picks up each intent a screen starts. Logging out first makes the splash send
 * a new install to login. There the seeded phone is entered, one wrong password is refused, and
 * the right one opens the main screen. Each screen is opened from the intent the previous one
 * recorded, so the steps must run in this order.
 */
package com.quaderio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseUser
import com.quaderio.core.DriverStore
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * The app started from the launcher on a new install, against the running server stand-in: the
 * login screen, where the seeded driver signs in (after a wrong password), and the main screen.
 * Prints what each screen shows and, under -Drobolectric.graphicsMode=NATIVE, draws it to
 * target/start-<n>.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Counts calls to show and numbers both the printed heading and the picture file, so one run
     * writes start-1.png, start-2.png and so on.
     */
    private var shown = 0

    /**
     * setup drives the activity through create, start and resume, so its views are laid out before
     * the test reads or draws them.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).setup().get()

    private fun show(activity: Activity, what: String) {
        val root = activity.window.decorView
        println("== ${++shown}. ${activity.javaClass.simpleName}: $what")
        TestDevice.texts(root).forEach { println("   $it") }
        // A picture is taken only when the run uses native graphics mode; otherwise only the texts
        // are printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val picture = File("target/start-$shown.png").absoluteFile
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
                .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
            println("   (picture: $picture)")
        }
    }

    @Test
    fun aNewInstallShowsTheLoginWhereTheSeededDriverSignsInToTheMainScreen() {
        TestDevice.network(true)
        TestDevice.signed()
        // With no session left, the splash takes the new-install path and starts the login screen.
        ParseUser.logOut()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = open(LoginActivity::class.java, TestDevice.opened(splash, LoginActivity::class.java))
        // waitFor keeps idling the main looper until the phone box is shown, because the screen
        // fills it in after background work.
        TestDevice.waitFor { login.findViewById<View>(R.id.box_phone_code).takeIf { it.isShown } }
        show(login, "a new install")

        login.findViewById<EditText>(R.id.phone_edit_text).setText("11987654321")
        login.findViewById<View>(R.id.continue_button).performClick()
        val password = TestDevice.waitFor { login.findViewById<View>(R.id.container_password).takeIf { it.isShown } }
        login.findViewById<EditText>(R.id.password_edit_text).setText("motorista000")
        login.findViewById<View>(R.id.continue_button).performClick()
        // waitFor returns only once the password layout has a non-null error, which comes after
        // the server refuses the sign-in.
        val error = TestDevice.waitFor { login.findViewById<TextInputLayout>(R.id.text_input_password).error }
        show(login, "the seeded driver's phone, and a wrong password")
        assertEquals(login.getString(R.string.signin_wrong_password), error)
        assertTrue(password.isShown && !login.isFinishing)
        // Drains every activity the login screen has started so far and checks that none is the
        // main screen. These intents are consumed here, so the later opened call sees only what
        // the correct password starts.
        assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })

        login.findViewById<EditText>(R.id.password_edit_text).setText("motorista123")
        login.findViewById<View>(R.id.continue_button).performClick()
        // Waits for the intent the login screen starts for MainActivity once the correct password
        // is accepted.
        val main = TestDevice.opened(login, MainActivity::class.java)
        assertTrue(login.isFinishing)
        // The stored driver id shows that the driver record was synced for the user who just
        // signed in.
        assertEquals("drvSeed001", DriverStore.getDriverId())
        show(open(MainActivity::class.java, main), "signed in")
    }
}
