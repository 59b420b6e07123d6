package com.quaderio.core

import android.os.Handler
import android.util.Log
import androidx.annotation.WorkerThread
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.logging.LoggingManager
import kotlinx.coroutines.sync.Mutex

object RideManager {

    const val TAG = "RideManager"
    const val CURRENT_RIDE_KEY = "currentRide"
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private const val NEXT_RIDES_CACHE_KEY = "NEXT_RIDES_KEY"
    private const val PARSE_OBJECT_ID = "UFq2OCmG6P"

    private var currentRide: ParseRide? = null

    var currentRide2: ParseRide? = null
    private var handler: Handler? = null
    private var cachedAmount: Double? = null
    private var cachedValue: Double? = null
    private val mutex = Mutex()
    private var nextRides = arrayListOf<ParseRide>()
    private var routePoints = arrayListOf<LatLng>()
    const val MAX_BALANCE_MESSAGE ="Max balance reached for driver"
    private var counter = 0

    private suspend fun saveRideEnd() {
        Log.d(TAG, "saveTimeAndDistance: ")
        val ride = currentRide2 ?: return

        val points = AppRoomDatabase
            .get()
            .trackDAO()
            .getTrackRouteByRaceId(ride.id, "track2")

        // With no "track2" points the ride keeps no distance, end point or address and is not
        // saved.
        if (!points.isNotEmpty()) {
            LoggingManager.getLog().log(TAG, "saveDurationAndDistance: points.isNotEmpty ")
            return
        }

        ride.setRideDistance(calculateDistance(points))


        val lastKnownLocation = LocationManager2.lastLocation
        if (lastKnownLocation != null) {
            ride.setEndPoint(
                    lastKnownLocation.latitude,
                    lastKnownLocation.longitude
            )
        } else {
            // Falls back to the driver store location when no last location is known.
            val driverStore = DriverStore.ensureInstanceAsync()
            ride.setEndPoint(
                    driverStore.location.latitude,
                    driverStore.location.longitude
            )
        }

        ride.endPointAddressText = LocationManager2.lastAddress

        // The request is expired before the ride is saved; if that fails the ride is not saved and
        // the caller gets an exception.
        if (expireRequest(false) != ParseRide.SaveResult.SUCCESS) {
            throw Exception("Track save fail")
        }

        val resultSave = ride.save()

        if (resultSave != ParseRide.SaveResult.SUCCESS) {
            throw Exception("Ride save fail")
        }
    }

