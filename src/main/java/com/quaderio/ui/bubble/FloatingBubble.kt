/*
 * Shows a bubble that floats over other apps as a WindowManager overlay; the user can drag it or
 * tap it. show inflates the layout and adds it as a non-focusable overlay near the top-left
 * corner. It also registers a one-time layout listener that works out the largest x at which the
 * bubble still fits on screen. Touch events on the bubble image move the overlay by rewriting the
 * shared layoutParams. On release, a short tap opens MainActivity when the app is not in the
 * foreground, and the bubble then slides to the nearer side edge. remove detaches the view, and
 * any animation frames still running after that are skipped.
 */
package com.quaderio.ui.bubble

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.ui.main.MainActivity
import kotlin.math.abs
import kotlin.math.roundToInt

class FloatingBubble(val context: Context) : View.OnTouchListener {

    companion object {
        private const val TAG = "Bubble"
    }

    private var windowManager: WindowManager? = null
    private var bubbleView: View? = null
    private var screenWidth: Int = 0

    private var bubbleImage: ImageView? = null

    private var isDragging: Boolean = false
    private var layoutParams: WindowManager.LayoutParams? = null
    private var initialX: Int = 0
    private var initialY: Int = 0

    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f

    /**
     * Waits for the first layout pass so the card's measuredWidth is known, then removes itself so
     * it runs once; for example, a 1080 px display and a 150 px card give screenWidth 930.
     */
    private class BubbleLayoutListener(
        val view: CardView,
        private val bubble: FloatingBubble,
        private val point: Point
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val width = view.measuredWidth
            bubble.screenWidth = point.x - width
        }
    }

    /**
     * Runs on every animation frame; the parent check skips frames once the view is detached, for
     * example when remove ran during the snap animation.
     */
    private fun applyAnimatedX(animator: ValueAnimator) {
        windowManager?.let {
            if (bubbleView?.parent != null) {
                layoutParams?.x = animator.animatedValue as Int
                it.updateViewLayout(bubbleView, layoutParams)
            }
        }
    }

    /**
     * Does nothing if the bubble is not shown; clearing bubbleView makes repeat calls harmless and
     * stops applyAnimatedX from updating a removed view.
     */
    fun remove() {
        Log.d(TAG, "onDestroy:")

        bubbleView?.let {
            windowManager?.removeView(bubbleView)
            bubbleView = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {

        Log.d(TAG, "show:")

        val layoutInflater = LayoutInflater.from(context)
        bubbleView = layoutInflater.inflate(R.layout.app_bubble_layout, null)

        //Overlay window type depends on the API level.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE

        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            flag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        //Initially view will be added to top-left corner, you change x-y coordinates according to your need
        layoutParams?.let {
            it.gravity = Gravity.TOP or Gravity.START
            it.x = 0
            it.y = 100
        }

        //Add the view to the window
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(bubbleView, layoutParams)

        // The full display size in pixels bounds the horizontal snap targets.
        val display = windowManager!!.defaultDisplay
        val size = Point()
        display.getSize(size)

        bubbleImage = bubbleView?.findViewById(R.id.bubble_image)
        val cardView: CardView? = bubbleView?.findViewById(R.id.bubble_circle)
        val observer = cardView?.viewTreeObserver
        if (cardView != null) {
            observer?.addOnGlobalLayoutListener(BubbleLayoutListener(cardView, this, size))
        }

        // Only the image receives drag and tap events, not the whole inflated layout.
        bubbleImage?.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

                // remember the initial position
                initialX = layoutParams!!.x
                // Raw screen coordinates are used because the view itself moves during a drag,
                // which would shift view-relative coordinates; returning true is what makes MOVE
                // and UP events arrive.
                initialY = layoutParams!!.y

                // get the touch location
                touchStartX = event.rawX
                touchStartY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                // calculate the X and Y offsets of the drag.
                val xValue = (event.rawX - touchStartX).roundToInt()
                val yValue = (event.rawY - touchStartY).roundToInt()
                if (xValue > 1 || yValue > 1) {
                    isDragging = true
                }

                // reposition bubble when touched
                layoutParams?.x = initialX + xValue
                layoutParams?.y = initialY + yValue

                bubbleView?.let {
                    windowManager?.updateViewLayout(bubbleView, layoutParams)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {

                // calculate the X and Y offsets of the touch.
                val xValue = event.rawX - touchStartX
                val yValue = event.rawY - touchStartY

                // A release within 5 px of the press on both axes counts as a tap; NEW_TASK lets a
                // plain Context start the activity, and CLEAR_TOP reuses an existing MainActivity.
                if (abs(xValue) < 5 && abs(yValue) < 5 && !MobAppsApplication.isInForeground()) {
                    val dispatchIntent: Intent = MainActivity.INTENT_FACTORY
                        .newIntent(context)
                    dispatchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    dispatchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(dispatchIntent)
                }

                // Snaps to whichever edge is nearer; with screenWidth 930 the middle is 465, so x
                // 500 goes to 930 and x 300 goes to 0.
                val middle = screenWidth / 2
                // snap to the nearest horizontal edge
                val nearestCorner: Int = if (layoutParams!!.x >= middle) screenWidth else 0
                // The bubble slides from its current x to the chosen edge over 300 ms and slows
                // down toward the end; the snap also follows a tap.
                val animator = ValueAnimator.ofInt(layoutParams!!.x, nearestCorner)
                animator.addUpdateListener { valueAnimator -> applyAnimatedX(valueAnimator) }

                with(animator) {
                    interpolator = DecelerateInterpolator()
                    duration = 300L
                    start()
                }

                isDragging = false
                return true

            }

            else -> return false
        }
    }
}
