/*
 * Shows an incoming ride request to the driver and turns the driver's accept or reject into calls
 * on RideManager. Each piece of slow work runs in a coroutine started by launch, and each view
 * update inside one is posted through runOnMain. Two flags keep accept and reject from
 * overlapping: a reject is ignored while an accept is running, and an accept during a reject
 * reports ERROR_RIDE_CANCELED. setupRideRequest marks the session as viewing a request and fills
 * the screen from lastRide, app config, reverse geocoding and directions routes, while accept and
 * reject set that session flag back to false when they finish.
 */
package com.quaderio.ui.riderequest

import android.location.Geocoder
import android.util.Log
import app.ui.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.core.LocationManager2
import com.quaderio.core.DriverStore
import com.quaderio.core.AppConfigManager
import com.quaderio.core.directions.DirectionsApi
import com.quaderio.data.Address
import com.quaderio.data.ParseRide
import com.quaderio.data.Service
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.runOnMain
import com.quaderio.utils.toLatLng
import com.quaderio.data.Waypoint
import com.parse.ParseGeoPoint
import java.io.IOException
import kotlinx.coroutines.launch

class RideRequestPresenter(val view: RideRequestView) : BasePresenter() {
    /**
     * Set before the accept coroutine starts and cleared in its finally block, so it stays true
     * for the whole server call.
     */
    private var rideAcceptProcessing = false
    /**
     * Set by rejectRide and cleared at the end of its coroutine; acceptRide reads it to refuse a
     * ride that is being rejected.
     */
    private var rejectProcessing = false


    /**
     * A second call while an accept is running returns without feedback, but a call during a
     * reject shows ERROR_RIDE_CANCELED.
     */
    fun acceptRide() {
        Log.d(LOG_TAG, "acceptRide: rejectProcessing:$rejectProcessing ")
        if (rejectProcessing) {
            view.showSaveResult(ParseRide.SaveResult.ERROR_RIDE_CANCELED)
            return
        }
        if (rideAcceptProcessing) return
        rideAcceptProcessing = true
        launch {
            val session = SessionManager.getInstance()
            // Accepting resets both in-a-row counters that incrementRideCounter raises.
            session.numberOfRejectedRideInSequence = 0
            session.numberOfExpiredRideInSequence = 0
            try {
                val rideManager = RideManager.getInstance()
                val saveResult = rideManager.acceptPendingRide()
                // On success the view gets the taximeter ride's id and service type, with CLASSIC
                // used when the type is null.
                if (saveResult == ParseRide.SaveResult.SUCCESS) {
                    runOnMain {
                        view.onRideAccepted(
                            rideManager.taximeterRide?.id,
                            rideManager.taximeterRide?.serviceType ?: Service.ServiceType.CLASSIC
                        )
                    }
                } else {
                    // On any other result the current driver is reloaded before the result is
                    // shown.
                    DriverStore.ensureInstanceAsync().loadCurrent()
                    runOnMain { view.showSaveResult(saveResult) }
                }
            } catch (e: Exception) {
                Log.d(LOG_TAG, "acceptRide Exception")
                e.printStackTrace()
                runOnMain { view.showSaveResult(ParseRide.SaveResult.ERROR) }
            } finally {
                Log.d(LOG_TAG, "acceptRide processing is Finish ")
                SessionManager.getInstance().isOnViewLocal = false
                rideAcceptProcessing = false
            }
        }
    }

