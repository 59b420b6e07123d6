/*
 * Drives the home screen of a driver app by deciding what HomeView shows from driver, session and
 * config state. Each public method either posts straight to the view or launches a coroutine on an
 * IO scope, reads the DriverStore, SessionManager and AppConfigManager singletons, and hands every
 * view call to ui, which posts it to the main looper. The fields cache ads, zones, heat map points
 * and online drivers that later calls pass to the view. In this class only loadAds writes one of
 * them.
 */
package com.quaderio.ui.home

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.SessionManager
import com.quaderio.core.ToggleStatusCoroutine
import com.quaderio.data.AppConfig
import com.quaderio.data.Publicity
import com.quaderio.utils.AdsHelper
import com.quaderio.utils.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class HomePresenter(private val view: HomeView) {

    /**
     * Every launch uses the IO dispatcher, so this work runs off the main thread and every view
     * call must go through ui.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Loaded on first access and then reused. toggleStatus and syncTimeInfo call getConfigOrLoad
     * directly instead, so they read the config on each call.
     */
    private val config: AppConfig by lazy { AppConfigManager.getConfigOrLoad() }

    /**
     * Copy-on-write, so the view can hold the list while loadAds replaces it from an IO thread.
     * loadAds swaps in a new instance rather than changing this one.
     */
    private var listAds = CopyOnWriteArrayList<Publicity>()
    /**
     * Null means not loaded, and loadHeatMap then skips showZones, and likewise showDriverZone for
     * driverZone.
     */
    private var zones: ArrayList<AdsHelper.AdBanner>? = null
    private var driverZone: AdsHelper.AdBanner? = null
    /**
     * Both lists go to the view by reference. loadDriversOnlineCount reports the size
     * driversOnline has when its coroutine runs.
     */
    private var points: MutableList<LatLng> = mutableListOf()
    private var driversOnline: MutableList<LatLng> = mutableListOf()

    // Runs the given block on the main thread.
    private fun ui(block: () -> Unit) {
        // A new Handler is created for each call. Posted blocks run in posting order, so updates
        // from one method keep their order.
        Handler(Looper.getMainLooper()).post(block)
    }

    fun refresh() {
        scope.launch {
            ui { view.refreshScreen() }
        }
    }

    fun close() {
        scope.launch {
            ui { view.closeScreen() }
        }
    }

    /**
     * Does not change the driver's status; it only picks which state the view shows. A blocked
     * driver sees neither online nor offline, and sees the block's end as dd/MM/yyyy and HH:mm
     * strings only when an end is stored.
     */
    fun setAvailable(available: Boolean) {
        scope.launch {
            val driverStore = DriverStore
            try {
                ui {
                    if (driverStore.isBlocked()) {
                        if (driverStore.hasBlockedUntil()) {
                            val formatter = DateFormatter
                            val date = formatter.format(driverStore.getBlockedUntil(), "dd/MM/yyyy")
                            val time = formatter.format(driverStore.getBlockedUntil(), "HH:mm")
                            view.showBlockedUntil(date, time)
                        }
                        // Skips the online/offline update for a blocked driver even when no end
                        // time is known.
                        return@ui
                    }
                    if (available) {
                        view.showOnline()
                    } else {
                        view.showOffline()
                    }
                }
            } catch (e: Exception) {
                ui { view.showError(2131886828) }
            }
        }
    }

    fun showConnectionError() {
        ui { view.showError(2131886837) }
    }

    /**
     * done true hides the loading state and false shows it.
     */
    fun refreshLoading(done: Boolean) {
        scope.launch {
            if (done) {
                ui { view.setLoading(false) }
            } else {
                ui { view.setLoading(true) }
            }
        }
    }

    /**
     * taximeterRunning true keeps showTaximeter from being called even when the config offers a
     * taximeter.
     */
    fun start(taximeterRunning: Boolean) {
        scope.launch {
            val config = config
            val driverStore = DriverStore
            var changed = false
            try {
                // Called first so that every check below reads the driver's instance.
                driverStore.ensureInstanceAsync()
                // A paused or busy driver, one not approved or not ready to work, a forced update
                // and a block each show one message or dialog and skip the home setup; any other
                // driver gets the full screen.
                when {
                    // Branches are checked top to bottom, so a paused driver who is also blocked
                    // gets only the pause message.
                    driverStore.getStatus() is DriverStore.DriverStatus.StatusPaused -> ui { view.showMessage(2131886696) }
                    driverStore.getStatus() is DriverStore.DriverStatus.StatusBusy -> ui { view.showMessage(2131886691) }
                    !driverStore.isActive() -> ui { view.showMessage(2131886694) }
                    !driverStore.isReadyToWork() -> ui { view.showMessage(2131886859) }
                    // Only the exact string "force" opens the update dialog; any other intensity
                    // falls through to the block check.
                    SessionManager.getInstance().updateBlockIntensity == "force" -> ui { view.showUpdateDialog() }
                    driverStore.shouldShowBlockDialog() -> ui { view.showBlockedDialog() }
                    else -> {
                        // Runs on the main thread. loadHeatMap and loadDriversOnline each launch
                        // their own coroutine and post again, so their view updates land after
                        // this block and the next one.
                        ui {
                            if (config.isTaximeterAvailable && !taximeterRunning) {
                                view.showTaximeter()
                            }
                            if (config.showScheduleSession) {
                                view.showScheduleSession()
                            }
                            loadHeatMap(config.hideHeatMap)
                            if (config.showDriversOnline) {
                                loadDriversOnline()
                            }
                        }
                        ui {
                            // changed is still false when passed, since nothing in start reassigns
                            // it.
                            view.updateStatus(driverStore.isAvailable(), changed)
                            view.showDriverInfo(driverStore.getName(), driverStore.getPhotoUrl())
                        }
                    }
                }
            } catch (e: Exception) {
                ui { view.showError(2131886828) }
            }
        }
    }

    fun loadAds(ads: List<Publicity>) {
        scope.launch {
            try {
                // Shows the ads in random order.
                listAds = CopyOnWriteArrayList(ads.shuffled(Random()))
                ui { view.showPublicities(listAds) }
            } catch (e: Exception) {
                // If shuffling throws, the previous listAds is shown unchanged.
                ui { view.showPublicities(listAds) }
            }
        }
    }

    /**
     * Called from start's main-thread block. It goes back to IO only to post again, showing
     * whatever driversOnline holds by then.
     */
    private fun loadDriversOnline() {
        scope.launch {
            ui { view.showDriversOnline(driversOnline) }
        }
    }

    /**
     * [serviceId] is the service the driver chose to see the heat map of; null for all.
     */
    fun loadHeatMap(hideHeatMap: Boolean, serviceId: String? = null, onLoaded: (() -> Unit)? = null) {
        // onLoaded runs on the IO thread right after posting, so it can run before the zones and
        // heat map appear.
        scope.launch {
            var changed = false
            ui {
                if (zones != null) {
                    view.showZones(zones!!)
                }
                if (!hideHeatMap) {
                    view.showHeatMap(changed, points)
                }
                if (driverZone != null) {
                    view.showDriverZone(driverZone!!)
                }
            }
            onLoaded?.invoke()
        }
    }

    /**
     * The fifth argument passed to the view is true when the driver id is null, empty or differs
     * from one fixed id; only that exact id yields false.
     */
    fun updateButtons(
        enabled: Boolean,
        visible: Boolean,
        label: String,
        showFilter: Boolean,
        showRoute: Boolean
    ) {
        scope.launch {
            val driverStore = DriverStore
            ui {
                view.updateButtons(
                    enabled,
                    visible,
                    label,
                    driverStore.isAvailable(),
                    driverStore.getDriverId().isNullOrEmpty() ||
                        driverStore.getDriverId() != "UFq2OCmG6P",
                    showFilter,
                    showRoute
                )
            }
        }
    }

    fun loadSession(animate: Boolean) {
        scope.launch {
            val session = SessionManager
            try {
                ui { view.showSession(session.getSessionStart(), session.getSessionEnd(), animate) }
            } catch (e: Exception) {
                // When reading the session fails, the map is centered with 0f and true instead.
                ui { view.centerMap(0f, true) }
            }
        }
    }

    fun loadDriversOnlineCount() {
        scope.launch {
            val count = driversOnline.size
            ui { view.showDriversOnlineCount(count) }
        }
    }

    fun loadSchedule() {
        scope.launch {
            val session = SessionManager
            try {
                // A null schedule start is shown as an ended session; otherwise the start,
                // asserted non-null, goes with whatever getScheduleEnd returns.
                if (session.getScheduleStart() == null) {
                    ui { view.showSessionEnded() }
                } else {
                    ui { view.showTimeRange(session.getScheduleStart()!!, session.getScheduleEnd()) }
                }
            } catch (e: Exception) {
                ui { view.showError(2131886828) }
            }
        }
    }

    fun showUpdateError() {
        scope.launch {
            ui { view.showError(2131886837) }
        }
    }

    fun updateLocation() {
        scope.launch {
            val driverStore = DriverStore
            var changed = false
            try {
                ui { view.updateStatus(driverStore.isAvailable(), changed) }
            } catch (e: Exception) {
                // The first argument is true only when the exception message is exactly "invalid
                // location".
                ui { view.showLocationError(e.message == "invalid location", DriverStore.isAvailable(), changed) }
            }
        }
    }

    fun toggleStatus() {
        // The GPS check runs on the caller's thread before any coroutine. Without a context the
        // method returns silently, and with GPS off it fails at once with showGPSTimeInfo false.
        val context = view.getContext() ?: return
        val isGPSAvailable = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGPSAvailable) {
            view.toggleStatusFailed("GPS is not available", false)
            return
        }
        // Called before the launch so the loading state appears first. Every path below ends in
        // toggleStatusSuccess or toggleStatusFailed.
        view.startLoading()
        // Shared with the error path so the failure view knows whether to show GPS time info
        var showGPSTimeInfo = false;
        // Config and the status change run on IO. Every view call goes back through ui.
        scope.launch {

            try {
                // Set first so that a failure in any later step still reports the config's value.
                // If loading the config itself throws, the failure view gets false.
                showGPSTimeInfo = AppConfigManager.getConfigOrLoad().showGPSTimeInfo

                val driver = DriverStore.ensureInstanceAsync()
                // Constructs and invokes the toggle in one expression. If it throws, the counter
                // resets are skipped and control goes to the failure path.
                ToggleStatusCoroutine()()
                val sessionManager = SessionManager.getInstance()
                // Both sequence counters reset only after the toggle call returns.
                sessionManager.numberOfRejectedRideInSequence = 0
                sessionManager.numberOfExpiredRideInSequence = 0

                ui {
                    // A busy driver counts as a failure even though the toggle returned, and
                    // location settings are then not initialized.
                    if (driver.getStatus() !is DriverStore.DriverStatus.StatusBusy) {
                        view.getActivity()?.let { LocationManager2.initializeLocationSettings(it) }
                        view.showSyncTimeInfo(showGPSTimeInfo)
                        view.toggleStatusSuccess()
                    } else {
                        val errorMsg = "The driver is busy"
                        view.toggleStatusFailed(errorMsg, false)
                    }
                }
            } catch (e: Exception) {
                Log.d("HomePresenter", "toggleStatus: Exception:" + e.message)
                e.printStackTrace()
                ui {
                    view.toggleStatusFailed(e.message, showGPSTimeInfo)
                }
            }
        }
    }

    /**
     * Does nothing when the config's showGPSTimeInfo is false. Failures are only printed and never
     * reach the view.
     */
    fun syncTimeInfo(locationInfo: LocationManager2.LocationInfo) {

        scope.launch {
            try {
                val showGPSInfo = AppConfigManager.getConfigOrLoad().showGPSTimeInfo
                if (!showGPSInfo){
                    return@launch
                }
                // Milliseconds from the location's creation, passed to the view together with
                // the device's local time.
                val gpsTime: Long = locationInfo.createdAt.time
                // Read on the IO thread before posting, so a fix created at 1000 ms and read at
                // 1500 ms passes 1000 and 1500 to the view.
                val localTime: Long = System.currentTimeMillis()
                ui {
                    view.updateTimeInfo(gpsTime, localTime)
                }
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }
}
