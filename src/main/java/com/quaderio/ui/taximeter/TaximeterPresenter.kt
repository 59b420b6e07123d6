package com.quaderio.ui.taximeter

import android.location.Location
import android.os.Build
import android.util.Log

import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.RidePaymentMethod
import com.quaderio.data.Place
import com.quaderio.data.Service
import com.quaderio.services.models.CompanyService
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.LinkSpanHelper
import com.quaderio.utils.Validator
import com.quaderio.utils.ViewUtils

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Presenter for the taximeter screen. Network and Parse work runs on Dispatchers.IO, and every
 * result is posted back to the view through ViewUtils.runOnUi.
 */
class TaximeterPresenter(view: TaximeterView) : BasePresenter<TaximeterView>(view) {

    /**
     * Order matters: the names the start dialog lists come from this list in the same order,
     * and saveRide reads services[serviceType] by that index.
     */
    private var services = mutableListOf<Service>()
    private var destiny: Place? = null
    private var isQrCodeRide = false
    private var simpleButton = false
    private var showAddWaypoint = false

    private val countryConfig = SessionManager.getInstance().countryConfig

    /**
     * Sets the ride button up from the config and shows a taximeter ride that is still running;
     * without a connection the button still works and the driver is told.
     */
    override fun onCreate() {
        super.onCreate()
        AnalyticsTracker.logEvent("taximeter", mapOf())
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                simpleButton = config.simpleRideButton
                showAddWaypoint = config.showAddWaypointOnTaximeter
                RideManager.refreshCurrentRide()
                val ride = runningRide()
                ViewUtils.runOnUi {
                    view.setupSlideAction(simpleButton)
                    if (config.showQRCODEOfflineRide) view.showQrButton()
                    if (ride != null) ShowRideEstimateAction(ride.estimatedPriceOffline == null, this@TaximeterPresenter, ride, simpleButton, config)()
                    else if (config.forceOfflineRideDestiny) view.showDestinyPrompt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnUi {
                    view.setupSlideAction(simpleButton)
                    view.showInfoDialog()
                }
            }
        }
    }

    /** Back on the screen, the running ride is read again: gone, the screen closes. */
    fun resume() {
        runningRide()?.let { launch(block = RideRefreshCoroutine(it.id, this)) }
    }

    /**
     * The taximeter ride once saved (a start the server refused leaves an unsaved one); the ride
     * in progress may also be an app ride.
     */
    private fun runningRide() = RideManager.getTaximeterRide()?.takeIf { it.isTaximeter && it.id.isNotEmpty() }

    /**
     * The ride button (false) and the QR button (true): with a ride running it finishes it,
     * otherwise the start dialog opens.
     */
    fun onRideButton(isQrCode: Boolean) {
        isQrCodeRide = isQrCode
        if (runningRide() == null) fetchServices() else endTaximeter()
    }

    private fun isCurrentOfferFreeOfCharge(): Boolean {
        return false
    }

    private fun fetchServices() {
        // Held weakly so the IO coroutine does not keep the view's context alive. context.get()
        // may return null once the view is gone.
        val context = WeakReference(view.getContext())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                services.clear()
                val config = AppConfigManager.getConfigOrLoad()
                // With the company filter on, only services of companies named in companiesFilter
                // are kept. A null filter counts as an empty list.
                if (config.isCompanyFilterEnabled()) {
                    val allCompanyServices = CompanyService.getAllServices()
                    if (allCompanyServices != null) {
                        val selectedCompanyServices = CompanyService.filterByCompaniesName(allCompanyServices,
                            config.companiesFilter ?: listOf()
                        )
                        val formattedSelectedCompanyServices = selectedCompanyServices.map { Service(it.serviceName, it.serviceNum) }
                        services.addAll(formattedSelectedCompanyServices)
                    }
                    // Reached both when getAllServices returned null and when nothing matched the
                    // filter. The default services are loaded and the view is told there is no
                    // coverage.
                    if (services.isEmpty()) {
                        // Assume no coverage by default
                        services.addAll(Service.getDefaultServices(context.get()))
                        ViewUtils.runOnUi {
                            withView {
                                showMessage(R.string.no_services, simpleButton)
                            }
                        }
                    }
                }
                else {
                    services.addAll(Service.getDefaultServices(context.get()))
                }
                // Drops the two logistics services unless isCurrentOfferFreeOfCharge() is true.
                // Every other id is kept, and the result replaces the list.
                services = services.filter {
                    (when (it.id) {
                        CompanyService.SERVICE_UNIFIED_LOGISTICS -> {
                            isCurrentOfferFreeOfCharge()
                        }
                        CompanyService.SERVICE_LOGISTICS_COMPANY -> {
                            isCurrentOfferFreeOfCharge()
                        }
                        else -> {
                            true
                        }
                    }).also { condition ->
                        Log.d("LS_TESTS", "Filtering service ${it.name} = $condition")
                    }
                }.toMutableList()
                (countryConfig.countryCodeOne == "BR").also {
                    // services[0] throws on an empty list, which lands in the catch below as a
                    // fetch error.
                    if (it && services[0].id != Service.SERVICE_CAR_SHARED) {
                        if (isCurrentOfferFreeOfCharge()) {
                            // Both inserts go to index 0, so when both run LOGISTICS_COMPANY ends
                            // up first and UNIFIED_LOGISTICS second.
                            services.add(0, CompanyService.ParseCompanyService(CompanyService.SERVICE_UNIFIED_LOGISTICS))
                        }
                        if (isCurrentOfferFreeOfCharge()) {
                            services.add(0, CompanyService.ParseCompanyService(CompanyService.SERVICE_LOGISTICS_COMPANY))
                        }
                    }
                }
                val companies = CompanyService.getCompaniesByCity(DriverStore.ensureInstanceAsync().cityId ?: "").map { it.name }
                ViewUtils.runOnUi {
                    withView {
                        showRideStartDialog(services.map { it.name }, config.taximeterUserInformation, isQrCodeRide, config.showCPFOfflineRide, companies)
                    }
                }
            }
            catch (e: Exception) {
                ViewUtils.runOnUi {
                    withView {
                        showMessage(R.string.request_services_error, simpleButton)
                    }
                }
            }
        }
    }

    /**
     * The start dialog's choice. A QR code ride sends no client info: the passenger claims it in
     * his app.
     */
    fun confirmPayment(paymentMethod: Int, serviceType: Int, userInfo: JSONObject?, showDetails: Boolean, needsCompany: Boolean) {
        if (!needsCompany && !showDetails) {
            AnalyticsTracker.logEvent("TaximeterZeroInfos", mapOf("description" to "user choosedn't to show his info"))
        }
        CoroutineScope(Dispatchers.IO).launch {
            saveRide(paymentMethod, showDetails, userInfo, needsCompany, serviceType)
        }
    }

    /** The destination goes on the running ride with its estimate, or waits for the start. */
    fun setDestiny(destiny: Place) {
        launch(block = SetAddressInfoCoroutine(destiny, this))
    }

    fun applyDestination(destiny: Place?) {
        this.destiny = destiny
    }

    fun getDestiny(): Place? {
        return destiny
    }

    /**
     * Builds the client info, checks the preconditions and starts the taximeter. Any exception
     * ends in ShowRideErrorAction.
     */
    private suspend fun saveRide(paymentMethod: Int, showDetails: Boolean, userInfo: JSONObject?, needsCompany: Boolean, serviceType: Int) {
        try {
            // Codes 0..3 map to a payment method. Any other value falls back to Money.
            val parsePaymentMethod = when (paymentMethod) {
                0 -> RidePaymentMethod.Money()
                1 -> RidePaymentMethod.CreditMachine()
                2 -> RidePaymentMethod.DebitMachine()
                3 -> RidePaymentMethod.PIX()
                else -> RidePaymentMethod.Money()
            }
            val appConfig = AppConfigManager.getConfigOrLoad()
            // Client info is sent only when showDetails is false and the config asks for it.
            // Otherwise an empty object is sent.
            val clientInfoToSend = if (showDetails) {
                JSONObject()
            }
            else if (appConfig.taximeterUserInformation) {
                // Name and phone are always required, and company only when needsCompany.
                // JSONObject.getString throws on a missing key, which also ends in the catch.
                if (userInfo == null || userInfo.getString("name").isNullOrEmpty()
                    || userInfo.getString("phoneNumber").isNullOrEmpty()
                    || (userInfo.getString("company").isNullOrEmpty() && needsCompany)
                ) {
                    throw Exception("No client info")
                }
                if (userInfo.has("phoneNumber") && !Validator.isValidPhone(userInfo.getString("phoneNumber"))) {
                    throw Exception("Invalid client phone number")
                }
                // The CPF is optional: it is validated only when the key is present and non-empty.
                if (userInfo.has("cpf")) {
                    if (!userInfo.getString("cpf").isNullOrEmpty()) {
                        if (!Validator.isValidCpf(userInfo.getString("cpf"))) {
                            throw Exception("Invalid client cpf")
                        }
                    }
                }
                // Phone and CPF are stored as digits only.
                userInfo!!.also {
                    it.put("phoneNumber", InputFormatter.digitsOnly(it.getString("phoneNumber")))
                    it.put("cpf", InputFormatter.digitsOnly(it.getString("cpf")))
                    if (needsCompany) {
                        // The company name is lowercased and normalized before lookup. When
                        // nothing matches, companyName is null and JSONObject.put removes the
                        // "company" key.
                        val normalizedCompanyName = LinkSpanHelper.normalizeCompany(
                            userInfo.getString("company").lowercase()
                        )
                        val companyService = CompanyService.getCompanyInfo(normalizedCompanyName)
                        it.put("company", companyService?.companyName)
                    }
                }
            }
            else JSONObject()
            // When the config forces a destination, starting without one is an error.
            if (appConfig.forceOfflineRideDestiny && destiny == null) {
                throw Exception("No address")
            }
            // An out-of-range serviceType throws here and is reported as a start error.
            val rideService = services[serviceType]
            RideManager.startTaximeter(parsePaymentMethod, rideService, clientInfoToSend)
            val isSimpleRideActive = appConfig.simpleRideButton
            val ride = RideManager.getTaximeterRide()
            // If RideManager returns no ride, nothing is posted to the view.
            if (ride != null) {
                destiny?.let {
                    setDestiny(it)
                }
                ViewUtils.runOnUi {
                    withView {
                        if (showDetails) showQrDialog(ride.id, isSimpleRideActive, appConfig.showAddWaypointOnTaximeter)
                        else setRideInProgressUi(isSimpleRideActive, appConfig.showAddWaypointOnTaximeter)
                    }
                }
            }
        }
        catch (e: Exception) {
            RideManager.reportError()
            // A start the server refused leaves its unsaved ride, which would come back as the
            // running one.
            if (RideManager.getTaximeterRide()?.id == "") RideManager.clearRide()
            // Re-read here because appConfig may never have been loaded when the failure happened.
            val isSimpleRideActive = AppConfigManager.getConfigOrLoad().simpleRideButton
            ViewUtils.runOnUi(ShowRideErrorAction(e, this, isSimpleRideActive))
        }
    }

    /** The screen has asked for confirmation; a canceled ride closes it. */
    fun cancelRide() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                RideManager.cancelTaximeter()
                ViewUtils.runOnUi {
                    withView {
                        dismissPaymentInfo()
                    }
                }
            }
            catch (e: Exception) {
                ViewUtils.runOnUi {
                    withView {
                        showGenericError()
                    }
                }
            }
        }
    }

    /**
     * Prices and finishes the ride, then shows what the passenger pays. The payment dialog opens
     * only when endTaximeterCommon succeeds.
     */
    fun endTaximeter() {
        CoroutineScope(Dispatchers.IO).launch {
            endTaximeterCommon()?.also {
                ViewUtils.runOnUi {
                    withView {
                        showPaymentInfo(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the price once the ride is finished and cleared: calculatePriceOfflineRace, or the
     * offline calculator after repeated failures. On any failure it resets the ride button, shows
     * a retry dialog and returns null.
     */
    private suspend fun endTaximeterCommon(): RideManager.PaymentDetails? {
        var currentLocation: Location? = null
        try {
            currentLocation = LocationManager2.getLastLocation()
            // No location ends in the catch, which then shows the no-location message.
            if (currentLocation == null) {
                throw Exception()
            }
            val details = RideManager.fetchTaximeterPrice()
            currentLocation.also {
                // A mocked location is reported as fraud instead of finishing at that point. The
                // ride info is still reset below.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.isMock else it.isFromMockProvider) {
                    RideManager.reportFraud()
                } else {
                    RideManager.finishTaximeter(currentLocation!!.latitude, currentLocation!!.longitude)
                }
            }
            RideManager.resetRunningRideInfo()
            return details
        }
        catch (e: Exception) {
            RideManager.reportError()
            ViewUtils.runOnUi {
                view.showMessage(R.string.error_finishing_ride, simpleButton)
                androidx.appcompat.app.AlertDialog.Builder(view.getContext()!!, R.style.AppCompatTransparentDialog)
                    .setTitle(R.string.alert)
                    .setMessage(if (currentLocation == null) R.string.dialog_error_end_ride_message_no_location else R.string.dialog_error_end_ride_message)
                    .setPositiveButton(R.string.try_again) { dialog, which -> endTaximeter() }
                    .setNegativeButton(R.string.ok, null)
                    .show()
            }
            return null
        }
    }

    /** The passenger has seen the price: the screen closes. */
    fun acknowledgePayment() {
        view.dismissPaymentInfo()
    }

    /** The passenger's app claimed the ride shown in the QR code. */
    fun confirmQrRide(rideId: String) {
        if (rideId == RideManager.getTaximeterRide()?.id) view.closeQrAndShowRide(simpleButton, showAddWaypoint)
    }

    /** Opens the navigation app at the destination; without one the driver is asked for it. */
    fun searchDestiny() {
        val target = RideManager.getTaximeterRide()?.estimatedDestiny ?: destiny?.location
        if (target != null) view.openNavigation(target, SessionManager.getInstance().defaultGpsApp) else view.showDestinyPrompt()
    }

    /** A stop with the value the driver typed; the server charges each stop of the ride. */
    fun confirmInput(value: Double) {
        launch {
            val ride = RideManager.getTaximeterRide()
            val location = LocationManager2.getLastLocation()
            // A stop where the driver is, as the ride screen adds one, with the amount typed for it
            ride?.ride?.add("paradas", mapOf("addressName" to LocationManager2.getLastLocationAddressText(),
                "lat" to (location?.latitude ?: 0.0), "lng" to (location?.longitude ?: 0.0), "valor" to value))
            val saved = ride?.save() == ParseRide.SaveResult.SUCCESS
            ViewUtils.runOnUi { if (saved) view.showWaypointConfirmDialog() else view.showWaypointFormDialog() }
        }
    }

    /** The company services, which ask for the company and are paid in the app. */
    fun isPaymentService(serviceName: String): Boolean = services.any {
        it.name == serviceName && (it.id == CompanyService.SERVICE_LOGISTICS_COMPANY || it.id == CompanyService.SERVICE_UNIFIED_LOGISTICS)
    }
}
