/*
 * Validates a new password pair and, if it passes, asks the Parse cloud function
 * resetPasswordBySms to reset the password for the given phone and SMS code. All work runs inside
 * a coroutine started through BasePresenter, and every result is posted back to the view through
 * runOnMainThread. Errors reach the view as one of the string codes in the companion, which the
 * activity switches on.
 */
package com.quaderio.ui.account.changepassword

import android.util.Log
import com.quaderio.R
import com.quaderio.utils.runOnMainThread
import com.parse.ParseCloud
import com.parse.ParseException
import kotlinx.coroutines.launch
import app.ui.BasePresenter

class ChangePasswordPresenter(private val view: ChangePasswordView) : BasePresenter() {
    // Returns true when the passwords are invalid, after reporting the error to the view.
    private suspend fun validateNewPasswords(
        newPassword: String,
        newPasswordConfirmation: String
    ): Boolean {
        Log.d(TAG, "invalidNewPasswords: ")

        // Mismatch is checked first, so a short mismatched pair reports different passwords rather
        // than too short.
        when {
            newPassword != newPasswordConfirmation -> {
                runOnMainThread {
                    view.showFieldError(DIFFERENT_PASSWORDS_CODE, R.string.change_password_different_passwords)
                }
                return true
            }
            // Seven characters is the minimum: "abc1234" passes, while "abc123" (length 6) fails.
            newPassword.length < 7 -> {
                runOnMainThread {
                    view.showFieldError(TOO_SMALL_PASSWORD_CODE, R.string.too_small_password)
                }
                return true
            }
            else -> return false
        }
    }

    fun changePassword(
        newPassword: String,
        newPasswordConfirmation: String,
        phone: String,
        smsCode: String,
        isPassenger: Boolean
    ) {
        launch {
            Log.d(TAG, "changePassword: phone:$phone, isPassenger:$isPassenger")

            // Driver requests differ only by the extra "app" entry; the map is built before
            // validation, so it goes unused when validation fails.
            var params = if (isPassenger) {
                mapOf(
                        "user" to phone,
                        "password" to newPassword,
                        "code" to smsCode
                )
            } else {
                mapOf(
                        "user" to phone,
                        "password" to newPassword,
                        "code" to smsCode,
                        "app" to "driver"
                )
            }


            if (!validateNewPasswords(newPassword, newPasswordConfirmation)) {
                try {
                    // The cloud function's result is read as the user's phone and passed to the
                    // view on success.
                    val userPhone: String = ParseCloud.callFunction("resetPasswordBySms", params)

                    runOnMainThread { view.onPasswordChanged(userPhone) }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    Log.d(TAG, "changePassword: exception:$e")
                    runOnMainThread { view.showFieldError(RESET_ERROR_CODE, R.string.receive_error_general) }
                }
            }
        }
    }

    companion object {
        const val TAG = "ChangePasswordPresenter"
        const val DIFFERENT_PASSWORDS_CODE = "DIFFERENT_PASSWORDS"
        const val TOO_SMALL_PASSWORD_CODE = "TOO_SMALL_PASSWORD"
        const val RESET_ERROR_CODE = "ERROR_RESETTING_PASSWORD"
    }
}
