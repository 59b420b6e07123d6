/*
 * Counts down the boarding time in one-second ticks and shows the minutes and seconds left. When
 * it finishes, it hands the reset to TimerResetAction through ViewUtils.ifAttached, but only if
 * the fragment still has a context.
 */
package com.quaderio.ui.rideinprogress

import android.os.CountDownTimer
import com.quaderio.utils.ViewUtils
import app.ui.binding.RideInProgressBinding
import java.util.concurrent.TimeUnit

internal class RideCountdownTimer(
    time: Long,
    private val binding: RideInProgressBinding,
    private val fragment: RideInProgressFragment
): CountDownTimer(time, 1000L) {
    override fun onFinish() {
        val context = fragment.context
        if (context != null) {
            ViewUtils.ifAttached(context, TimerResetAction(fragment, binding))
        }
    }

    override fun onTick(time: Long) {
        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as 2:05.
        binding.timeBoardingChronometer.setText(String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(time).toInt(),
            (TimeUnit.MILLISECONDS.toSeconds(time) % 60).toInt()
        ))
    }

}
