/*
 * Walks the user through a fixed sequence of permission and system-settings screens, one at a
 * time, and ends the activity with RESULT_OK once no step is left. Each PermissionStep constant
 * holds its request code, texts and icons, and three behaviors: whether it is still needed, how to
 * request it, and what to show after a refusal. prepareNextPermission picks the first needed step
 * from permissionList, fills the layout from it and wires the request button. Results come back
 * through onRequestPermissionsResult for runtime permissions, or through onActivityResult for
 * settings screens. Both callbacks advance only when the request code matches currentPermission.
 */
package com.quaderio.ui.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.quaderio.R
import com.quaderio.core.PermissionManager
import com.quaderio.core.SessionManager
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.AUTO_START
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.BATTERY
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.LOCATION
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.NOTIFICATION
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.OVERLAY
import com.quaderio.ui.permissions.PermissionActivity.PermissionStep.XIAOMI
import com.quaderio.utils.FeatureFlags
import com.quaderio.utils.ViewUtils
import databinding.TaximeterView

class PermissionActivity : Activity() {

    /**
     * Inflated in onCreate, so it must be set before prepareNextPermission touches any view.
     */
    private lateinit var binding: TaximeterView

    /**
     * Step whose screen is currently shown; it stays null until prepareNextPermission finds a
     * needed step, and results carrying any other request code are ignored.
     */
    private var currentPermission: PermissionStep? = null
    /**
     * Kept so showInfoDialog can tell whether a help dialog is already visible and avoid opening a
     * second one.
     */
    private var infoDialog: AlertDialog? = null
    /**
     * Set when any activity result arrives while BATTERY is current; from then on BATTERY is
     * excluded from selection even if isNeeded still returns true, so it is not offered again.
     */
    private var batteryReturned: Boolean = false

