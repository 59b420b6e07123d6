/*
 * Loads and saves the driver's destination preference through DriverStore and reports to the view
 * on the main thread. loadPreference reads the use limit from the app config, then the stored
 * preference. setPlace keeps the picked place until save merges it into the stored preference and
 * writes the driver back. Any failure is logged and shown as a status message.
 */
package com.quaderio.ui.ridepreference

import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.data.Place
import com.quaderio.data.RidePreference
import com.quaderio.utils.onMainThread
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The driver's destination preference, kept on the driver row: the address, the hour it ends and
 * whether it is active; the config limits how many times it may be used.
 */
class RidePreferencePresenter(private val view: RidePreferenceView) : BasePresenter() {

    /**
     * Set by setPlace and read only by save. While it is null, save keeps the stored address.
     */
    private var place: Place? = null

    fun loadPreference() {
        launch {
            try {
                val limit = AppConfigManager.getConfigOrLoad().ridePreferenceCountLimit
                val preference = DriverStore.ensureInstanceAsync().destination
                onMainThread { if (preference != null) view.showPreference(preference, limit) else view.showRemainingCount(limit) }
            } catch (e: Exception) {
                e.printStackTrace()
                onMainThread { view.showStatusMessage(R.string.load_error_message) }
            }
        }
    }

    fun setPlace(place: Place) {
        this.place = place
    }

    fun openSearch() = view.openPlaceSearch()

    fun save(time: Calendar, active: Boolean) {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                val preference = driver.destination ?: RidePreference()
                // Fields not set here come from the stored preference or from a new
                // RidePreference(). used is the inverse of active, so saving with active true
                // stores used false.
                driver.destination = preference.copy(address = place?.description ?: preference.address, endHour = time.timeInMillis, used = !active)
                DriverStore.save()
                onMainThread {
                    view.showStatusMessage(R.string.title_ride_preference_alert_saved)
                    view.showSavedMessage()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onMainThread { view.showStatusMessage(R.string.error_generic) }
            }
        }
    }
}
