/*
 * Checks which runtime permissions and device settings the app still lacks, and shows dialogs that
 * lead the user to deal with zen mode and exact alarms. isMissingPermission tests location,
 * notifications, auto start, overlay and a Xiaomi-specific permission in that order, and it stops
 * at the first one that is missing. Several checks combine system state with flags kept in the
 * SessionManager singleton, such as whether the user was already asked or already saw the zen-mode
 * alert. Because of this, the result depends on those flags as well as on the device. The Xiaomi
 * checks apply only when FeatureFlags enables them. They compare a state read from FeatureFlags
 * against ENABLED, DISABLED and NO_INFO.
 */
package com.quaderio.core

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.quaderio.R
import com.quaderio.utils.FeatureFlags

object PermissionManager {

    /**
     * A zen_mode value of 0 means do-not-disturb is off; any other value counts as on.
     */
    private const val NONE = 0
    private const val TAG = "PermissionManager"

    /**
     * Returns true only when do-not-disturb is on, overlays are not allowed, and the alert has not
     * yet been acknowledged. After the user presses the alert button once, dismissZenModeAlert
     * sets the flag and this returns false.
     */
    fun isZenModeBlocking( context: Context): Boolean {
        return isInZenMode(context) == true
                && !isOverlayAllowed(context)
                && !SessionManager.getInstance().isZenModeAlertShowed
    }

    /**
     * The result is true as soon as any one check is true; the order only decides which later
     * checks are skipped and which log line is written.
     */
    fun isMissingPermission( context: Context): Boolean {
        Log.d(TAG, "isMissingPermission: true auto start")
        if (isLocationPermissionMissing(context)) {
            return true
        } else if (isNotificationPermissionMissing(context)) {
            return true
        } else if (isAutoStartMissing(context)) {
            Log.d(TAG, "isMissingPermission: true auto start")
            return true
        } else if (isOverlayPermissionMissing(context)) {
            Log.d(TAG, "isMissingPermission: true overlay")
            return true
        } else if (isXiaomiPermissionMissing(context)) {
            Log.d(TAG, "isMissingPermission: true xiaomi specific permission")
            return true
        }
        return false
    }


    fun isLocationPermissionMissing( context: Context): Boolean {

        // Both fine and coarse location must be granted; lacking either one counts as missing.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission( context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }


    fun isAutoStartMissing(
        context: Context
    ): Boolean {
        // Auto start counts as missing only where the helper reports that the setting exists. The
        // grant itself is tracked only by the SessionManager flag, not read from the system.
        return AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(context) &&
                !SessionManager.getInstance().isAutoStartPermission
    }

    private fun isInZenMode( context: Context): Boolean {
        val zenMode = Settings.Global.getInt(context.contentResolver, "zen_mode")
        Log.d(TAG, "isInZenMode:${zenMode != NONE}")
        return zenMode != NONE
    }

    // Returns true when the notification permission is required but not granted
    private fun isNotificationPermissionMissing( context: Context): Boolean {
        // Below Android 13 (TIRAMISU), posting notifications needs no runtime grant, so this
        // returns false there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission( context, Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED
    }

    fun isOverlayPermissionMissing( context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Low-RAM devices are never reported as missing the overlay permission.
        return !manager.isLowRamDevice && !(Settings.canDrawOverlays(context))
    }

    private fun openExactAlarmSettings(context: Context, dialog: DialogInterface, ignored: Int) {
        val ACTION_REQUEST_SCHEDULE_EXACT_ALARM = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
        // The package URI points the system settings screen at this app's own exact-alarm entry.
        val intent = Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
        context.startActivity(intent)
    }

    private fun dismissZenModeAlert( dialog: DialogInterface, ignored: Int) {
        val sessionManager = SessionManager.getInstance()
        // Setting the flag before dismissing the dialog is what makes isZenModeBlocking stop
        // reporting a block.
        sessionManager.isZenModeAlertShowed = true
        dialog.dismiss()
    }

    fun needsExactAlarmPermission(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exact alarms need explicit permission only from Android 12 (S) onward; on earlier
        // versions this returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()
    }

    fun showZenModeAlert( context: Context) {
        Log.d(TAG, "openZenModeAlert:")
        // The dialog cannot be cancelled, so the only way out is the button, which records that
        // the alert was shown.
        AlertDialog.Builder(context)
            .setIcon(R.drawable.alerts)
            .setTitle(R.string.zen_mode_title)
            .setMessage(R.string.alert_zen_mode_message)
            .setCancelable(false)
            .setPositiveButton(
                R.string.notification_default_action
            ) { dialogInterface, i ->
                dismissZenModeAlert(dialogInterface, i)
            }
            .show()
    }

    fun showExactAlarmDialog( context: Context) {
        // Below API 31 no dialog is shown; 31 is Build.VERSION_CODES.S, the same cutoff
        // needsExactAlarmPermission uses.
        if (Build.VERSION.SDK_INT >= 31) {
            AlertDialog.Builder(context)
                .setIcon(R.drawable.alerts)
                .setTitle(R.string.title_request_permission)
                .setMessage(R.string.message_request_permission)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.notification_default_action
                ) { dialogInterface, i ->
                    openExactAlarmSettings(context, dialogInterface, i)
                }
                .show()
        }
    }

    fun isOverlayAllowed( context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Low-RAM devices are treated as never allowing overlays, even though
        // isOverlayPermissionMissing does not call them missing.
        if (manager.isLowRamDevice) return false
        if (FeatureFlags.isXiaomiEnabled()) {
            val state = FeatureFlags.getXiaomiPermissionState(
                10021,
                context
            )
            // When the Xiaomi check is on and the state is known, both the system grant and
            // ENABLED are needed; for example, canDrawOverlays true with DISABLED gives false.
            // NO_INFO, or the flag turned off, falls back to canDrawOverlays alone.
            if (state != FeatureFlags.XiaomiPermissionState.NO_INFO) {
                return Settings.canDrawOverlays(context) && state == FeatureFlags.XiaomiPermissionState.ENABLED
            }
        }
        return Settings.canDrawOverlays(context)
    }

    fun isXiaomiPermissionEnabled(
        context: Context
    ): Boolean {
        if (!FeatureFlags.isXiaomiEnabled()) return false
        val state = FeatureFlags.getXiaomiPermissionState(
            10021,
            context
        )
        // NO_INFO counts as not enabled here.
        return state == FeatureFlags.XiaomiPermissionState.ENABLED
    }

    fun isXiaomiPermissionMissing( context: Context): Boolean {
        if (!FeatureFlags.isXiaomiEnabled()) return false
        val state = FeatureFlags.getXiaomiPermissionState(
            10021,
            context
        )
        // With NO_INFO, the permission counts as missing until the user has been asked once;
        // DISABLED always counts as missing, and ENABLED never does.
        if (state == FeatureFlags.XiaomiPermissionState.NO_INFO) {
            return !SessionManager.getInstance().isSpecificPermissionOverlayAsked
        } else if (state == FeatureFlags.XiaomiPermissionState.DISABLED) {
            return true
        }
        return false
    }
}
