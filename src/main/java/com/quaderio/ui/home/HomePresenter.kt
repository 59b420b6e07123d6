package com.quaderio.ui.home

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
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

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Loaded once on first access, then reused for the presenter's life.
     */
    private val config: AppConfig by lazy { AppConfigManager.getConfigOrLoad() }

    /**
     * Reading this before loadAds has assigned it throws.
     */
    private lateinit var listAds: CopyOnWriteArrayList<Publicity>
    private var zones: ArrayList<AdsHelper.AdBanner>? = null
    private var driverZone: AdsHelper.AdBanner? = null
    private var points: MutableList<LatLng> = mutableListOf()
    private var driversOnline: MutableList<LatLng> = mutableListOf()

    // Runs the given block on the main thread.
    private fun ui(block: () -> Unit) {
        // Posting returns at once and the block runs later on the main thread, so exceptions it
        // throws reach the main looper, not a try around the ui call.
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
                        // Leaves only the posted block; a blocked driver with no end date sees
                        // nothing, and online/offline is not shown.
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

    /**
     * Posts directly without a coroutine, so it can be called from any thread.
     */
    fun showConnectionError() {
        ui { view.showError(2131886837) }
    }

    fun refreshLoading(done: Boolean) {
        scope.launch {
            if (done) {
                ui { view.setLoading(false) }
            } else {
                ui { view.setLoading(true) }
            }
        }
    }

    fun start(taximeterRunning: Boolean) {
        scope.launch {
            val config = config
            val driverStore = DriverStore
            var changed = false
            try {
                // Statuses 1 to 6 each show one message or dialog and skip the home setup; any
                // other value loads the full screen.
                when (driverStore.getStatus()) {
                    1 -> ui { view.showMessage(2131886696) }
                    2 -> ui { view.showMessage(2131886691) }
                    3 -> ui { view.showMessage(2131886694) }
                    4 -> ui { view.showMessage(2131886859) }
                    5 -> ui { view.showUpdateDialog() }
                    6 -> ui { view.showBlockedDialog() }
                    else -> {
                        // loadHeatMap and loadDriversOnline launch their own coroutines, so their
                        // drawing is posted after this block and may land after the status block
                        // below.
                        ui {
                            // The taximeter is only offered when one is not already running.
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
                            view.updateStatus(driverStore.isAvailable(), changed)
                            view.showDriverInfo(driverStore.getDriverInfo())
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
                listAds = CopyOnWriteArrayList(ads.sortedWith(compareBy { Random().nextInt() }))
                ui { view.showAds(listAds) }
            } catch (e: Exception) {
                ui { view.showAds(listAds) }
            }
        }
    }

    private fun loadDriversOnline() {
        scope.launch {
            ui { view.showDriversOnline(driversOnline) }
        }
    }

    fun loadHeatMap(hideHeatMap: Boolean, onLoaded: (() -> Unit)? = null) {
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
            // This runs on the IO thread right after posting, so the drawing posted above may not
            // have happened yet.
            onLoaded?.invoke()
        }
    }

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
                    driverStore.getDriver().objectId.isNullOrEmpty() ||
                        driverStore.getDriver().objectId != "UFq2OCmG6P",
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
                ui { view.centerMap(0f, true) }
            }
        }
    }

    fun loadDriversOnlineCount() {
        scope.launch {
            var count = 0
            count = driversOnline.size
            ui { view.showDriversOnlineCount(count) }
        }
    }

    fun loadSchedule() {
        scope.launch {
            val session = SessionManager
            try {
                // A null schedule start is treated as an ended session.
                if (session.getScheduleStart() == null) {
                    ui { view.showSessionEnded() }
                } else {
                    ui { view.showSessionSchedule(session.getScheduleStart(), session.getScheduleEnd()) }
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
                // The location variant is chosen only when the message is exactly "invalid
                // location".
                ui { view.showLocationError(e.message == "invalid location", DriverStore.isAvailable(), changed) }
            }
        }
    }
}