    private suspend fun evaluateSkipRide(
        requestId: String,
        forceRide: Boolean,
        isInPointStart: Boolean,
        distanceRequest: Double
    ): SkipResult = try {
        // Branches are checked in order and the first match wins, so moving one changes which
        // status is reported for a request.
        when {
            // 278 is the version code of this build
            SessionManager.requireInstance().updateBlockIntensity == "force" &&
                    SessionManager.requireInstance().newerVersionCode > 278 -> {
                Log.d(TAG, "skipRide: App version in old!")
                SkipResult(true, DriverLog.Status.APP_VERSION_OLD)
            }

            currentRide2?.isTaximeter == true -> {
                Log.d(TAG, "skipRide: Taximeter on!")
                SkipResult(true, DriverLog.Status.TAXIMETER_IN_PROGRESS)
            }

            currentRide != null -> {
                Log.d(TAG, "skipRide: Other request in progress!")
                SkipResult(true, DriverLog.Status.REQUEST_IN_PROGRESS)
            }

            currentRide?.id == requestId -> {
                Log.d(TAG, "skipRide: Current Request is equals the new request")
                SkipResult(true, DriverLog.Status.REQUEST_IS_EQUALS)
            }

            currentRide2?.id == requestId || nextRides.find { it.id == requestId } != null -> {
                Log.d(TAG, "skipRide: Current ride is equals the new request or is in next Races")
                SkipResult(true, DriverLog.Status.RIDE_EQUALS_CURRENT)
            }

            // A forced ride still loses to every check above (forced app update, taximeter, a
            // request in progress, a duplicate id), but skips the second-ride, offline, distance
            // and waypoint checks below.
            forceRide -> {
                Log.d(TAG, "skipRide: Force Ride!")
                SkipResult(false, DriverLog.Status.NONE)
            }

            currentRide2?.id != null && !AppPreferences.getConfig().secondRaceIsAllowed -> {
                Log.d(TAG, "skipRide: ride in progress and the second ride is not allowed")
                SkipResult(true, DriverLog.Status.SECOND_RIDE_NOT_AVAILABLE)
            }

            // A second ride is only accepted once the current one has moved past NewRequest and
            // WaitingClient.
            currentRide2?.id != null && AppPreferences.getConfig().secondRaceIsAllowed && (currentRide2?.status is ParseRide.Status.NewRequest ||
                    currentRide2?.status is ParseRide.Status.WaitingClient) -> {
                Log.d(TAG, "skipRide: ride in progress and the second ride is allowed , but status not allowed")
                SkipResult(
                    true,
                    DriverLog.Status.SECOND_RIDE_INVALID
                )
            }

            // One queued next ride is enough to reject further requests.
            nextRides.size == 1 -> {
                SkipResult(true, DriverLog.Status.HAS_SECOND_RIDE)
            }

            DriverStore.ensureInstanceAsync().status is DriverStore.DriverStatus.StatusOffline -> {
                SkipResult(true, DriverLog.Status.STATUS_DRIVER_INVALID)
            }

            !isInPointStart -> {
                SkipResult(true, DriverLog.Status.ARRIVED_DISTANT)
            }

            DriverLogRepository.getLogger()
                .checkWaypoint(requestId, distanceRequest) -> SkipResult(
                true,
                DriverLog.Status.RIDE_WAS_REJECTED
            )

            else -> {
                SkipResult(false, DriverLog.Status.NONE)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        SkipResult(true, DriverLog.Status.EXCEPTION)
    }

    @WorkerThread
    private suspend fun changeRidesStatus(
        rides: List<ParseRide>,
        status: ParseRide.Status
    ) {
        val size = rides.size
        Log.d(TAG, "changeMultiRideStatus status:$status size:$size")
        val localRides = arrayListOf<SessionManager.RideLocal>()

        try {
            for (ride in rides) {
                ride.status = status

                // Cancelled and started rides also get a boarding distance from the "track1"
                // points, when there are any, and their request is expired.
                if (status.objectId == ParseRide.Status.CanceledByDriver().objectId ||
                    (status.objectId == ParseRide.Status.Started().objectId)
                ) {
                    val track = AppRoomDatabase
                        .get()
                        .trackDAO()
                        .getTrackRouteByRaceId(ride.id, "track1")
                    if (track.isNotEmpty()) {
                        ride.boardindDistance = calculateDistance(track)
                    }

                    ride.save()
                    Log.d(TAG, "changeMultiRideStatus save track log ride:${ride.id}")

                    expireRequest(requestId = ride.id)

                    // A cancelled ride is logged but left out of localRides, so it drops out of
                    // the session's next rides.
                    if (status.objectId == ParseRide.Status.CanceledByDriver().objectId) {
                        DriverLogRepository.getLogger().onNewRideStatus(
                            status = DriverLog.Status.CANCELED_BY_DRIVER,
                            rideId = ride.id
                        )
                    } else {
                        localRides.add(
                            SessionManager.RideLocal(
                                ride.id,
                                ride.status.objectId, true
                            )
                        )
                    }
                    // Skips the generic save below, since this ride was already saved.
                    continue
                }

                Log.d(TAG, "changeMultiRideStatus saveRide")
                // Local statuses are only recorded in the session, never saved to the ride.
                if (!status.isLocal) {
                    ride.save()
                }
                localRides.add(SessionManager.RideLocal(ride.id, ride.status.objectId, true))
            }

            // Runs only if every ride got through; after an exception the session list stays as it
            // was, even for rides already saved.
            SessionManager.requireInstance().replaceNextRides(localRides)
        } catch (ex: Exception) {
            Log.d(TAG, "changeMultiRideStatus ERROR message:${ex.message}")
            ex.printStackTrace()
        }
    }
}
