package com.quaderio.ui.ridedetail

import app.ui.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.data.ParseRide
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch

/**
 * The detail of one ride: its route, prices and parties. Rides opened from the history are only
 * shown; a ride in progress opened elsewhere also offers its cancel and the way back to it.
 */
class RideDetailPresenter(private val view: RideDetailView) : BasePresenter() {

    private var ride: ParseRide? = null

    fun loadRide(ride: ParseRide?, isFromHistory: Boolean, isOfflineRide: Boolean) {
        ride ?: return
        launch {
            try {
                // The rows of the lists carry their service and client; a ride named by its id carries nothing.
                ride.ride.fetchIfNeeded<ParseObject>()
                ride.service?.fetchIfNeeded<ParseObject>()
                ride.client?.fetchIfNeeded<ParseObject>()
                val rating = if (isOfflineRide) null else ParseQuery.getQuery<ParseObject>("AvaliacaoCorrida")
                    .whereEqualTo("corrida", ride.ride).find().firstOrNull()?.getNumber("avaliacao_passageiro_mototaxista")?.toFloat()
                ViewUtils.runOnMain { show(ride, rating, isFromHistory) }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showRouteError() }
            }
        }
    }

    fun loadRideById(id: String, isFromHistory: Boolean, isOfflineRide: Boolean) {
        launch {
            val ride = if (isOfflineRide) ParseRide.getTaximeter(id) else ParseRide.get(id)
            if (ride == null) ViewUtils.runOnMain { view.showRouteError() } else loadRide(ride, isFromHistory, isOfflineRide)
        }
    }

    private fun show(ride: ParseRide, rating: Float?, isFromHistory: Boolean) {
        this.ride = ride
        val row = ride.ride
        val clientInfo = ride.clientInfo
        view.showRideInfo(
            ride.id, ride.paymentValue, ride.status, ride.graphTime, ride.serviceName,
            !ride.promotionalCode.isNullOrEmpty(), if (ride.isTaximeter && ride.paymentMethod == null) null else ride.paymentMethodText,
            ride.rideDistanceEstimated, ride.estimatedArrivalTime * 1000, rating, ride.orderDetails,
            ride.cashback, row.getDouble("desconto"), ride.estimatedPrice, ride.waypoints?.size ?: 0,
            clientInfo.optString("name").ifEmpty { null }, clientInfo.optString("phone").ifEmpty { null }, ride.clientName
        )
        ride.clientName?.let { view.showClientName(it) }
        view.showRideNotes(row.getString("additionalNote") ?: "", row.getString("additionalDestinationNote") ?: "", ride.orderDetails != null)
        if (!isFromHistory && ride.isInProgress) {
            view.showCancelRideButton()
            view.showReturnToRideButton()
        }
        showRoute()
    }

    /** The addresses show at once; the markers need the map, which may load after the ride. */
    private fun showRoute() {
        val ride = ride ?: return
        if (!ride.ride.has("origemGeoPoint")) return view.showRouteError()
        val origin = ride.addressOriginPoint
        view.showRoute(
            LatLng(origin.latitude, origin.longitude), ride.destinationPoint, ride.addressOriginText,
            ride.addressDestinationText.ifEmpty { null }, ride.waypoints
        )
    }

    fun onMapLoaded() = showRoute()

    /** Shows the ride's order (a delivery's details). */
    fun showOrderDetails() {
        ride?.orderDetails?.let { view.showOrder(it) }
    }

    /** The main screen takes the driver back to the ride in progress. */
    fun returnToRide() = view.returnToMain()
}
