/*
 * Writes one status message to both the next-action button and the ride-in-progress text view,
 * choosing the message by the boolean given at construction.
 */
package com.quaderio.ui.rideinprogress

import android.content.Context
import com.quaderio.R

internal class StatusTextApplier(
    private val choice: Boolean,
    private val fragment: RideInProgressFragment
): (Context) -> Unit {
    fun applyStatusText(context: Context) {
        val str: String
        // True selects the error message for finishing the ride; false selects the debt
        // confirmation text.
        if (choice) {
            str = context.getString(R.string.error_finishing_ride)
        } else {
            str = context.getString(R.string.ride_in_progress_debt_confirmation)
        }
        this.fragment.requireBinding.btnRideInProgressNextAction.text = str
        this.fragment.requireBinding.rideInProgressBtText.setText(str)
    }

    override fun invoke(context: Context) {
        applyStatusText(context)
    }
}
