package app.ripple

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** One ripple effect: drawn at a point for an animation progress from 0 to 1. */
interface Ripple {
    val duration: Long
    val interpolator: TimeInterpolator

    /** The ValueAnimator repeat mode (RESTART or REVERSE). */
    val mode: Int

    fun draw(canvas: Canvas, point: PointF, progress: Float, paint: Paint)
}
