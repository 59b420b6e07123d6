package com.quaderio.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process

/** What the device and build allow: Xiaomi's extra background permission and the request overlay. */
object FeatureFlags {

    enum class XiaomiPermissionState { ENABLED, DISABLED, NO_INFO }

    /** The floating ride-request window is part of this build. */
    fun isOverlayEnabled() = true

    fun isXiaomiEnabled() = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    /**
     * The mode of Xiaomi's app operation [op] (10021: start activities from the background) for
     * this app; NO_INFO where the system does not report it.
     */
    fun getXiaomiPermissionState(op: Int, context: Context): XiaomiPermissionState = try {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val check = AppOpsManager::class.java.getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
        when (check.invoke(manager, op, Process.myUid(), context.packageName) as Int) {
            AppOpsManager.MODE_ALLOWED -> XiaomiPermissionState.ENABLED
            AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ERRORED -> XiaomiPermissionState.DISABLED
            else -> XiaomiPermissionState.NO_INFO
        }
    } catch (e: Exception) {
        XiaomiPermissionState.NO_INFO
    }

    /** Opens the MIUI permission editor of this app. */
    fun requestXiaomiPermission(activity: Activity, requestCode: Int) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            .putExtra("extra_pkgname", activity.packageName)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
