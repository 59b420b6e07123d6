package com.quaderio.ui.taximeter

import com.quaderio.data.Place

/** A destination chosen before the start: shown without a price, which needs the ride. */
class SetDestinationAction(private val presenter: TaximeterPresenter, private val place: Place) : () -> Unit {
    override fun invoke() = presenter.view.updateDestiny(place.primaryText, "")
}
