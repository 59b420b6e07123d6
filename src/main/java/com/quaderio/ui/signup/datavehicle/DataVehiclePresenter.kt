/*
 * Drives the vehicle step of driver sign-up. It loads the services offered in the driver's city,
 * or every active service if the city lists none, and lets the user toggle services on and off. It
 * shows or hides the vehicle inputs depending on the chosen services, then validates the vehicle
 * fields, stores them in DriverStore and moves on to the documents step. initPresenter must run
 * first: it fills allServices and hasGovLicense, which selectService and saveVehicle read.
 * selectedServices is shared state that selectService changes and that updateVehicles and
 * saveVehicle read. Slow lookups run in coroutines started with launch, and view updates from them
 * go through ViewUtils.runOnMain.
 */
package com.quaderio.ui.signup.datavehicle

import android.util.Log
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.quaderio.data.Service
import com.quaderio.ui.signup.SignUpPresenter
import com.quaderio.ui.signup.SignUpView
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.Validator
import com.quaderio.utils.ViewUtils
import com.parse.ParseException
import org.json.JSONObject
import java.util.Calendar
import kotlinx.coroutines.launch

class DataVehiclePresenter(
    view: DataVehicleView,
    private val sessionManager: SessionManager,
    private val appConfig: AppConfig
) : SignUpPresenter(view) {

    companion object {
        const val TAG = "DataVehiclePresenter"
    }

    private val dataVehicleView: DataVehicleView = view
    /**
     * The services a user can pick from, replaced as a whole by requestAllServices; selectService
     * only finds names in this list, and saveVehicle checks each selection against it.
     */
    private var allServices: ArrayList<Service> = ArrayList()
    /**
     * Services the user has toggled on, kept in selection order; updateVehicles uses the first one
     * to choose the vehicle type.
     */
    private var selectedServices: ArrayList<Service> = ArrayList()
    /**
     * Stays false until verifyIfGovLicenceIsEnabled finishes; it decides whether the licence input
     * is shown and whether a blank licence is rejected.
     */
    private var hasGovLicense = false

    private fun addService(service: Service) {
        this.selectedServices.add(service)
        dataVehicleView.showSelectedService(service)
    }

    /**
     * i is the position in selectedServices, so the view can drop the matching row.
     */
    private fun removeService(service: Service, i: Int) {
        this.selectedServices.remove(service)
        dataVehicleView.removeService(i)
    }

    private fun requestAllServices() {
        Log.d(TAG, "requestAllServices:")
        launch {
            try {
                // An empty id list, from a missing city or a missing "servicos" array, falls back
                // to every active service.
                val servicesIds: ArrayList<String> = requestServicesByCity()
                val list: Collection<Service> = if (servicesIds.isEmpty()) {
                    Service.getAllActives()
                } else {
                    Service.getManyById(servicesIds)
                }
                allServices = ArrayList(list)
                if (allServices.isNotEmpty()) {
                    ViewUtils.runOnMain { dataVehicleView.setModelOptions(allServices) }
                } else {
                    ViewUtils.runOnMain { dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_SERVICE, R.string.no_services) }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                ViewUtils.runOnMain { dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_SERVICE, R.string.request_services_error) }
            }
        }
    }

    private fun requestCityConfigurations() {
        Log.d(TAG, "requestCityConfigurations: ")
        val objectId = DriverStore.getCity()?.objectId
        // Without a stored city, nothing is requested.
        if (objectId != null) {
            City.getCityById(objectId, null, null, listOf("objectId", "nome", "servicos", "configsDriver", "documents"))
        }
    }

    private fun requestServicesByCity(): ArrayList<String> {
        Log.d(TAG, "requestServicesByCity: ")
        val services = ArrayList<String>()
        City.getCity()?.getJSONArray("servicos")?.let { jSONArray ->
            for (i in 0 until jSONArray.length()) {
                // Each entry must be an object holding idServico; for example,
                // [{"idServico":"a"},{"idServico":"b"}] gives ["a","b"].
                services.add((jSONArray[i] as JSONObject).getString("idServico"))
            }
        }
        return services
    }

    private fun updateVehicles() {
        // There are three cases. With nothing selected, every service is offered. If at least one
        // selection is not "none", the options become the services with the same vehicle as the
        // first selection, plus the selections; for example, with A(X), B(Y) and C(X) and a first
        // selection on X, the options are A and C plus the selections. If only "none" services are
        // chosen, the inputs are hidden and the options are cleared.
        if (selectedServices.isEmpty()) {
            dataVehicleView.setModelOptions(allServices)
        } else if (selectedServices.any { !it.isNone }) {
            val service = this.selectedServices.first()
            val listOfServices = allServices.filter { it.vehicle == service.vehicle }.toList()
            dataVehicleView.setModelOptions(listOfServices + selectedServices.toList())
        } else {
            dataVehicleView.hideInputs()
            dataVehicleView.setModelOptions(emptyList())
        }
    }

    private suspend fun verifyIfGovLicenceIsEnabled() {
        Log.d(TAG, "verifyIfGovLicenceIsEnabled: ")
        val city = City.getCity()
        // The city's own document list wins when it is non-empty; otherwise the app-wide required
        // documents decide. The match is a case-insensitive substring check for "ALVARA".
        hasGovLicense = if (city != null && city.documents.size > 0) {
            city.documents.any { it.contains("ALVARA", true) }
        } else {
            val listDocs: List<String> = AppConfigManager.getConfigOrLoad().allDocumentsRequired
            listDocs.any { it.contains("ALVARA", true) }
        }
        if (!hasGovLicense) {
            ViewUtils.runOnMain { dataVehicleView.hideGovLicenceInput() }
        }
    }

    private fun isVehicleTooOld(year: String): Boolean {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // A gap of 10 or more years counts as too old: a gap of 10 returns true and 9 returns
        // false. The year must be numeric, since toInt throws otherwise.
        return (currentYear - year.toInt()) >= 10
    }

    fun selectService(serviceName: String) {
        // Names not found in allServices are ignored. Picking a service that is already selected
        // removes it; otherwise it is added.
        allServices.find { it.name == serviceName }?.let { service ->
            val indexOf = selectedServices.indexOf(service)
            when {
                indexOf != -1 -> removeService(service, indexOf)
                else -> addService(service)
            }
            updateVehicles()
            when {
                // Any bike or "none" selection, or the config flag, hides the vehicle inputs;
                // otherwise they are shown, with the licence field depending on hasGovLicense.
                selectedServices.any { it.isBike || it.isNone } || this.appConfig.hiddenVehicleOnRegister -> dataVehicleView.hideInputs()
                else -> dataVehicleView.showInputs(hasGovLicense)
            }
        }
    }

    fun initPresenter(isClient: Boolean?) {
        Log.d(TAG, "initPresenter isClient = $isClient")
        if (isClient != null) {
            // referrerRestored comes from SignUpPresenter; a null argument leaves it as it is, and
            // saveVehicle later passes it to navigateToStep.
            referrerRestored = isClient
        }
        // These steps run in order inside one coroutine, but requestAllServices starts its own
        // coroutine, so the service list may arrive after the licence check.
        launch {
            requestCityConfigurations()
            requestAllServices()
            verifyIfGovLicenceIsEnabled()
        }
    }

    fun saveVehicle(licence: String, model: String, year: String, licensePlate: String, rnv: String?, color: String) {
        // The checks run in order, and the first failure shows its field error and stops. Vehicle
        // fields are validated only when some selection is neither bike nor "none" and the config
        // does not hide the vehicle.
        when {
            selectedServices.isEmpty() -> {
                dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_SERVICE, R.string.empty_services)
                return
            }
            // Each selected service must still be present in allServices by name.
            selectedServices.any { !Validator.isServiceAvailable(allServices, it.name) } -> {
                dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_SERVICE, R.string.invalid_service)
                return
            }
            selectedServices.any { !(it.isBike || it.isNone) } && (!this.appConfig.hiddenVehicleOnRegister) -> {
                when {
                    licence.isBlank() && hasGovLicense -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_GOV_LICENSE, R.string.empty_gov_licence)
                        return
                    }
                    model.isBlank() -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_MODEL, R.string.empty_model)
                        return
                    }
                    year.toIntOrNull() == null -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_YEAR, R.string.empty_year)
                        return
                    }
                    // This runs only after the number check, so toInt() never sees an empty or
                    // non-numeric year.
                    isVehicleTooOld(year) && this.appConfig.blockRegisterOldVehicles -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_YEAR, R.string.blocked_old_vehicle)
                        return
                    }
                    // The plate is trimmed before it is matched against the country's regex, and
                    // the trimmed form is what gets stored.
                    licensePlate.isBlank() || !Validator.matchesRegex(licensePlate.trim(), this.sessionManager.countryConfig.vehiclePlateValidationRegex) -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_LICENSE_PLATE, R.string.invalid_license_plate)
                        return
                    }
                    // A null rnv skips this check and the later in-use lookup; only a non-null
                    // blank value is rejected.
                    rnv != null && rnv.isBlank() -> {
                        dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_RNV, R.string.invalid_rnv_empty)
                        return
                    }
                }
                // The renavam is stored before the color check, so it stays stored even when the
                // color turns out blank.
                rnv?.let { DriverStore.setRenavam(it) }
                if (color.isBlank()) {
                    dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_COLOR, R.string.invalid_color)
                    return
                }
                DriverStore.setLicenseNumber(licence)
                DriverStore.setMotorcycleModel(model)
                DriverStore.setYear(year.toInt())
                DriverStore.setPlate(licensePlate.trim())
            }
        }
        // Selections of only bike or "none" services, and the hidden-vehicle config, skip the
        // field checks and come straight here. The renavam lookup inside depends only on the
        // service types, not on that config flag.
        launch {
            if (this@DataVehiclePresenter.selectedServices.any { !it.isBike && !it.isNone }) {
                if (rnv != null) {
                    try {
                        // True when the renavam is already registered
                        val rnvInUse = Validator.isFieldInUse(mapOf(
                            "field" to "renavam",
                            "input" to rnv,
                            "app" to "driver"
                        ))
                        if (rnvInUse) {
                            ViewUtils.runOnMain { dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_RNV, R.string.renavam_already_used) }
                            return@launch
                        }
                    } catch (e: Exception) {
                        // Any failure of the lookup blocks moving on, just as an already-used
                        // renavam does.
                        e.printStackTrace()
                        ViewUtils.runOnMain { dataVehicleView.showFieldError(SignUpView.SignupError.ERROR_RNV, R.string.renavam_verification_error) }
                        return@launch
                    }
                }
            }
            AnalyticsTracker.logEvent("registration", mapOf("status" to "data_vehicle_completed"))
            // Each selected service's objectId is added under both keys of the driver instance.
            selectedServices.forEach {
                DriverStore.loadInstanceAsync().add("availableServices", it.objectId)
                DriverStore.loadInstanceAsync().add("servicos_prestados", it.objectId)
            }
            ViewUtils.runOnMain {
                // The second argument is true when any bike or "none" service was chosen.
                dataVehicleView.navigateToStep(
                    referrerRestored,
                    selectedServices.any { it.isBike || it.isNone },
                    R.id.docsFragment
                )
            }
        }
    }

    fun setColor(color: String) {
        Log.d(TAG, "setColor: color = $color")
        // Blank colors are not stored; saveVehicle rejects a blank color separately.
        if (color.isNotBlank()) {
            DriverStore.setCarColor(color)
        }
    }
}
