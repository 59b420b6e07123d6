package com.quaderio.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ncorti.slidetoact.SlideToActView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * View, lifecycle and main-thread helpers shared by the screens and managers. Where the callers use
 * several names for one thing, each name is one line over the same implementation.
 */
object ViewUtils {

    private const val FADE_DURATION = 300L

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // Visibility

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun invisibleView(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) = hide(view)
    fun showView(view: View) = show(view)
    fun hideView(view: View) = hide(view)
    fun makeVisible(view: View) = show(view)
    fun makeHidden(view: View) = hide(view)

    /** Shows the view and raises its alpha from 0, unless it is already fully shown. */
    fun fadeIn(view: View, duration: Long = FADE_DURATION) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            show(view)
        }
        view.animate().alpha(1f).setDuration(duration)
    }

    /** Lowers the alpha to 0, then hides the view and restores its alpha for the next show. */
    fun fadeOut(view: View, duration: Long = FADE_DURATION) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            hide(view)
            view.alpha = 1f
        }
    }

    fun showAnimated(view: View) = fadeIn(view)
    fun hideAnimated(view: View) = fadeOut(view)

    fun hideFab(button: FloatingActionButton) = button.hide()

    // A slider left in its completed (loading) state is slid back before it is shown or hidden.

    fun resetSlider(slider: SlideToActView) = slider.resetSlider()
    fun resetSliderAnimated(slider: SlideToActView) = resetSlider(slider)

    fun showSlider(slider: SlideToActView) {
        resetSlider(slider)
        show(slider)
    }

    fun hideSlider(slider: SlideToActView) {
        resetSlider(slider)
        hide(slider)
    }

    /**
     * Shows the image of [uri] full size in [expanded] over [root] and hides [thumb]; a tap on the
     * expanded image closes it again.
     */
    fun expandImage(thumb: ImageView, expanded: ImageView, root: View, uri: Uri) {
        Glide.with(expanded).load(uri).into(expanded)
        expanded.setOnClickListener {
            fadeOut(expanded)
            fadeIn(thumb)
        }
        thumb.visibility = View.INVISIBLE
        fadeIn(expanded)
        root.invalidate()
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showErrorDialog(@StringRes message: Int, context: Context) {
        if (!isContextValid(context)) return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Lifecycle guards: a context is usable unless it is an Activity that is finishing or destroyed.

    @JvmStatic
    fun isContextValid(context: Context?): Boolean =
        context != null && (context !is Activity || (!context.isFinishing && !context.isDestroyed))

    fun isUsable(context: Context?) = isContextValid(context)
    fun isActive(context: Context?) = isContextValid(context)
    fun isContextAlive(context: Context?) = isContextValid(context)
    fun isActivityAlive(activity: Activity?) = isContextValid(activity)
    fun isActivityValid(activity: Activity?) = isContextValid(activity)
    @JvmStatic
    fun isActivityActive(activity: Activity?) = isContextValid(activity)

    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isOnline(context: Context?) = isNetworkAvailable(context)

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    // Run-if-attached: the block gets the context only while it is usable.

    fun ifContextAttached(context: Context?, block: (Context) -> Unit) {
        if (context != null && isContextValid(context)) block(context)
    }

    fun ifAttached(context: Context?, block: (Context) -> Unit) = ifContextAttached(context, block)
    fun runWhenAttached(context: Context?, block: (Context) -> Unit) = ifContextAttached(context, block)
    fun runWithContext(context: Context?, block: (Context) -> Unit) = ifContextAttached(context, block)
    fun whenReady(context: Context?, block: () -> Unit) = ifContextAttached(context) { block() }

    fun ifAttached(fragment: Fragment, block: (Context) -> Unit) {
        if (fragment.isAdded) ifContextAttached(fragment.context, block)
    }

    // Threading

    /** Runs [action] now when called on the main thread, otherwise posts it there. */
    fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    fun runOnMainThread(action: () -> Unit) = runOnMain(action)
    fun runOnUi(action: () -> Unit) = runOnMain(action)
    fun runOnUiThread(action: () -> Unit) = runOnMain(action)
    fun onMain(action: () -> Unit) = runOnMain(action)
    fun runAction(action: () -> Unit) = runOnMain(action)
    fun runTask(task: () -> Unit) = runOnMain(task)

    suspend fun awaitOnMain(action: () -> Unit) = withContext(Dispatchers.Main) { action() }

    fun runDelayed(delayMillis: Long, task: Runnable) {
        mainHandler.postDelayed(task, delayMillis)
    }

    fun postDelayed(delayMillis: Long, task: Runnable) = runDelayed(delayMillis, task)

    /** The amount in the currency of the session's country. */
    fun formatCurrency(value: Double): String = value.formatCurrency()

    // Time and location

    /** True when more than [seconds] have passed since [since] (epoch milliseconds). */
    fun isTimeElapsed(seconds: Int, since: Long): Boolean = System.currentTimeMillis() - since > seconds * 1000L

    fun isElapsed(seconds: Int, since: Long) = isTimeElapsed(seconds, since)

    /** The same instant as read by the device's calendar, in its time zone. */
    fun toLocalDate(date: Date): Date? = Calendar.getInstance().apply { time = date }.time

    /** A fix is usable when its coordinates are in range and it is not the 0,0 placeholder. */
    fun isValidLocation(location: Location?): Boolean =
        location != null &&
            location.latitude in -90.0..90.0 && location.longitude in -180.0..180.0 &&
            !(location.latitude == 0.0 && location.longitude == 0.0)
}
