/*
 * Toggles the driver between available and offline, keeping DriverStore.status, the server session
 * and the driver log in step. Each branch sets the status early and reverts it when a later step
 * fails. Failures surface only as thrown exceptions; the result is the logger when going offline
 * and Unit when going online.
 */
package com.quaderio.core

import android.util.Log
import com.quaderio.core.driverlog.DriverLogRepository
import com.parse.ParseGeoPoint

class ToggleStatusCoroutine {
    suspend operator fun invoke(): Any {
        Log.d("ParseDriver", "toggleStatus:")
        // Any status other than StatusAvailable is treated as offline, so the else branch brings
        // the driver online.
        return if (DriverStore.status is DriverStore.DriverStatus.StatusAvailable) {
            DriverStore.status = DriverStore.DriverStatus.StatusOffline()
            if (DriverStore.checkSessionAsync() == DriverStore.ResultCode.ERROR) {
                DriverStore.status = DriverStore.DriverStatus.StatusAvailable()
                throw Exception("save fail")
            } else {
                DriverLogRepository.getDriverLogger().run {
                    syncLogs().onSuccess {
                        // Leaves run with the logger, which becomes the result; a failed sync
                        // restores available and throws.
                        return@run this
                    }.onFailure {
                        DriverStore.status = DriverStore.DriverStatus.StatusAvailable()
                        throw Exception("onStartWorking fail!")
                    }
                }
            }
        } else {
            // Without a last known location, invoke throws before changing any state.
            val location = LocationManager2.getLastLocation()
            if (location != null) {
                val driverLogger = DriverLogRepository.getDriverLogger()
                driverLogger.run {
                    // A failed load throws without touching the status.
                    loadDriver().onFailure {
                        throw Exception("Driver log initialize fail!")
                    }.onSuccess {
                        DriverStore.status = DriverStore.DriverStatus.StatusAvailable()
                    }
                }
                DriverStore.location = ParseGeoPoint(
                    location.latitude,
                    location.longitude
                )
                // A session error or failed log clear puts the status back to offline before
                // throwing.
                if (DriverStore.checkSessionAsync() == DriverStore.ResultCode.ERROR) {
                    DriverStore.status = DriverStore.DriverStatus.StatusOffline()
                    throw Exception()
                } else {
                    driverLogger.run {
                        clearLog().onFailure {
                            DriverStore.status = DriverStore.DriverStatus.StatusOffline()
                            throw Exception("onStartWorking fail!")
                        }
                    }
                }
                Unit
            } else throw Exception("invalid location")
        }
    }
}
