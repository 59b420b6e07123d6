/*
 * Applies a chosen destination Place to the current taximeter ride. With no current ride, the
 * place goes to SetDestinationAction through runOnMain and to the presenter. Otherwise the code
 * fills in a missing city, stores the destination and copies the offline price, distance and time
 * from RideManager.fetchRideData onto the ride. It then saves the ride and dispatches
 * SaveRideAction. Any exception outside the nested city lookup ends in ShowAddressErrorAction.
 */
package com.quaderio.ui.taximeter

import android.util.Log
import com.quaderio.core.DriverStore
import com.quaderio.core.RideManager
import com.quaderio.data.City
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.utils.runOnMain
import com.parse.ParseObject
import kotlinx.coroutines.CoroutineScope

class SetAddressInfoCoroutine(val place: Place, val presenter: TaximeterPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        Log.d("TaximeterPresenter", "setAddressInformation: description:${place.description}")
        try {
            val location = place.location
            val ride = RideManager.refreshCurrentRide().getTaximeterRide ()
            if (ride == null) {
                runOnMain(SetDestinationAction(presenter, place))
                presenter.applyDestination(place)
            } else {

                // City lookup failures are logged and swallowed, so the destination is still
                // saved, just without a city.
                if (ride.cityObject == null) {
                    try {
                        val currentDriver = DriverStore.ensureInstanceAsync()
                        // A blank driver city id resolves the city by coordinates, with 0.0 for a
                        // missing location; otherwise the driver's own city id is looked up.
                        val cId = if(currentDriver.cityId.isNullOrBlank()) City.getCityIdByLocation(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                        else City.getCityById(currentDriver.cityId ?: "", location?.latitude, location?.longitude)
                        cId?.let {
                            ride.cityObject = ParseObject.createWithoutData("Cidade", it)
                        }
                    } catch (e: Exception) {
                        Log.d("TaximeterPresenter", "setAddressInformation Exception: ${e.message}")
                        e.printStackTrace()
                    }
                }

                ride.estimatedDestiny = location
                ride.addressDestinationText = place.primaryText

                val hashMap: HashMap<*, *> = RideManager.fetchRideData()

                ride.estimatedPriceOffline = hashMap["finalPrice"].toString().toDouble()
                ride.estimatedDistanceOffline = hashMap["distance"].toString().toDouble()
                ride.estimatedTimeOffline = hashMap["time"].toString().toDouble()
                val result = ride.save()
                Log.d("TaximeterPresenter", "Result is saved = ${result == ParseRide.SaveResult.SUCCESS}")
                runOnMain(SaveRideAction(presenter, place, ride))
            }
        } catch (e: Exception) {
            Log.d("TaximeterPresenter", "setAddressInformation Exception: ${e.message}")
            e.printStackTrace()
            runOnMain(ShowAddressErrorAction(presenter))
        }
    }
}
