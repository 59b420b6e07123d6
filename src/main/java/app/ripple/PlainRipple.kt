/*
 * A ripple that draws nothing, with a default duration of 0 ms, a linear interpolator and reverse
 * mode. It can stand where a Ripple is required but no visible effect is wanted.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import java.util.concurrent.TimeUnit

class PlainRipple @JvmOverloads constructor(
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
    override val mode: Int = DEFAULT_MODE
) : Ripple {

    // Draws nothing.
    override fun draw(canvas: Canvas, point: PointF, progress: Float, paint: Paint) {
    }

    companion object {
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(0)
        const val DEFAULT_MODE = ValueAnimator.REVERSE
        val defaultDuration: Long get() = DEFAULT_DURATION
        private val DEFAULT_INTERPOLATOR = LinearInterpolator()
        val defaultInterpolator: LinearInterpolator get() = DEFAULT_INTERPOLATOR
    }
}
