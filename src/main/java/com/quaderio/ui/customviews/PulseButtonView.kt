/*
 * Button view whose two background layers keep growing and fading while it is in the pulsing
 * state. setIdle and setPulsing both go through setState, which stores the state. updateState then
 * switches the button tint and starts or cancels a repeating PulseRunnable on a main-looper
 * Handler. Detaching removes any pending cycle, and attaching restarts the loop if the state is
 * still pulsing. The layout takes every touch for itself, so its children never receive touches
 * directly.
 */
package com.quaderio.ui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quaderio.R
import app.ui.binding.PulseButtonBinding

class PulseButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PulseButtonBinding =
        PulseButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the main looper so that each reposted cycle, and the animations it starts, run on the
     * UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var pulseRunnable = PulseRunnable()

    /**
     * Starts idle, so the updateState call in init applies the gray tint and starts no loop.
     */
    private var state: PulseState = PulseState.IdleState

    init {
        setLayout(attrs)
        updateState()
    }

    private fun updateState() {
        refreshDrawableState()

        when (state) {
            PulseState.IdleState -> stopPulse()
            PulseState.PulsingState -> startPulse()
        }
    }

    private fun setLayout(attributeSet: AttributeSet?) {
        // With a null AttributeSet, neither the gradient background nor the content description
        // copy is applied.
        attributeSet?.let { attrs ->
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.PulseButtonView)
            setBackgroundResource(R.drawable.gradient_pulse)
            // the word given where the view is placed
            binding.pulseButton.contentDescription = contentDescription
            typedArray.recycle()
        }
    }

    private fun setState(state: PulseState) {
        this.state = state
        updateState()
    }

    private fun startPulse() {
        binding.pulseButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.yellow_500))
        // Removing pending runs first means that repeated setPulsing calls never stack up parallel
        // loops; run() then starts one cycle at once and reposts itself.
        handler.removeCallbacks(pulseRunnable)
        pulseRunnable.run()
    }

    private fun stopPulse() {
        binding.pulseButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_200))
        // Cancels only the next cycle; animations already running still finish, and their end
        // actions reset the layers.
        handler.removeCallbacks(pulseRunnable)
    }

    fun setIdle() {
        setState(PulseState.IdleState)
    }

    fun setPulsing() {
        setState(PulseState.PulsingState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pending cycle was removed on detach while the state stayed pulsing, so the loop is
        // started again here.
        if (state == PulseState.PulsingState) startPulse()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(pulseRunnable)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true sends every touch to this view's onTouchEvent, so the inner button never
        // gets touches directly.
        return true
    }

    private inner class PulseRunnable : Runnable {
        override fun run() {
            // In each cycle, layer one grows to 2x and fades to alpha 0 over 1000 ms, and layer
            // two does the same over 700 ms. Each layer resets to scale 1 and alpha 1 when its
            // animation ends.
            binding.pulseBackgroundOne.animate()
                .scaleX(2.0f).scaleY(2.0f).alpha(0f)
                .setDuration(1000).withEndAction {
                    resetPulseBackgroundOne()
                }
            binding.pulseBackgroundTwo.animate()
                .scaleX(2.0f).scaleY(2.0f).alpha(0f)
                .setDuration(700).withEndAction {
                    resetPulseBackgroundTwo()
                }
            // The next cycle starts after 1100 ms, which is 100 ms after the slower layer
            // finishes, so both layers are back at full size before they animate again.
            handler.postDelayed(this, 1100)
        }

        private fun resetPulseBackgroundTwo() {
            binding.pulseBackgroundTwo.scaleX = 1f
            binding.pulseBackgroundTwo.scaleY = 1f
            binding.pulseBackgroundTwo.alpha = 1f
        }

        private fun resetPulseBackgroundOne() {
            binding.pulseBackgroundOne.scaleX = 1f
            binding.pulseBackgroundOne.scaleY = 1f
            binding.pulseBackgroundOne.alpha = 1f
        }
    }

    /**
     * Sealed with two singleton states, so the when in updateState covers every case without an
     * else branch.
     */
    sealed class PulseState {
        object IdleState : PulseState()
        object PulsingState : PulseState()
    }
}
