/*
 * Draws a filled circle that grows from startRadius to endRadius while fading out as the progress
 * advances. The constructor rejects radii that do not grow. Defaults are 1000 ms, a decelerate
 * interpolator with factor 1 and reverse mode.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import java.util.concurrent.TimeUnit

class HoleRipple @JvmOverloads constructor(
    private val startRadius: Float,
    private val endRadius: Float,
    @ColorInt private val color: Int,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
    override val mode: Int = DEFAULT_MODE
) : Ripple {

    init {
        // Equal radii also throw, since the check needs startRadius strictly below endRadius.
        if (!(startRadius < endRadius)) {
            throw IllegalArgumentException("holeRadius should be bigger than rippleRadius.")
        }
    }

    override fun draw(canvas: Canvas, point: PointF, progress: Float, paint: Paint) {
        val percent = progress
        // Linear interpolation of the radius, e.g. start 10, end 30 and progress 0.5 give 10 + 20
        // * 0.5 = 20.
        val realRippleRadius = startRadius + (endRadius - startRadius) * percent
        val maxAlpha = 255f

        with(paint) {
            color = this@HoleRipple.color
            // Alpha falls as progress rises, e.g. progress 0.5 gives 255 - 127.5 = 127.5,
            // truncated to 127.
            alpha = (maxAlpha - percent * maxAlpha).toInt()
        }

        canvas.drawCircle(point.x, point.y, realRippleRadius, paint)
    }

    companion object {
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(1000)
        const val DEFAULT_MODE = ValueAnimator.REVERSE
        val defaultDuration: Long get() = DEFAULT_DURATION
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(1f)
        val defaultInterpolator: DecelerateInterpolator get() = DEFAULT_INTERPOLATOR
    }
}
