/*
 * Loads the services the driver may work, marks those the driver already offers, and saves the
 * marked ones back to the driver record through DriverStore. loadServices builds the item list the
 * view shows. The view hands edited items back through setServices before saveServices reads them.
 * Loading and saving run in coroutines and report on the UI thread.
 */
package com.quaderio.ui.services

import android.util.Log
import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.data.Service
import com.quaderio.utils.onUI
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The services the driver may work (Taxista.availableServices), each ticked when the driver offers
 * it (Taxista.servicos_prestados); saving stores the ticked ones as the services offered.
 */
class ServiceCatalog(private val view: ServicesView) : BasePresenter() {

    /**
     * isSelected is mutable so items can be ticked in place.
     */
    data class ServiceItem(val id: String, val name: String, var isSelected: Boolean)

    private var services: List<ServiceItem> = emptyList()

    fun loadServices() {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                // Both JSONArrays of ids become string lists. Items come only from the available
                // ids, so an offered id that is not available gets no item.
                val available = driver.getAvailableServices().let { ids -> List(ids.length()) { ids.getString(it) } }
                val offered = driver.getServices().let { ids -> List(ids.length()) { ids.getString(it) } }
                services = Service.getManyById(available).map { ServiceItem(it.id, it.name, it.id in offered) }
                onUI { if (services.isEmpty()) view.showEmptyState() else view.showServices(services) }
            } catch (e: Exception) {
                Log.d(TAG, "loadServices: ${e.message}")
                onUI { view.showErrorMessage(R.string.request_services_error) }
            }
        }
    }

    fun setServices(list: List<ServiceItem>) {
        services = list
    }

    /** At least one service must stay offered. */
    fun saveServices() {
        // Example: with A ticked and B not, the saved array is [A]. An empty selection is reported
        // at once, before any coroutine starts, and nothing is saved.
        val selected = services.filter { it.isSelected }.map { it.id }
        if (selected.isEmpty()) {
            view.showErrorMessage(R.string.empty_services)
            return
        }
        launch {
            try {
                DriverStore.setServices(JSONArray(selected))
                DriverStore.save()
                onUI { view.showErrorMessage(R.string.save_profile_message_success) }
            } catch (e: Exception) {
                Log.d(TAG, "saveServices: ${e.message}")
                onUI { view.showErrorMessage(R.string.save_profile_message_error) }
            }
        }
    }

    companion object {
        private const val TAG = "ServiceCatalog"
    }
}