    /**
     * Asks for a reason only when config.showReasonOfCancel is true; otherwise, or when loading
     * the config throws, the view rejects with no reason.
     */
    fun checkCancelReason() {
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                runOnMain {
                    if (config.showReasonOfCancel) {
                        view.showRejectReasonDialog()
                    } else {
                        view.rejectRide(null, false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain { view.rejectRide(null, false) }
            }
        }
    }

    /**
     * Only ever shows the swipe button; nothing here hides it when the session flag is false.
     */
    fun updateButtons() {
        Log.d(LOG_TAG, "buttonConfig:")
        try {
            if (SessionManager.getInstance().isActiveSwipeButton) {
                view.showSwipeButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counters are left alone while a ride is in progress. reject true counts a rejection and
     * false an expiry, so two rejects and then an expiry leave rejected at 2 and expired at 1
     * until acceptRide resets both.
     */
    fun incrementRideCounter(reject: Boolean) {
        if (RideManager.isRideInProgress()) {
            return
        }
        val s = SessionManager.getInstance()
        if (reject) {
            s.numberOfRejectedRideInSequence = s.numberOfRejectedRideInSequence + 1
        } else {
            s.numberOfExpiredRideInSequence = s.numberOfExpiredRideInSequence + 1
        }
    }

    /**
     * Ignored while an accept or another reject is still running.
     */
    fun rejectRide(reason: String?, skipReject: Boolean = false) {
        Log.d(LOG_TAG, "rejectRide: rideAcceptProcessing:$rideAcceptProcessing ")
        if (rideAcceptProcessing || rejectProcessing) return
        rejectProcessing = true
        launch {
            RideManager.rejectRequest(reason, skipReject)
            runOnMain {
                view.dismissRequest()
            }
            Log.d(LOG_TAG, "rejectRide processing is Finish")
            rejectProcessing = false
            SessionManager.getInstance().isOnViewLocal = false
        }
        // Runs as soon as launch returns, so the event is tracked before the rejection itself has
        // finished.
        AnalyticsTracker.track(
            "ride_request",
            mapOf("status" to "rejected")
        )
    }

    /**
     * Sets isOnViewLocal before the coroutine starts; acceptRide and rejectRide set it back to
     * false.
     */
    fun setupRideRequest(geoCoder: Geocoder) {
        Log.d(LOG_TAG, "setupRideRequest: ")
        SessionManager.getInstance().isOnViewLocal = true
        launch {
            try {
                val rideManager = RideManager.getInstance()

                // Bloco: MULTIPLAS PARADAS
                rideManager.lastRide?.isOnView = true
                // A multiple ride shows its related ride count, which is null when relatedRides is
                // null; otherwise an existing taximeter ride shows a second-ride notice.
                if (rideManager.lastRide?.isMultipleRide == true) {
                    val rideQuantity = rideManager.lastRide?.relatedRides?.size
                    runOnMain { view.showMultipleRideCount(rideQuantity) }
                } else if (rideManager.taximeterRide != null) {
                    runOnMain { view.showSecondRideNotice() }
                }

                // Bloco: DETALHES DA CORRIDA
                val ride = rideManager.lastRide
                // Without a lastRide nothing else is set up and the request is dismissed.
                if (ride == null) {
                    runOnMain { view.dismissRequest() }
                    return@launch
                }
                val config = AppConfigManager.getConfigOrLoad()
                // The accept countdown starts with config.timeAccept before the slower address and
                // route lookups below.
                runOnMain { view.startAlert(config.timeAccept) }

                // Bloco: DETALHES DA PARADA
                // Endereços ausentes são preenchidos pelo geocoder reverso
                if (ride.addressOriginText == "null" || ride.addressOriginText.isEmpty()) {
                    // The literal text "null" counts as missing too. The first Geocoder match
                    // gives thoroughfare and subLocality joined by a comma, e.g. "Main St,
                    // Downtown"; no match gives ", " and an IOException gives UNDEFINED_ADDRESS.
                    try {
                        val origin = geoCoder.getFromLocation(
                            ride.addressOriginPoint.latitude,
                            ride.addressOriginPoint.longitude, 1
                        )
                        val strName = origin?.firstOrNull()?.thoroughfare ?: ""
                        val strBairro = origin?.firstOrNull()?.subLocality ?: ""
                        val formatted = "$strName, $strBairro"
                        ride.addressOriginText = formatted
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ride.addressOriginText = UNDEFINED_ADDRESS
                    }
                }
                if (ride.addressDestinationText == "null" || ride.addressDestinationText.isEmpty()) {
                    // Same lookup for the destination, skipped when destinationPoint is null, in
                    // which case the text stays empty.
                    try {
                        val dest = ride.destinationPoint
                        if (dest != null) {
                            val destination = geoCoder.getFromLocation(
                                dest.latitude, dest.longitude, 1
                            )
                            val destName = destination?.firstOrNull()?.thoroughfare ?: ""
                            val estaca = destination?.firstOrNull()?.subLocality ?: ""
                            val formatted = "$destName, $estaca"
                            ride.addressDestinationText = formatted
                        }
                    } catch (e: IOException) {
                        ride.addressDestinationText = UNDEFINED_ADDRESS
                    }
                }

                val hideData = AppConfigManager.getConfigOrLoad().hideTimeAndDistanceOrigin
                var destAddress: Address? = null
                var waypoints: List<Waypoint>? = null
                val showDestinationFirst = AppConfigManager.getConfigOrLoad().isExibirDestinoAntes
                val showEstimatedDistance = AppConfigManager.getConfigOrLoad().showEstimatedDistance
                // The destination is built only when the config asks for it and there is both a
                // point and non-blank text; otherwise destAddress and waypoints stay null.
                if (showDestinationFirst && ride.destinationPoint != null &&
                    !ride.addressDestinationText.isBlank()
                ) {
                    // Uses the stored estimatedArrivalTime when it is non-zero, otherwise the
                    // duration of a route from origin to destination, which is null when no route
                    // comes back.
                    val estimatedTime: Double? = if (ride.estimatedArrivalTime != 0L) {
                        ride.estimatedArrivalTime.toDouble()
                    } else {
                        val dest = ride.destinationPoint
                        if (dest == null) {
                            null
                        } else {
                            val point = ParseGeoPoint(dest.latitude, dest.longitude)
                            DirectionsApi.getProvider().getRoute(ride.addressOriginPoint, point)?.duration
                        }
                    }
                    // Distance is passed only when showEstimatedDistance is on and the estimate is
                    // positive; otherwise the view gets null.
                    destAddress = Address(
                        LatLng(ride.destinationPoint!!.latitude, ride.destinationPoint!!.longitude),
                        ride.addressDestinationText,
                        if (showEstimatedDistance && ride.rideDistanceEstimated > 0.0) ride.rideDistanceEstimated else null,
                        estimatedTime
                    )
                    waypoints = ride.waypoints
                }
                val origAddress = Address(ride.addressOriginPoint.toLatLng(), ride.addressOriginText)

                val displayConfig = AppConfigManager.getConfigOrLoad()
                runOnMain {
                    if (!displayConfig.isEsconderMetodoPagamento) {
                        view.showPaymentMethod(ride.paymentMethodObj)
                    }
                    if (displayConfig.isExibirPrecoAntes) {
                        // A blank estimated price is shown as -1.0.
                        view.showEstimatedPrice(
                            if (ride.rideEstimatedPrice.isBlank()) -1.0 else ride.rideEstimatedPrice.toDouble(),
                            ride.originalPrice
                        )
                    }
                    if (ride.dynamicPrice != null) {
                        view.showDynamicPrice(ride.dynamicPrice!!)
                    }
                    if (ride.totalAddedInAccelerateSearch > 0.0) {
                        view.showAcceleratedSearch()
                    }
                    if (SessionManager.getInstance().specificDestination == ride.id) {
                        view.showPreferenceRide()
                    }
                    // The cancel button appears when the config allows it or when another ride is
                    // already in progress.
                    if (displayConfig.isExibirCancelarNovaCorrida || rideManager.isRideInProgress()) {
                        view.showCancelButton()
                    }
                    if (displayConfig.showPromotionalCodeOnRequest && ride.promotionalCode != null) {
                        view.showPromotionalCode()
                    }
                    if (displayConfig.showPassengerName) {
                        view.showPassengerName(ride.clientName)
                    }
                    if (displayConfig.showNumberRidesRequestedByPassenger) {
                        view.showPassengerRideCount(ride.clientRideCount)
                    }
                    if (displayConfig.showPriceByKM && !ride.estimatedPrice.isBlank()) {
                        AnalyticsTracker.track("showPriceKM", mapOf("status" to "true"))
                        // The estimated price is divided by a currency factor for the estimated
                        // distance, not by the raw distance.
                        val pricePerKm = divideByFactor(ride.estimatedPrice.toDouble(), ride.rideDistanceEstimated)
                        view.showPricePerKm(pricePerKm)
                    }
                    if (ride.cashback != 0.0) {
                        view.showCashback(ride.cashback)
                    }
                }

                // Distância e tempo até a origem, a partir da localização atual
                if (rideManager.distanceToOrigin == null || rideManager.distanceToOrigin == 0.0) {
                    // Reached only when RideManager holds no distance to origin yet (null or 0.0),
                    // so a cached value is reused; the route is also skipped with no last location
                    // or when data is hidden.
                    val location = LocationManager2.getLastLocation()
                    if (location != null && !hideData) {
                        val point = ParseGeoPoint(location.latitude, location.longitude)
                        val route = DirectionsApi.getProvider().getRoute(point, ride.addressOriginPoint)
                        rideManager.distanceToOrigin = route?.distance
                        rideManager.timeToOrigin = route?.duration
                    }
                }
                // Stored as 0.0 when no distance is known.
                ride.distanceAccepted = rideManager.distanceToOrigin ?: 0.0
                // When hideData is set the origin address gets no distance or time from
                // RideManager.
                if (!hideData) {
                    origAddress.distance = rideManager.distanceToOrigin
                    origAddress.time = rideManager.timeToOrigin
                }
                runOnMain {
                    view.showRouteDetails(
                        origAddress,
                        destAddress,
                        waypoints,
                        rideManager.timeToOrigin,
                        hideData
                    )
                    val serviceName = ride.serviceName
                    if (serviceName != null) {
                        view.showServiceName(serviceName)
                    }
                    view.showClientRating(ride.clientRating)
                }
            } catch (e: Exception) {
                // Any exception in the setup shows a generic error instead of partial details.
                runOnMain { view.showError() }
                e.printStackTrace()
            }
        }
    }

    /**
     * Divides by CurrencyFormatter.factorFor(divisor), using 1.0 when the factor is 0.0 so no
     * division by zero happens; value 30 with factor 12 gives 2.5, and with factor 0.0 gives 30.
     */
    private fun divideByFactor(value: Double, divisor: Double): Double {
        val factor = CurrencyFormatter.factorFor(divisor)
        return value / (if (factor == 0.0) 1.0 else factor)
    }

    companion object {
        private const val LOG_TAG = "RideRequestPresenter"
        /**
         * Written into the ride's address text when reverse geocoding throws an IOException.
         */
        const val UNDEFINED_ADDRESS = "Endereço indefinido"
    }
}
