/*
 * Draws a fixed-radius filled circle whose opacity follows the animation progress. Duration,
 * interpolator and mode default to 1000 ms, linear and reverse, and the companion exposes these
 * defaults.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import java.util.concurrent.TimeUnit

class CircleRipple @JvmOverloads constructor(
    private val radius: Float,
    @ColorInt private val color: Int,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
    override val mode: Int = DEFAULT_MODE
) : Ripple {

    override fun draw(canvas: Canvas, point: PointF, progress: Float, paint: Paint) {
        val percent = progress

        with(paint) {
            color = this@CircleRipple.color

            // Opacity rises with progress, e.g. progress 0.5 gives (0.5 * 255).toInt() = 127, and
            // progress 1 gives fully opaque.
            alpha = (percent * 255f).toInt()
        }

        // The radius stays the same for the whole animation; only the alpha changes.
        canvas.drawCircle(point.x, point.y, radius, paint)
    }

    companion object {
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(1000)
        const val DEFAULT_MODE = ValueAnimator.REVERSE
        val defaultDuration: Long get() = DEFAULT_DURATION
        private val DEFAULT_INTERPOLATOR = LinearInterpolator()
        val defaultInterpolator: LinearInterpolator get() = DEFAULT_INTERPOLATOR
    }
}