    /**
     * One screen in the flow; -1 in a resource field means nothing to show, and the distinct
     * request codes 13 to 18 let the result callbacks match a result to its step.
     */
    enum class PermissionStep(
        val requestCode: Int,
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val detailRes: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val secondaryIconRes: Int,
        val permissions: Array<String>,
    ) {
        /**
         * detailRes is fixed when the enum is initialized: API 29 and up use
         * location_dialog_content, older versions use location_dialog_content_aux.
         */
        LOCATION(
            requestCode = 13,
            titleRes = R.string.location_dialog_title,
            messageRes = R.string.location_dialog_message,
            detailRes = if (Build.VERSION.SDK_INT >= 29) R.string.location_dialog_content else R.string.location_dialog_content_aux,
            iconRes = R.drawable.ic_permission_location,
            secondaryIconRes = R.drawable.ic_permission_location_aux,
            permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        ) {
            override fun isNeeded(activity: Activity): Boolean =
                !ViewUtils.hasPermissions(activity, permissions)


            // Shown after a denial: a dialog that cannot be cancelled, whose OK button opens this
            // app's details page in system settings, where the permission can be granted by hand.
            override fun showRationale(activity: Activity) {
                AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_warning_red)
                    .setTitle(R.string.location_dialog_alert_title)
                    .setMessage(R.string.location_dialog_alert_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Builds the "package:<name>" URI that the details settings screen uses to
                        // pick the app.
                        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }.show()
            }

            override fun request(activity: Activity) =
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
        },
        /**
         * permissionList adds this step only when SDK_INT is 33 or higher, matching the API level
         * required here.
         */
        @RequiresApi(33)
        NOTIFICATION(
            requestCode = 14,
            titleRes = R.string.notification_dialog_title,
            messageRes = R.string.notification_dialog_message,
            detailRes = -1,
            iconRes = R.drawable.ic_notifications_app,
            secondaryIconRes = R.drawable.ic_permission_notifications,
            permissions = arrayOf(POST_NOTIFICATIONS)
        ) {

            override fun isNeeded(activity: Activity): Boolean =
                !ViewUtils.hasPermissions(activity, permissions)

            override fun showRationale(activity: Activity) {
                AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_warning_red)
                    .setTitle(R.string.notification_dialog_alert_title)
                    .setMessage(R.string.notification_dialog_alert_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        // EXTRA_APP_PACKAGE tells the notification settings screen which app's
                        // page to open.
                        intent.putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            activity.packageName
                        )
                        activity.startActivity(intent)
                    }.show()
            }

            override fun request(activity: Activity) =
                ActivityCompat.requestPermissions(activity, permissions, requestCode)

        },
        BATTERY(
            requestCode = 15,
            titleRes = R.string.battery_dialog_title,
            messageRes = R.string.battery_dialog_message,
            detailRes = -1,
            iconRes = R.drawable.ic_permission_battery,
            secondaryIconRes = R.drawable.ic_permission_battery_aux,
            permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        ) {

            // Needed only when location is not granted and the app is also not exempt from battery
            // optimizations; for example, once location is granted this returns false whatever the
            // battery state.
            override fun isNeeded(activity: Activity): Boolean {
                val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                return !ViewUtils.hasPermissions(activity, permissions)
                        && !pm.isIgnoringBatteryOptimizations(activity.packageName)
            }

            // Nothing to show here: the request below uses startActivityForResult, so its outcome
            // arrives in onActivityResult, which never calls showRationale.
            override fun showRationale(activity: Activity) {
                //do nothing
            }

            @SuppressLint("BatteryLife")
            override fun request(activity: Activity) {
                // cria a janela de permissão de segundo plano

                val i = Intent()
                // System prompt to exempt this package from battery optimizations; SuppressLint
                // silences lint's warning for this action.
                i.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                i.data = Uri.parse("package:${activity.packageName}")
                activity.startActivityForResult(
                    i,
                    requestCode,
                )
            }
        },
        OVERLAY(
            16,
            R.string.overlay_dialog_title, R.string.overlay_dialog_message,
            detailRes = -1,
            iconRes = R.drawable.ic_permission_overlay,
            secondaryIconRes = R.drawable.ic_alert,
            permissions = arrayOf(),
        ) {
            override fun isNeeded(activity: Activity): Boolean {
                // OVERLAY has no runtime permissions, so its state comes from PermissionManager,
                // and its request result returns through onActivityResult with code 16.
                return PermissionManager.isOverlayPermissionMissing(activity)
            }

            override fun showRationale(activity: Activity) {
            }

            override fun request(activity: Activity) =
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${activity.packageName}")
                    ),
                    requestCode
                )
        },
        XIAOMI(17,
            R.string.xiaomi_dialog_title,
            R.string.xiaomi_dialog_message,
            detailRes = -1,
            iconRes = R.drawable.ic_permission_overlay,
            secondaryIconRes = R.drawable.ic_permission_xiaomi,
            permissions = arrayOf()) {
            override fun isNeeded(activity: Activity) = PermissionManager.isXiaomiPermissionMissing(activity)

            override fun showRationale(activity: Activity) {
            }

            override fun request(activity: Activity) {
                // When the flag state for 10021 is NO_INFO, the session records that the specific
                // overlay permission was asked before the request is launched.
                if (FeatureFlags.getXiaomiPermissionState(
                        10021,
                        activity
                    ) == FeatureFlags.XiaomiPermissionState.NO_INFO
                ) {
                    SessionManager.getInstance().isSpecificPermissionOverlayAsked = true
                }
                FeatureFlags.requestXiaomiPermission(activity, requestCode)
            }
        },
        AUTO_START(
            18,
            R.string.auto_start_dialog_title, R.string.auto_start_dialog_message,
            detailRes = -1,
            iconRes = R.drawable.ic_autorenew,
            secondaryIconRes = R.drawable.ic_rocket,
            permissions = arrayOf(),
        ) {
            override fun isNeeded(activity: Activity): Boolean {
                return PermissionManager.isAutoStartMissing(activity)
            }

            override fun showRationale(activity: Activity) {
            }

            // The session flag is set before the helper opens its auto-start screen; the helper
            // call is not tied to requestCode, so handlePermissionClick reports the result itself.
            override fun request(activity: Activity) {
                SessionManager.getInstance().isAutoStartPermission = true
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(
                    activity
                )
            }
        };

        abstract fun isNeeded(activity: Activity): Boolean

        abstract fun showRationale(activity: Activity)

        abstract fun request(activity: Activity)

    }

    /**
     * Built once on first use; its order is the order the screens appear, with BATTERY first,
     * NOTIFICATION only on API 33 and up, and XIAOMI only when its feature flag is on.
     */
    private val permissionList: ArrayList<PermissionStep> by lazy {
        ArrayList<PermissionStep>().apply {
            add(BATTERY)
            add(LOCATION)
            if (Build.VERSION.SDK_INT >= 33) add(NOTIFICATION)
            add(AUTO_START)
            add(OVERLAY)
            if (FeatureFlags.isXiaomiEnabled()) {
                add(XIAOMI)
            }
        }
    }

    private fun allPermissionsGranted(): Boolean {
        Log.d(
            TAG,
            "allPermissionAreGrated:"
        )
        // Re-checks every step against the current system state on each call, so a permission
        // granted outside this flow also counts.
        return permissionList.none { it.isNeeded(this) }
    }


    private fun onInfoClick(v: View) {
        showInfoDialog()
    }


    private fun prepareNextPermission() {
        Log.d(
            TAG,
            "prepareNextPermission:"
        )
        // finish() does not return from this method, so the lookup below still runs; with nothing
        // needed it finds null and reaches the same result and finish again.
        if (allPermissionsGranted()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // First step in list order that is still needed, with BATTERY also skipped once
        // batteryReturned is set; for example, if battery has returned and location is missing,
        // LOCATION is chosen.
        val next: PermissionStep? = permissionList.firstOrNull {
            val isNeeded = it.isNeeded(this)
            if (it === BATTERY) {
                isNeeded && !batteryReturned
            } else {
                isNeeded
            }
        }
        if (next != null) {
            currentPermission = next
            binding.apply {
                // The listener captures this particular step, so a click requests it even if
                // currentPermission changes later.
                requestButton.setOnClickListener {
                    handlePermissionClick(
                        next,
                        this@PermissionActivity,
                        it
                    )
                }
                iconImage.run {
                    // Every constant sets real icons, so these -1 checks only matter for future
                    // steps.
                    if (next.iconRes != -1) {
                        setImageResource(next.iconRes)
                        ViewUtils.showView(this)
                    } else {
                        ViewUtils.hideView(this)
                    }
                }
                secondaryIconImage.run {
                    if (next.secondaryIconRes != -1) {
                        setImageResource(next.secondaryIconRes)
                        ViewUtils.showView(this)
                    } else {
                        ViewUtils.hideView(this)
                    }
                }
                titleText.run {
                    if (next.titleRes != -1) {
                        // Titles, messages and details are format strings that receive the app
                        // name as their argument.
                        text = getString(next.titleRes, getString(R.string.app_name))
                        ViewUtils.showView(this)
                    } else {
                        ViewUtils.invisibleView(this)
                    }
                }
                messageText.run {
                    if (next.messageRes != -1) {
                        text = getString(next.messageRes, getString(R.string.app_name))
                        ViewUtils.showView(this)
                    } else {
                        ViewUtils.invisibleView(this)
                    }
                }
                detailText.run {
                    // detailRes is -1 for every step except LOCATION, so the detail text appears
                    // only on the location screen.
                    if (next.detailRes != -1) {
                        text = getString(next.detailRes, getString(R.string.app_name))
                        ViewUtils.showView(this)
                    } else {
                        ViewUtils.invisibleView(this)
                    }
                }
            }

        }
        // Also reached when the only needed step left is BATTERY after it has returned, which ends
        // the flow with RESULT_OK.
        if (next == null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun handlePermissionClick(permissionStep: PermissionStep, activity: PermissionActivity, view: View) {
        permissionStep.request(activity)
        if (permissionStep === AUTO_START) {
            // The auto-start screen produces no result callback, so a successful result is fed
            // straight to onActivityResult to move to the next step right after launching it.
            activity.onActivityResult(permissionStep.requestCode, RESULT_OK, null)
        }
    }
    private fun showInfoDialog() {
        Log.d(
            TAG,
            "showDialogInfo:",
        )
        // An existing dialog that is still showing stops the method; otherwise a new help dialog
        // replaces the stored one.
        infoDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.ajuda)
        builder.setMessage(R.string.ajuda_permission_message)
        builder.setPositiveButton(R.string.ok, null)
        infoDialog = builder.create()
        infoDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult: requestCode:$requestCode",
        )
        // Marked before the request-code check, so any activity result received while BATTERY is
        // current counts as its return.
        if (currentPermission === BATTERY) {
            batteryReturned = true
        }
        // Only a result for the step on screen advances; prepareNextPermission then re-checks
        // every step, so a setting left off shows the same step again, except BATTERY.
        if (currentPermission != null && requestCode == currentPermission!!.requestCode) {
            prepareNextPermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(
            TAG,
            "onCreate:",
        )
        super.onCreate(savedInstanceState)
        binding = TaximeterView.inflate(layoutInflater)
        setContentView(binding.root)
        // If nothing is needed the activity finishes, yet setup below still runs and
        // prepareNextPermission ends the same way.
        if (allPermissionsGranted()) {
            setResult(RESULT_OK)
            finish()
        }
        binding.infoButton.setOnClickListener { onInfoClick(it) }
        prepareNextPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        Log.d(
            TAG,
            "onRequestPermissionsResult: requestCode:$requestCode"
        )
        // Only grantResults[0] is checked, which for LOCATION is fine location; a grant
        // re-evaluates the steps, while a denial or an empty result, as when the request is
        // interrupted, shows the step's rationale instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissão
        if (currentPermission != null && requestCode == currentPermission!!.requestCode) {
            // Permission Accept
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareNextPermission()
            } else if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Permission Deny
                currentPermission?.showRationale(this)
            }
        }
    }

    companion object {
        /**
         * Tag used for every Log.d call in this activity.
         */
        const val TAG = "PermissionActivity"
    }
}
