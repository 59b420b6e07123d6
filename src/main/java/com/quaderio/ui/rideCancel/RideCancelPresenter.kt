package com.quaderio.ui.rideCancel

import app.ui.BasePresenter
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.utils.runOnMain
import kotlinx.coroutines.launch

/**
 * The driver's cancel of the ride in progress: the justification page of the server asks for the
 * reason and saves it on the ride, then the ride is saved as canceled by the driver.
 */
class RideCancelPresenter(private val view: RideCancelView) : BasePresenter() {

    fun onViewReady() {
        val rideId = RideManager.getTaximeterRide()?.id ?: return
        view.showJustificationPage(ParseUser.getCurrentUser()?.sessionToken ?: "", rideId)
    }

    // The page calls it from a WebView thread, the button from the main thread
    fun cancelRide() {
        launch {
            runOnMain { view.showLoading() }
            val rideId = RideManager.getTaximeterRide()?.id
            val result = try {
                RideManager.cancelRide()
            } catch (e: Exception) {
                e.printStackTrace()
                ParseRide.SaveResult.ERROR
            }
            runOnMain {
                if (result == ParseRide.SaveResult.SUCCESS) {
                    rideId?.let { view.broadcastCanceledByDriver(it) }
                    view.showCanceledToast()
                    view.onCancelSuccess()
                } else {
                    view.hideLoading()
                    view.showMessageResource(R.string.dialog_error_cancel_ride_message)
                }
            }
        }
    }
}
