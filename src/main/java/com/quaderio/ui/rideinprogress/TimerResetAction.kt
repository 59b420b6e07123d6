/*
 * Runs when the boarding countdown ends: it tells the presenter if one is available, turns the
 * timer container's border white and shows 0:00.
 */
package com.quaderio.ui.rideinprogress

import android.content.Context
import androidx.core.content.ContextCompat
import com.quaderio.R
import app.ui.binding.RideInProgressBinding

internal class TimerResetAction(
    private val fragment: RideInProgressFragment,
    private val binding: RideInProgressBinding
): (Context) -> Unit {
    fun resetTimerDisplay(context: Context) {
        // The presenter may not be initialized yet; skip it in that case
        val presenter = try {
            fragment.presenter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // The display reset below still runs when no presenter is available.
        presenter?.onCountdownFinished()
        binding.timeBoardingContainer.setStrokeColor(ContextCompat.getColor(context, R.color.white))
        // Uses the same format as the countdown ticks, so the finished timer reads 0:00.
        binding.timeBoardingChronometer.setText(String.format(
            "%d:%02d",
            0, 0
        ))
    }

    override fun invoke(context: Context) {
        resetTimerDisplay(context)
    }
}
