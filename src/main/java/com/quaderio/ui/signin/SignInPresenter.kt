package com.quaderio.ui.signin

import android.util.Log
import app.ui.BasePresenter
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.data.AppConfig
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

/**
 * Sign-in by phone, then password. A phone no driver has leads to sign-up; a known one asks for the
 * password and signs the user in with the phone as username. The driver record then decides: an
 * unfinished registration goes on with it, an inactive or blocked driver is signed out again.
 */
class SignInPresenter(private val view: SignInView) : BasePresenter() {

    /** The countries of the integration config (the splash loaded it), at least the default one. */
    fun start() {
        launch {
            val countries = try {
                AppConfigManager.getConfigOrLoad().countryConfig.toList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            runOnMainThread { view.showCountries(countries.ifEmpty { listOf(AppConfig.CountryConfig()) }) }
        }
    }

    fun onContinueClicked(countryCode: String, phone: String, password: String, passwordStep: Boolean) {
        val number = InputFormatter.normalizePhone(phone)
        launch {
            try {
                when {
                    !passwordStep -> checkPhone(countryCode, number)
                    password.isBlank() -> runOnMainThread { view.showInputError(1, R.string.error_password_cannot_be_blank) }
                    else -> signIn(number, password)
                }
            } catch (e: ParseException) {
                Log.d(TAG, "onContinueClicked: $e")
                val message = if (e.code == ParseException.CONNECTION_FAILED) R.string.connection_error_message else R.string.receive_error_general
                runOnMainThread { view.showErrorMessage(message) }
            }
        }
    }

    /** SMS recovery when the integration is on, else the web page. */
    fun onForgotPasswordClicked(smsActive: Boolean) {
        if (smsActive) view.openSmsPasswordRecovery() else view.openPasswordRecovery()
    }

    private fun checkPhone(countryCode: String, number: String) {
        val result = ParseCloud.callFunction<Map<String, Any?>>("validateDoc", mapOf("doc" to "celular", "input" to number))
        runOnMainThread {
            if (result["exists"] == true) {
                view.showPasswordField()
                view.showContinueButton()
            } else {
                view.confirmPhoneForSignUp(number, countryCode)
            }
        }
    }

    private suspend fun signIn(number: String, password: String) {
        try {
            ParseUser.logIn(number, password)
        } catch (e: ParseException) {
            if (e.code != ParseException.OBJECT_NOT_FOUND) throw e
            runOnMainThread { view.showInputError(1, R.string.signin_wrong_password) }
            return
        }
        DriverStore.syncWithServerAsync()
        val refusal = when {
            DriverStore.getServices().length() == 0 -> {
                runOnMainThread { view.navigateToRegister() }
                return
            }
            !DriverStore.isActive() -> R.string.signin_driver_inactive
            !DriverStore.isReadyToWork() -> R.string.signin_driver_blocked
            else -> null
        }
        if (refusal != null) ParseUser.logOut()
        runOnMainThread { if (refusal != null) view.showErrorMessage(refusal) else view.onSignInSuccess() }
    }

    companion object {
        private const val TAG = "SignInPresenter"
    }
}
