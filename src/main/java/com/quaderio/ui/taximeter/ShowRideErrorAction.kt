/*
 * Maps a ride error to a message on the presenter's view, passing the simpleButton flag into every
 * branch. The when branches are tried in order: ParseException codes first, then exact message
 * strings. Anything unmatched gets the generic ride_error_2 message. The stack trace is printed
 * after whichever message is shown.
 */
package com.quaderio.ui.taximeter

import com.quaderio.R
import com.parse.ParseException

class ShowRideErrorAction(
    private val error: Exception,
    private val presenter: TaximeterPresenter,
    private val simpleButton: Boolean
) : () -> Unit {
    override fun invoke() {

        when {
            error is ParseException && error.code == ParseException.CONNECTION_FAILED -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_1,
                    simpleButton = simpleButton
                )
            }
            // 653 is matched as a raw ParseException code; a ParseException with any other code
            // still falls through to the message checks below.
            error is ParseException && error.code == 653 -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_3,
                    simpleButton = simpleButton
                )
            }
            // Message matches are exact and case-sensitive, so a reworded message lands in the
            // generic else branch.
            error.message == "Max balance reached for driver" -> {
                presenter.view.showMaxBalanceError(
                        simpleButton = simpleButton
                )
            }
            error.message == "No credits" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_no_credits_left,
                    simpleButton = simpleButton
                )
            }
            error.message == "No address" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_no_address,
                    simpleButton = simpleButton
                )
            }
            error.message == "No client info" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_client_info,
                    simpleButton = simpleButton
                )
            }
            error.message == "Invalid client cpf" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_invalid_cpf,
                    simpleButton = simpleButton
                )
            }
            error.message == "Invalid client phone number" -> {
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_invalid_phone,
                    simpleButton = simpleButton
                )
            }
            else -> {
                // This branch is also reached when the message is null, since null matches none of
                // the string comparisons.
                presenter.view.showErrorMessage(
                    error = R.string.ride_error_2,
                    simpleButton = simpleButton
                )
            }
        }
        error.printStackTrace()
    }
}
