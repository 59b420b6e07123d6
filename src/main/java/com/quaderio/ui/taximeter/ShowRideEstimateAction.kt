/*
 * Built with a ride, the app config and two flags, and invoked as a plain function to push the
 * ride's estimate into the presenter's view. The showAddWaypointOnTaximeter setting reaches the
 * view on both paths.
 */
package com.quaderio.ui.taximeter

import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.data.ParseRide
import com.quaderio.utils.CurrencyFormatter

class ShowRideEstimateAction(
    private val rideRunning: Boolean,
    private val presenter: TaximeterPresenter,
    private val ride: ParseRide,
    private val simpleButton: Boolean,
    private val appConfig: AppConfig
) : () -> Unit {

    /**
     * A running ride has its estimate fetched by id; otherwise the stored offline price is shown
     * in the session's currency.
     */
    override fun invoke() {
        if (rideRunning) {
            presenter.view.fetchRideEstimate(
                ride.id,
                simpleButton,
                appConfig.showAddWaypointOnTaximeter
            )
        } else {
            presenter.view.showRideDestination(
                ride.addressDestinationText,
                CurrencyFormatter.format(ride.estimatedPriceOffline ?: 0.0, SessionManager.getInstance().countryConfig.currency)
            )
            presenter.view.updateButtons(
                simpleButton,
                appConfig.showAddWaypointOnTaximeter
            )
        }
    }
}
