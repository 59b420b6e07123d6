package com.quaderio.ui.taximeter

import android.location.Location

import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide.RidePaymentMethod
import com.quaderio.data.Service
import com.quaderio.services.models.CompanyService
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.LinkSpanHelper
import com.quaderio.utils.Validator
import com.quaderio.utils.ViewUtils
import com.parse.ParseObject

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Presenter for the taximeter screen. Network and Parse work runs on Dispatchers.IO, and every
 * result is posted back to the view through ViewUtils.runOnUi.
 */
class TaximeterPresenter(view: TaximeterView, private val gpsViewModel: GpsViewModel) : BasePresenter<TaximeterView>(view),
    OnRideListener {

    /**
     * Order matters: the names sent to onServicesFetched come from this list in the same order,
     * and saveRide reads services[serviceType] by that index.
     */
    private var services = mutableListOf<Service>()
    private var customPlaceItems = mutableListOf<CustomPlace>()
    private var myPlaceItems = mutableListOf<UserPlace>()
    private var destiny: UserPlace? = null
    private var destinyConfirmed = false

    private val searchAddressDebouncer by lazy {
        ViewDebouncer(CoroutineScope(Dispatchers.Main))
    }

    private val countryConfig = CountryManager.userCountryConfig

    override fun onCreate() {
        super.onCreate()
        fetchUserPlaces()
        InteractionManager.trackView(InteractionView.TAXIMETER)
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
                            presenter {
                                onTaximeterNoCoverage()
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
                        LogHelper.log("LS_TESTS", "Filtering service ${it.name} = $condition")
                    }
                }.toMutableList()
                (CountryManager.userCountryConfig.countryCode == CountryManager.BRAZIL).also {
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
                ViewUtils.runOnUi {
                    presenter {
                        onServicesFetched(services.map { it.name })
                    }
                }
            }
            catch (e: Exception) {
                ViewUtils.runOnUi {
                    presenter {
                        onServicesFetchError()
                    }
                }
            }
        }
    }

    private fun fetchUserPlaces() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Both lists are replaced before the view is notified. A failure in either fetch
                // is reported and shown as a favorites error.
                customPlaceItems = CustomPlace.fetch().toMutableList()
                myPlaceItems = MyPlace.fetch().toMutableList()
                ViewUtils.runOnUi {
                    presenter {
                        onFavoritesFetched(customPlaceItems, myPlaceItems)
                    }
                }
            }
            catch (e: Exception) {
                Reports.caughtException(e)
                ViewUtils.runOnUi {
                    presenter {
                        onFavoritesFetchError()
                    }
                }
            }
        }
    }

    /**
     * A null id shows an error and leaves the stored destiny unchanged. The price is parsed out of
     * the destiny text.
     */
    fun onDestinyConfirmed(destinyText: String, destinyId: String?) {
        if (destinyId == null) {
            ViewUtils.showErrorDialog(R.string.dialog_error_get_running_ride, view.getContext())
            return
        }
        val price = InputFormatter.tryToGetNumber(destinyText)
        setDestiny(UserPlace(UserPlace.PLACE_TYPE_DESTINY, price, destinyId))
        view.onDestinyConfirmed(destinyText, destinyId, price)
    }

    fun onStartClicked(paymentMethod: Int, showDetails: Boolean, userInfo: JSONObject?, needsCompany: Boolean, serviceType: Int) {
        if (!needsCompany && !showDetails) {
            GgnetTracker.trackCustomEvent("TaximeterZeroInfos", "user choosedn't to show his info")
        }
        // Disabled before the background save starts, so a second tap cannot launch another start.
        view.disableStartButton()
        CoroutineScope(Dispatchers.IO).launch {
            saveRide(paymentMethod, showDetails, userInfo, needsCompany, serviceType)
        }
    }

    fun setDestiny(destiny: UserPlace?) {
        this.destiny = destiny
    }

    fun getDestiny(): UserPlace? {
        return destiny
    }

    /**
     * Builds the client info, checks the preconditions and starts the taximeter. Any exception
     * ends in onTaximeterStartError.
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
                    presenter {
                        destiny?.also {
                            onTaximeterStarted(ride, isSimpleRideActive, it, appConfig.taximeterPlacesAutocomplete, appConfig.manualPlacesInput)
                        } ?: kotlin.run {
                            onTaximeterStartedNoDestiny(ride, isSimpleRideActive)
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            RideManager.reportError()
            // Re-read here because appConfig may never have been loaded when the failure happened.
            val isSimpleRideActive = AppConfigManager.getConfigOrLoad().simpleRideButton
            ViewUtils.runOnUi {
                presenter {
                    onTaximeterStartError(e, isSimpleRideActive)
                }
            }
        }
    }

    /**
     * Assigned before the null check, so a null update clears the destination and shows an error.
     */
    fun onDestinyUpdated(destiny: UserPlace?) {
        this.destiny = destiny
        if (destiny == null) {
            ViewUtils.showErrorDialog(R.string.dialog_error_update_destiny, view.getContext())
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            RideManager.updateDestinyInRealTimeDb(destiny)
        }
    }

    /**
     * Asks for confirmation first. The cancelling side is passed as config.app with "_rider"
     * appended.
     */
    override fun cancelRide(rideId: String) {
        androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.AppCompatTransparentDialog)
            .setTitle(R.string.dialog_confirm_cancel_ride_title)
            .setMessage(R.string.cancel_ride_warning)
            .setPositiveButton(R.string.yes) { dialog, which ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        RideManager.cancelTaximeterRideById(rideId,
                            SessionManager.getInstance().config.app + "_rider")
                    }
                    catch (e: Exception) {
                        ViewUtils.showErrorDialog(R.string.dialog_error_cancel_ride_message, view.getContext())
                    }
                }
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun cancelTaximeter() {
        androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.AppCompatTransparentDialog)
            .setTitle(R.string.dialog_cancel_ride_dialog_title)
            .setMessage(R.string.dialog_cancel_ride_dialog_message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { dialog, which ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        RideManager.cancelTaximeter()
                        ViewUtils.runOnUi {
                            presenter {
                                onTaximeterCanceled()
                            }
                        }
                    }
                    catch (e: Exception) {
                        ViewUtils.runOnUi {
                            presenter {
                                onTaximeterCancelError()
                            }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Both buttons stay disabled while finishing. onTaximeterFinished runs only when
     * endTaximeterCommon succeeds and the route is a RideRoute.
     */
    override fun endTaximeter() {
        view.disableStartButton()
        view.disableFinishButton()
        CoroutineScope(Dispatchers.Main).launch {
            (gpsViewModel.route as? RideRoute)?.also {
                if (endTaximeterCommon(it)) {
                    (gpsViewModel.route as? RideRoute)?.also { route ->
                        presenter.onTaximeterFinished(it)
                    }
                }
            }
        }
    }

    /**
     * Returns true once the ride is finished and cleared. On any failure it re-enables the
     * buttons, shows a retry dialog and returns false.
     */
    private suspend fun endTaximeterCommon(route: RideRoute): Boolean {
        var currentLocation: Location? = null
        var isOpenOnMap = false
        try {
            (view as? View)?.also {
                if (it.isOpenOnMap()) {
                    isOpenOnMap = true
                }
            }
            // Real-time updates are paused before finishing.
            if (route.getInRealTimeUpdates()) {
                route.pause()
            }
            // A long wait only triggers a warning; finishing still goes ahead.
            if (route.getWaitingTime() > MAX_WAITING_TIME_BEFORE_FINISH_ALERT_MS) {
                ViewUtils.runOnUi {
                    androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.AppCompatTransparentDialog)
                        .setTitle(R.string.dialog_warning_end_ride_title)
                        .setPositiveButton(R.string.ok, null)
                        .setMessage(R.string.dialog_warning_end_ride_message)
                        .show()
                }
            }
            // With the map open the current location is used; otherwise a fresh fix is requested.
            currentLocation = if (isOpenOnMap) {
                gpsViewModel.getCurrentLocation()
            } else {
                gpsViewModel.requestCurrentLocation()
            }
            currentLocation ?: gpsViewModel.getLastLocation()
            // No location ends in the catch, which then shows the no-location message.
            if (currentLocation == null) {
                throw Exception()
            }
            currentLocation.also {
                // A mocked location is reported as fraud instead of finishing at that point. The
                // route is still destroyed and the ride info reset below.
                if (gpsViewModel.isLocationMock(it as Location)) {
                    RideManager.reportFraud()
                } else {
                    RideManager.finishTaximeter(currentLocation!!.latitude, currentLocation!!.longitude)
                }
            }
            if (route.getWaitingTime() > MAX_WAITING_TIME_BEFORE_FINISH_ALERT_MS / (1000 * 60)) {
                GgnetTracker.trackCustomEvent("TripWithLongWaitingTime", "Detected ride with wait time > 20 min.")
            }
            // The route is destroyed and handed to the view model before the running-ride info is
            // reset.
            route.also {
                it.destroy()
                gpsViewModel.onRouteFinished(it)
            }
            RideManager.resetRunningRideInfo()
            return true
        }
        catch (e: Exception) {
            RideManager.reportError()
            ViewUtils.runOnUi {
                view.enableFinishButton()
                view.enableStartButton()
                androidx.appcompat.app.AlertDialog.Builder(view.getContext(), R.style.AppCompatTransparentDialog)
                    .setTitle(R.string.alert)
                    .setMessage(if (currentLocation == null) R.string.dialog_error_end_ride_message_no_location else R.string.dialog_error_end_ride_message)
                    .setPositiveButton(R.string.try_again) { dialog, which -> endTaximeter() }
                    .setNegativeButton(R.string.ok, null)
                    .show()
            }
            return false
        }
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun saveFavoritePlace(place: UserPlace) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                (place as? ParseObject)?.also {
                    it.save()
                    ViewUtils.runOnUi {
                        presenter {
                            onFavoritePlaceAdded(place.address)
                        }
                    }
                }
            }
            catch (e: Exception) {
                ViewUtils.runOnUi {
                    presenter {
                        onFavoritePlaceAddError(place.address)
                    }
                }
            }
        }
    }

    override fun fetchDetails() {
        view.showProgress()
        ViewUtils.runOnUi {
            // Cached data is reused only if all three lists are non-empty. Otherwise both fetches
            // run again.
            if (services.isNotEmpty() && customPlaceItems.isNotEmpty() && myPlaceItems.isNotEmpty()) {
                presenter {
                    onFavoritesFetched(customPlaceItems, myPlaceItems)
                    onServicesFetched(services.map { it.name })
                }
            }
            else {
                fetchUserPlaces()
                fetchServices()
            }
        }
    }
}
