/*
 * Drives driver sign-up against Parse, keeping the driver's data in DriverStore. saveReferrer and
 * saveWithoutReferrer first adjust the referrer field and then call saveDriver. saveDriver sets
 * default payment methods, signs the user up, makes the record private, marks it inactive and
 * checks the session. It then reacts to the result code. View callbacks go through
 * ViewUtils.runOnMain because this work runs inside launched coroutines. forceLogout,
 * saveDataLocal and restoreDataLocal manage the pinned local copy of the driver.
 */
package com.quaderio.ui.signup

import android.util.Log
import app.ui.BasePresenter
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
import com.quaderio.utils.ViewUtils
import com.parse.ParseACL
import com.parse.ParseCloud
import com.parse.ParseUser
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class SignUpPresenter(private val view: SignUpView) : BasePresenter() {
    companion object {
        const val TAG = "SignUpPresenter"

        const val PENDING_APPROVAL_SUFFIX = "_aguardando_aprovacao"
    }

    /**
     * When true, saveDriver keeps the signed-up Parse user on an ERROR result instead of deleting
     * it.
     */
    protected var referrerRestored = false

    protected fun checkDocumentExists(inputs: Map<String, String>): Boolean {
        Log.d(TAG, "checkInputsUsage: inputs:${inputs}")
        // ParseCloud.callFunction is Parse's blocking call, so this waits on the calling thread
        // for the "validateDoc" reply map.
        val result: HashMap<String, Any?>? = ParseCloud.callFunction("validateDoc", inputs)
        return result?.get("exists") as Boolean

    }

    fun forceLogout() {
        Log.d(TAG, "forceLogout:")
        launch {
            try {
                // Unpins local driver data before logging out; logOut is skipped when nobody is
                // signed in, and any exception is printed and swallowed.
                DriverStore.unpinLocal()
                if (ParseUser.getCurrentUser() != null) {
                    ParseUser.logOut()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveDataLocal() {
        Log.d(TAG, "saveDataInLocal:")
        DriverStore.pinLocal()
    }

    protected suspend fun saveDriver(): DriverStore.ResultCode {
        Log.d(TAG, "saveDriver:")
        return try {
            // New drivers start with cash enabled and every other payment method disabled.
            val payments = JSONObject()
            payments.put("money", true)
            payments.put("creditMachine", false)
            payments.put("debitMachine", false)
            payments.put("voucher", false)
            payments.put("payInApp", false)
            DriverStore.setPaymentMethods(payments)

            val user = DriverStore.user
                ?: throw Exception("User is not initialized in ParseDriver")

            user.signUp()
            // The ACL is built from the user right after signUp, so only that user gets access and
            // public reads are denied.
            val acl = ParseACL(DriverStore.user)
            acl.setPublicReadAccess(false)
            DriverStore.loadInstanceAsync().acl = acl

            DriverStore.setActive(false)
            val result = DriverStore.checkSessionAsync()
            when (result) {
                DriverStore.ResultCode.SUCCESS -> {
                    // Subscribe to the "awaiting approval" topics, general and per city
                    val messaging = FirebaseMessaging.getInstance()
                    messaging.subscribeToTopic("com.example.driver" + PENDING_APPROVAL_SUFFIX)
                    // With cityId 7, this subscribes to
                    // "com.example.driver_aguardando_aprovacao_7".
                    messaging.subscribeToTopic("com.example.driver" + PENDING_APPROVAL_SUFFIX + "_${DriverStore.cityId}")

                    // The listener runs asynchronously, so saveDriver can return SUCCESS before
                    // the device token and info are updated.
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { task ->
                        DriverStore.updateDeviceToken(task.token)
                        DriverStore.updateDeviceInfo()

                        SessionManager.getInstance().version = "3.25.22"
                    }
                }
                DriverStore.ResultCode.ERROR_INVALID_REFERRER -> {
                    ViewUtils.runOnMain {
                        view.showReferrerDialog(R.string.alert_invalid_zone)
                    }
                }
                DriverStore.ResultCode.ERROR -> {
                    // Removes the freshly created account so a failed session check leaves no
                    // orphan user, unless referrerRestored is set.
                    if (ParseUser.getCurrentUser() != null && !referrerRestored) {
                        ParseUser.getCurrentUser().delete()
                    }
                    ViewUtils.runOnMain {
                        view.showToast(R.string.alert_signup_error)
                    }
                }
                else -> {}
            }

            result
        } catch (ex: Exception) {
            ex.printStackTrace()
            ViewUtils.runOnMain {
                view.showToast(R.string.alert_signup_error)
            }
            DriverStore.ResultCode.ERROR
        }
    }

    fun saveWithoutReferrer() {
        Log.d(TAG, "saveWithoutReferrer:")
        launch {
            DriverStore.loadInstanceAsync().remove("referrer")
            saveDriver()
        }
    }

    fun saveReferrer(referrer: String) {
        launch {
            // A blank code clears the referrer. A code such as "ABC123" (6 characters) shows the
            // invalid dialog and returns without saving. Otherwise the code is stored as {"id":
            // referrer} before saving.
            if (referrer.isBlank()) {
                DriverStore.loadInstanceAsync().remove("referrer")
            } else {
                if (referrer!!.length < 8) {
                    ViewUtils.runOnMain {
                        view.showReferrerDialog(R.string.alert_invalid)
                    }
                    return@launch
                }
                else
                    DriverStore.setReferrer(JSONObject().put("id", referrer))
            }
            saveDriver()
        }
    }

    fun restoreDataLocal() {
        Log.d(TAG, "tryRestoreDataLocal:")
        launch {
            // leaveSignUp is passed as the callback to loadFromLocalStore, so when it runs is
            // decided by DriverStore.
            DriverStore.loadFromLocalStore {
                view.leaveSignUp()
            }
        }
    }
}
