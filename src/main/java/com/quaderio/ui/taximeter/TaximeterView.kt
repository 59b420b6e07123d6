/*
 * Declares what the taximeter presenter can ask of its screen: dialogs, ride-state UI, the
 * destination line, navigation and payment info. The implementing screen supplies the abstract
 * members. The defaults at the end forward other names onto those members, so they need no
 * implementation of their own.
 */
package com.quaderio.ui.taximeter

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.quaderio.R
import com.quaderio.core.RideManager

/**
 * The taximeter screen as its presenter sees it. simpleButton tells the plain ride button from the
 * slider; the last group gives the helper classes' names for the same screens.
 */
interface TaximeterView {
    /**
     * The return type is Context?, so callers must handle null.
     */
    fun getContext(): Context?
    fun showMessage(messageCode: Int, simpleButton: Boolean)
    fun showOfflineDialog(simpleButton: Boolean)
    fun showInfoDialog()
    fun dismissPaymentInfo()
    fun showGenericError()
    fun showRideStartDialog(driverServices: List<String>, forceClientInfo: Boolean, isQrCodeRide: Boolean, showCPFOffilineRide: Boolean, companiesNames: List<String>)
    fun showQrDialog(rideId: String, simpleButton: Boolean, showAddWaypointButton: Boolean)
    fun showAddStopDialog()
    fun showPendingDialog(simpleButton: Boolean)
    fun closeQrAndShowRide(simpleButton: Boolean, showAddWaypointButton: Boolean)
    fun showDestinyError()
    fun showCancelConfirmation()
    fun setupSlideAction(simpleButton: Boolean)
    fun showWaypointConfirmDialog()
    fun showWaypointFormDialog()
    /**
     * The destination actions call this with an empty price when no offline estimate is at hand.
     * showRideDestination goes to showDestinyAddress instead.
     */
    fun updateDestiny(address: String, price: String)
    fun openNavigation(destiny: LatLng, gpsAppPackage: String?)
    fun setRideInProgressUi(simpleButton: Boolean, showAddWaypointButton: Boolean)
    fun showPaymentInfo(ridePaymentInfo: RideManager.PaymentDetails)
    fun showDestinyAddress(address: String, price: String)
    fun showQrButton()
    fun showDestinyPrompt()

    fun showErrorMessage(error: Int, simpleButton: Boolean) = showMessage(error, simpleButton)
    /**
     * Reuses showMessage with the fixed max-balance string rather than a code from the caller.
     */
    fun showMaxBalanceError(simpleButton: Boolean) = showMessage(R.string.ride_error_max_balance, simpleButton)
    /**
     * applyTaximeterSettings, updateButtons and fetchRideEstimate all end in setRideInProgressUi
     * with the same two flags.
     */
    fun applyTaximeterSettings(simpleButton: Boolean, showAddWaypointButton: Boolean) = setRideInProgressUi(simpleButton, showAddWaypointButton)
    fun updateButtons(simpleButton: Boolean, showAddWaypointButton: Boolean) = setRideInProgressUi(simpleButton, showAddWaypointButton)
    fun fetchRideEstimate(rideId: String, simpleButton: Boolean, showAddWaypointButton: Boolean) = setRideInProgressUi(simpleButton, showAddWaypointButton)
    fun showRideDestination(address: String, price: String) = showDestinyAddress(address, price)
    /**
     * Resetting only dismisses the payment info.
     */
    fun resetTaximeterView() = dismissPaymentInfo()
}
