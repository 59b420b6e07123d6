/*
 * Turns a ride response's action code and the driver's last known status into view calls, and
 * loads driver and config data in the background for two driver actions. updateRideCalled runs
 * synchronously and picks map resets, navigation, calls and the cancel button's visibility.
 * toggleStatus and syncTimeInfo do their work on the IO dispatcher and send every view update back
 * through runOnMain. Failures in toggleStatus end in toggleStatusFailed, while failures in
 * syncTimeInfo are only printed.
 */
package com.quaderio.ui.home

import android.util.Log
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.SessionManager
import com.quaderio.utils.runOnMain
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomePresenter {
    /**
     * Branches are tested in order and the first match wins. Branches that return skip the
     * cancel-button check at the end; actions 100, 0, 5, and 1 with an available driver fall
     * through to it. For example, action 0 with an available driver whose ride is not calling
     * changes nothing in its branch, then the final check hides the cancel button because the
     * action is 0.
     */
    fun updateRideCalled(
        lastKnownStatus: Int,
        mRide: Ride,
        rideResponse: RideResponse
    ) {
        if (rideResponse.getAction() == 100) {
            getViewOf(this).navigateToPassengerOptions()
        } else if (rideResponse.getAction() == -1
            && lastKnownStatus == DriverStatus.DRIVER_STATUS_AVAILABLE
        ) {
            if (mRide!!.status == Ride.STATUS_CALLING_DRIVER) {
                getViewOf(this).resetAndMoveMapToDriverLocation()
            }
            return
        } else if (rideResponse.getAction() == 0) {
            if (lastKnownStatus != DriverStatus.DRIVER_STATUS_AVAILABLE) {
                getViewOf(this).resetAndMoveMapToDriverLocation()
            } else {
                if (mRide!!.status == Ride.STATUS_CALLING_DRIVER) {
                    getViewOf(this).resetAndMoveMapToDriverLocation()
                }
            }
        } else if (rideResponse.getAction() == 1
            && lastKnownStatus == DriverStatus.DRIVER_STATUS_AVAILABLE
        ) {
            if (!mRide!!.hasReview) {
                getViewOf(this).reinitializeMapToFixDriverLocation()
                phpRequest!!.getRidePayment(mRide!!.id)
            } else {
                getViewOf(this).resetAndMoveMapToDriverLocation()
                getViewOf(this).resumeQueuePopup()
            }
        } else if (rideResponse.getAction() == 5) {
            getViewOf(this).changeRideOption()
        } else {
            // Actions -1 and 1 reach this branch only when the driver is not available; codes such
            // as 3, 4 and 6 also land here. If this guard fails, nothing on the view changes.
            if (mRide!!.status == Ride.STATUS_CALLING_DRIVER && lastKnownStatus != DriverStatus.DRIVER_STATUS_AVAILABLE && !mRide!!.hasReview) {
                if (rideResponse.getAction() == 3 || rideResponse.getAction() == 4) {
                    getViewOf(this).dialCustomer(mRide!!.customerPhone)
                } else if (rideResponse.getAction() == 6) {
                    if (mRide!!.vehicle != null) {
                        getViewOf(this).openCall(mRide!!.vehicle!!.phone)
                    }
                    // Action 6 returns here, so the cancel button's visibility is left as it was.
                    return
                }
                // Action 0 never gets this far, so this mainly rules out -1 and 1. For example,
                // action 3 whose error is neither out of range nor stale, for a card-owning
                // customer, dials the customer and then shows the cancel button.
                if (rideResponse.getAction() != -1 &&
                    rideResponse.getAction() != 0 &&
                    rideResponse.getAction() != 1 &&
                    isOutOfRange(rideResponse.getError()) == false &&
                    isDriverTimeStale(rideResponse.getError()) == false &&
                    mRide!!.isCustomerCardOwner == true
                ) {
                    getViewOf(this).showCancelRideButton()
                } else {
                    getViewOf(this).hideCancelRideButton()
                }
            }
            return
        }
        // The button is hidden unless the driver was on a ride, and for action 0 it is hidden in
        // every case.
        if (lastKnownStatus != DriverStatus.DRIVER_STATUS_ON_RIDE || rideResponse.getAction() == 0) {
            getViewOf(this).hideCancelRideButton()
        }
    }


    fun toggleStatus() {
        val context = getViewOf(this).context
        val isGPSAvailable = GPSUtils.isGPSAvailable(
            GPSUtils.getInstance(context)
        )
        // Fails before loading starts, so no background work or spinner is created.
        if (!isGPSAvailable) {
            getViewOf(this).toggleStatusFailed("GPS is not available", DriverResponse())
            return
        }
        getViewOf(this).startLoading()
        // Shared with the error path so the failure view knows whether to show GPS time info
        var showGPSTimeInfo = false;
        GlobalScope.launch(Dispatchers.IO) {

            try {
                // The config is read first, so a later failure in this block reports the loaded
                // flag; if loading the config itself throws, the flag stays false.
                showGPSTimeInfo = AppConfigManager.getConfigOrLoad().showGPSTimeInfo

                val driver = DriverStore.ensureInstanceAsync()
                // The driver is refreshed before isBusy and the calling fields are read below, so
                // those checks see server state.
                driver.refreshFromServerAsync()
                val sessionManager = SessionManager.getInstance()
                sessionManager.numberOfRejectedRideInSequence = 0
                sessionManager.numberOfExpiredRideInSequence = 0

                runOnMain {
                    // A busy driver gets a fixed failure message and location updates are not
                    // started.
                    if (!driver.isBusy) {
                        LocationManager2.getInstance().startUpdate()

                        // A calling id sends the view into the called-up state; this path does not
                        // call toggleStatusSuccess.
                        if (driver.calling_uid != null && driver.calling_uid != null) {
                            getViewOf(this@HomePresenter).setBookingId(
                                driver.calling_uid!!,
                                driver.calling_driver_id
                            )
                            getViewOf(this@HomePresenter).onDriverCalledUp()
                            getViewOf(this@HomePresenter).hideDriverInfoLayout()
                        } else {
                            getViewOf(this@HomePresenter).onDriverWentDown()
                            getViewOf(this@HomePresenter).displayDriverInfoLayout()
                            if (driver.driverMessage != null) run {
                                val message = driver.driverMessage
                                getViewOf(this@HomePresenter).displayDriverMessage(message)
                            }
                            getViewOf(this@HomePresenter).showSyncTimeInfo(showGPSTimeInfo)
                            getViewOf(this@HomePresenter).toggleStatusSuccess()
                        }
                    } else {
                        val errorMsg = "The driver is busy"
                        getViewOf(this@HomePresenter).toggleStatusFailed(
                            errorMsg,
                            DriverResponse()
                        )
                    }
                }
            } catch (e: Exception) {
                // e.message can be null, and it is passed on unchanged to the failure view.
                Log.d("HomePresenter", "toggleStatus: Exception:" + e.message)
                e.printStackTrace()
                runOnMain {
                    getViewOf(this@HomePresenter).toggleStatusFailed(
                        e.message,
                        DriverResponse(),
                        showGPSTimeInfo
                    )
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun syncTimeInfo(locationInfo: LocationManager2.LocationInfo) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val showGPSInfo = AppConfigManager.getConfigOrLoad().showGPSTimeInfo
                // When the config turns the info off, the view is never touched.
                if (!showGPSInfo){
                    return@launch
                }
                // Date.time gives milliseconds since the epoch; it is passed to the view with the
                // driver store's localTime, unchanged.
                val gpsTime: Long = locationInfo.createdDate.time
                val localTime: Long = DriverStore.ensureInstanceAsync().localTime
                runOnMain {
                    getViewOf(this@HomePresenter).updateTimeInfo(gpsTime, localTime)
                }
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

}
