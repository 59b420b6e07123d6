package com.quaderio.ui.taximeter

/** The destination could not be saved or estimated. */
class ShowAddressErrorAction(private val presenter: TaximeterPresenter) : () -> Unit {
    override fun invoke() = presenter.view.showDestinyError()
}
