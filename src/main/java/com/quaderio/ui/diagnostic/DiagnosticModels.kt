package com.quaderio.ui.diagnostic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.utils.ViewUtils
import com.quaderio.utils.invoke
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The device diagnostic: runs each check in turn (connection, location permission and GPS,
 * notifications, drawing over other apps, the session on the server), reporting each one as it
 * starts and ends, then the overall result. Back asks before leaving while checks still run.
 */
class DiagnosticModels(private val view: DiagnosticView) : BasePresenter() {

    enum class DiagnosticStatus { LOADING, SUCCESS, FAIL }

    enum class DiagnosticType(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
        INTERNET(R.string.diagnostic_internet, R.string.diagnostic_internet_help),
        LOCATION_PERMISSION(R.string.diagnostic_location_permission, R.string.diagnostic_location_permission_help),
        GPS(R.string.diagnostic_gps, R.string.diagnostic_gps_help),
        NOTIFICATIONS(R.string.diagnostic_notifications, R.string.diagnostic_notifications_help),
        OVERLAY(R.string.diagnostic_overlay, R.string.diagnostic_overlay_help),
        SESSION(R.string.diagnostic_session, R.string.diagnostic_session_help);

        fun resId() = titleRes
    }

    data class DiagnosticItem(val type: DiagnosticType, val status: DiagnosticStatus = DiagnosticStatus.LOADING) {
        val title: DiagnosticType get() = type
    }

    @Volatile
    private var running = false

    fun loadDiagnostics() {
        val context = (view as Activity).applicationContext
        running = true
        val items = DiagnosticType.values().map { DiagnosticItem(it) }
        view.showDiagnostics(items.toMutableList())
        launch {
            var allPassed = true
            for (item in items) {
                invoke { view.updateDiagnostic(item) }
                val passed = try { check(item.type, context) } catch (e: Exception) { false }
                allPassed = allPassed && passed
                invoke { view.updateDiagnostic(item.copy(status = if (passed) DiagnosticStatus.SUCCESS else DiagnosticStatus.FAIL)) }
            }
            running = false
            invoke { view.showDetails(if (allPassed) DiagnosticStatus.SUCCESS else DiagnosticStatus.FAIL) }
        }
    }

    fun handleBackPressed() {
        if (running) view.showExitConfirmation() else view.navigateBack()
    }

    private suspend fun check(type: DiagnosticType, context: Context): Boolean = when (type) {
        DiagnosticType.INTERNET -> ViewUtils.isOnline(context)
        DiagnosticType.LOCATION_PERMISSION -> ViewUtils.hasPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        DiagnosticType.GPS -> (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        DiagnosticType.NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        DiagnosticType.OVERLAY -> Settings.canDrawOverlays(context)
        DiagnosticType.SESSION -> suspendCoroutine { continuation ->
            DriverStore.checkSession { continuation.resume(it == DriverStore.ResultCode.SUCCESS) }
        }
    }
}
