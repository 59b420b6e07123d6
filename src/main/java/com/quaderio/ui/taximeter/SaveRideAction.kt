package com.quaderio.ui.taximeter

import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.utils.CurrencyFormatter

/** The destination saved on the running ride, shown with its offline estimate. */
class SaveRideAction(private val presenter: TaximeterPresenter, private val place: Place, private val ride: ParseRide) : () -> Unit {
    override fun invoke() = presenter.view.updateDestiny(
        place.primaryText,
        ride.estimatedPriceOffline?.let { CurrencyFormatter.format(it, SessionManager.getInstance().countryConfig.currency) } ?: ""
    )
}
