package com.quaderio.ui.taximeter

import com.quaderio.R
import com.parse.ParseException

class ShowRideErrorAction(
    private val error: Exception,
    private val presenter: TaximeterPresenter,
    private val showAddWaypointOnTaximeter: Boolean
) : () -> Unit {
    override fun invoke() {

        // Branches are checked in order. ParseException codes come first, then exact message
        // matches. Any change in message wording falls through to the generic ride_error_2.
        when {
            error is ParseException && error.code == ParseException.CONNECTION_FAILED -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_1,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error is ParseException && error.code == 653 -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_3,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            // This is the only branch that uses a dedicated view method instead of a string
            // resource.
            error.message == "Max balance reached for driver" -> {
                presenter.view.showMaxBalanceError(
                        showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error.message == "No credits" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_no_credits_left,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error.message == "No address" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_no_address,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error.message == "No client info" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_client_info,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error.message == "Invalid client cpf" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_invalid_cpf,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            error.message == "Invalid client phone number" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_invalid_phone,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
            else -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_2,
                    showAddWaypointOnTaximeter = showAddWaypointOnTaximeter
                )
            }
        }
        // The stack trace is printed after the message is shown, whichever branch ran.
        error.printStackTrace()
    }
}
