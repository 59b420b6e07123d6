package com.quaderio.ui.account.forgotpasswordsms

import android.util.Log
import app.ui.BasePresenter
import com.parse.ParseCloud
import com.parse.ParseException
import com.quaderio.R
import com.quaderio.utils.runOnMainThread
import kotlinx.coroutines.launch

/**
 * Password recovery by SMS: the server sends a code to the driver's phone (and hands it to the
 * screen, which matches the typed or retrieved code against it); a matching code opens the new
 * password screen, which has the server check it again.
 */
class ForgotPasswordSmsPresenter(private val view: ForgotPasswordSmsView) : BasePresenter() {

    fun requestSmsCode(phone: String, countryCode: String, smsSentCount: Int) {
        launch {
            if (smsSentCount >= MAX_SMS) {
                runOnMainThread { view.onVerifySMSError(LIMIT_OF_SMS_EXCEEDED, R.string.sms_limit_exceeded) }
                return@launch
            }
            try {
                val result = ParseCloud.callFunction<Map<String, Any?>>(
                    "requestSmsCode",
                    mapOf("phone" to phone, "countryCode" to countryCode, "app" to "driver")
                )
                val code = result["code"].toString().toInt()
                runOnMainThread {
                    view.updateNumberOfSmsSent(smsSentCount + 1)
                    view.onCodeSent(code)
                }
            } catch (e: ParseException) {
                Log.d(TAG, "requestSmsCode: $e")
                runOnMainThread {
                    if (e.code == ParseException.OBJECT_NOT_FOUND) view.onVerifySMSError(SHOW_INVALID_PHONE, R.string.phone_number_error)
                    else view.onVerifySMSError(ERROR, R.string.receive_error_general)
                }
            }
        }
    }

    fun resendSmsCode(phone: String, countryCode: String, smsSentCount: Int) = requestSmsCode(phone, countryCode, smsSentCount)

    /** The sent code is "-1" once its time has run out. */
    fun verifySmsCode(sentCode: String, typedCode: String, phone: String) {
        Log.d(TAG, "verifySmsCode: phone:$phone")
        if (sentCode != "-1" && typedCode == sentCode) view.onCodeVerified()
        else view.onVerifySMSError(SHOW_INVALID_SMS_CODE, R.string.sms_code_wrong)
    }

    companion object {
        private const val TAG = "ForgotPasswordSmsPresenter"
        private const val MAX_SMS = 3
        const val LIMIT_OF_SMS_EXCEEDED = "LIMIT_OF_SMS_EXCEEDED"
        const val SHOW_INVALID_PHONE = "SHOW_INVALID_PHONE"
        const val SHOW_INVALID_SMS_CODE = "SHOW_INVALID_SMS_CODE"
        const val ERROR = "ERROR"
    }
}
