/*
 * Re-fetches the current ride and, through runOnMain, either applies the configured taximeter
 * button settings when the fetched ride still carries the id given at construction, or resets the
 * taximeter view when the ids differ or any step throws.
 */
package com.quaderio.ui.taximeter

import com.quaderio.core.AppConfigManager
import com.quaderio.core.RideManager
import com.quaderio.utils.runOnMain
import kotlinx.coroutines.CoroutineScope

class RideRefreshCoroutine(private val rideId: String, private val presenter: TaximeterPresenter) :
        suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val showAddWaypointOnTaximeter = AppConfigManager.getConfigOrLoad().showAddWaypointOnTaximeter
            val simpleRideButton = AppConfigManager.getConfigOrLoad().simpleRideButton

            val ride = RideManager.refreshCurrentRide().getTaximeterRide()
            // A null ride never equals the non-null rideId, so having no current ride also resets
            // the view.
            if (rideId == ride?.id) {
                runOnMain {
                    presenter.view.applyTaximeterSettings(
                            simpleRideButton,
                            showAddWaypointOnTaximeter
                    )
                }
            } else {
                runOnMain { presenter.view.resetTaximeterView() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnMain { presenter.view.resetTaximeterView() }
        }
    }
}
