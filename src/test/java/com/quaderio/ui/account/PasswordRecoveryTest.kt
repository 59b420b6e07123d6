/*
 * Runs password recovery end to end. The login screen hands off to the SMS recovery screen, whose
 * dialogs confirm recovery and the phone. The code, got by running a node script, arrives through
 * a broadcast or as typed digits, and the change-password screen then sets the new password. Each
 * activity is built on its own from the intent the previous one started, so the first test hands
 * the change screen's result to the login screen itself with receiveResult. The second test covers
 * an unknown number, wrong codes and a code sent again after it expires. After each test, restore
 * sets the seeded password back through two cloud functions.
 */
package com.quaderio.ui.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.parse.ParseCloud
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.TestDevice
import com.quaderio.core.SessionManager
import com.quaderio.ui.account.changepassword.ChangePasswordActivity
import com.quaderio.ui.account.forgotpasswordsms.ForgotPasswordSmsActivity
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A forgotten password: a code by SMS (from the server stand-in), a new password, and signing in with it. */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {
    /**
     * The seeded driver's phone: the number typed on the login screen, the argument to the code
     * script, the username checked after signing in, and the user that restore resets.
     */
    private val phone = "11987654322"

    /** The code the server stand-in "sent" to the phone. */
    private fun smsCode(): String {
        // Looks for the script relative to the working directory and then one level up, so either
        // directory works; first throws NoSuchElementException if neither path exists.
        val script = listOf("stubs/server/sms-code.js", "../stubs/server/sms-code.js").map(::File).first { it.exists() }
        // The phone is the script's only argument; its standard output, trimmed, is taken as the
        // code. readText blocks until that output closes, and only then does waitFor reap the
        // process.
        val node = ProcessBuilder("node", script.path, phone).start()
        return node.inputStream.bufferedReader().readText().trim().also { node.waitFor() }
    }

    /**
     * Waits for the newest dialog to be a showing AlertDialog and clicks the given button. Two
     * calls in a row work because the first click dismisses its dialog, which makes the wait keep
     * polling until the next dialog shows.
     */
    private fun dialogButton(which: Int) = TestDevice.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        .getButton(which).performClick()

    /**
     * Sets the text straight on the field, with no key events, so the screens see it only through
     * their text listeners or when they read the field.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun aCodeFromTheServerSetsANewPasswordThatThenSignsIn() {
        // Signing in and then logging out leaves no current Parse user, so the splash opens the
        // login screen rather than the main one.
        TestDevice.network(true)
        TestDevice.signed()
        ParseUser.logOut()
        SessionManager.getInstance().isSmsIntegrationActive = true // the integration config's, which the splash loads once per process
        // The splash is built only for the intent it starts for LoginActivity; the login screen is
        // then built from that same intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            TestDevice.opened(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)).setup().get()
        TestDevice.waitFor { login.findViewById<View>(R.id.box_phone_code).takeIf { it.isShown } }
        login.type(R.id.phone_edit_text, phone)
        login.findViewById<View>(R.id.continue_button).performClick()
        // The password step shows only after the phone step's continue, and the forgot-password
        // link belongs to that step.
        TestDevice.waitFor { login.findViewById<View>(R.id.container_password).takeIf { it.isShown } }
        login.findViewById<View>(R.id.forgot_password).performClick()

        // The recovery screen is started for a result. Its intent is kept because receiveResult
        // later needs the same intent to match that request.
        val recoveryIntent = TestDevice.waitFor { shadowOf(login).nextStartedActivityForResult }.intent
        val recovery = Robolectric.buildActivity(ForgotPasswordSmsActivity::class.java, recoveryIntent).setup().get()
        dialogButton(DialogInterface.BUTTON_POSITIVE) // yes, recover it
        dialogButton(DialogInterface.BUTTON_POSITIVE) // the phone, as typed on the login screen
        TestDevice.waitFor { recovery.findViewById<View>(R.id.constraint_layout_sms_code).takeIf { it.isShown } }
        // Plays the SMS retriever's broadcast: a SUCCESS status plus a message that holds the
        // code, so the screen gets the code without any typing.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: ${smsCode()}"))

        val changeIntent = TestDevice.opened(recovery, ChangePasswordActivity::class.java)
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, changeIntent).setup().get()
        change.type(R.id.txt_input_new_password, "novaSenha123")
        change.type(R.id.txt_input_new_password_confirmation, "novaSenha123")
        change.findViewById<View>(R.id.send_new_password_button).performClick()
        // Finishing means the change screen has stored the new password and set its result, which
        // is read below.
        TestDevice.waitFor { change.takeIf { it.isFinishing } }

        // The new password comes back to the login screen (forwarded past the recovery screen), which signs in again
        shadowOf(login).receiveResult(recoveryIntent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        TestDevice.waitFor { login.findViewById<View>(R.id.container_password).takeIf { it.isShown } }
        login.findViewById<View>(R.id.continue_button).performClick()
        TestDevice.opened(login, MainActivity::class.java)
        // The new password signed in as the seeded phone's user.
        assertEquals(phone, ParseUser.getCurrentUser()?.username)
    }

    @Test
    fun anUnknownPhoneIsToldInTheNumberDialogAWrongCodeOnTheScreenAndACodeSentAgainIsTyped() {
        // Built straight from an intent whose phone is not known to the backend, skipping the
        // login screen.
        val recovery = Robolectric.buildActivity(ForgotPasswordSmsActivity::class.java, Intent().putExtra("phone", "11900001111")).setup().get()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // The second confirmation submits that unknown number. The server refuses it, and the
        // number dialog stays open with its error set.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        val number = ShadowDialog.getLatestDialog()
        val error = TestDevice.waitFor { number.findViewById<TextInputLayout>(R.id.numberInputLayout).error }
        assertEquals(recovery.getString(R.string.phone_number_error), error)

        // The seeded phone is typed into the same dialog, and confirming it again leads on to the
        // code step.
        number.findViewById<EditText>(R.id.numberEditText).setText(phone)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        TestDevice.waitFor { recovery.findViewById<View>(R.id.constraint_layout_sms_code).takeIf { it.isShown } }
        val digits = listOf(R.id.txt_input_phone1, R.id.txt_input_phone2, R.id.txt_input_phone3, R.id.txt_input_phone4)
        // Each of two wrong codes shows the toast and the warning. Neither one moves on, as the
        // next assertion checks.
        repeat(2) {
            digits.forEach { recovery.type(it, "0") }
            recovery.findViewById<View>(R.id.btn_confirm_code).performClick()
            assertEquals(recovery.getString(R.string.sms_code_wrong), ShadowToast.getTextOfLatestToast())
            assertTrue(recovery.findViewById<View>(R.id.wrong_code_warning).isShown)
        }
        // generateSequence drains the started-activity queue until it yields null; none() is true
        // only if nothing was started.
        assertTrue(generateSequence { shadowOf(recovery).nextStartedActivity }.none())

        // the code expires, is sent again, and the new one is typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // Once the progress bar hides, the resend has finished and the code boxes should be
        // showing again.
        TestDevice.waitFor { recovery.findViewById<View>(R.id.progressBar).takeIf { !it.isShown } }
        assertTrue(recovery.findViewById<View>(R.id.constraint_layout_sms_code).isShown)
        // The script now prints the newly sent code. Each digit goes into its own box, so a code
        // longer than the four boxes would throw IndexOutOfBounds.
        smsCode().forEachIndexed { i, digit -> recovery.type(digits[i], digit.toString()) }
        recovery.findViewById<View>(R.id.btn_confirm_code).performClick()
        TestDevice.opened(recovery, ChangePasswordActivity::class.java)
    }

    /** The seeded password again, for the other tests. */
    @After
    fun restore() {
        // Logs out first, so the cloud calls below run with no current user left over from the
        // test.
        ParseUser.logOut()
        // Takes the code from requestSmsCode's response and passes it straight to
        // resetPasswordBySms, which puts the seeded password back for the phone.
        val code = ParseCloud.callFunction<Map<String, Any>>("requestSmsCode", mapOf("phone" to phone, "app" to "driver"))["code"]
        ParseCloud.callFunction<String>("resetPasswordBySms", mapOf("user" to phone, "password" to "motorista123", "code" to code, "app" to "driver"))
    }
}
