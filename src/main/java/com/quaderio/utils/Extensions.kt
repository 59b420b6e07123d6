/*
 * Receiver-style shortcuts over ViewUtils, InputFormatter and CurrencyFormatter. A few small view
 * helpers act directly: slider lock state, click blocking, delayed posts, showing the keyboard and
 * the camera-rationale check. Many names are synonyms that end in the same ViewUtils call.
 */
package com.quaderio.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.ncorti.slidetoact.SlideToActView
import com.quaderio.core.SessionManager
import com.parse.ParseGeoPoint

// Extension forms of the ViewUtils helpers, as the screens call them.

fun View.show() = ViewUtils.show(this)
fun View.hide() = ViewUtils.hide(this)
/**
 * visible, showView and makeVisible make the same call as show; gone, hideView and makeGone make
 * the same call as hide.
 */
fun View.visible() = ViewUtils.show(this)
fun View.gone() = ViewUtils.hide(this)
fun View.invisible() = ViewUtils.invisibleView(this)
fun View.showView() = ViewUtils.show(this)
fun View.hideView() = ViewUtils.hide(this)
fun View.makeVisible() = ViewUtils.show(this)
fun View.makeGone() = ViewUtils.hide(this)
fun View.fadeIn() = ViewUtils.fadeIn(this)
fun View.reveal() = ViewUtils.fadeIn(this)
/**
 * Defaults to 300 ms when no duration is given.
 */
fun View.fadeOut(duration: Long = 300L) = ViewUtils.fadeOut(this, duration)

fun LottieAnimationView.hideLottie() {
    // The animation is cancelled before the view is hidden, so it stops instead of playing on out
    // of sight.
    cancelAnimation()
    hide()
}

/** The member resetSlider serves this import; both names slide the slider back. */
fun SlideToActView.resetSlider() = ViewUtils.resetSlider(this)
fun SlideToActView.restoreSlider() = ViewUtils.resetSlider(this)

/**
 * Unlocking and enabling go together; disable reverses both.
 */
fun SlideToActView.enable() {
    isLocked = false
    isEnabled = true
}

fun SlideToActView.disable() {
    isLocked = true
    isEnabled = false
}

/** Stops the view from taking any further taps. */
fun View.blockClicks() {
    isClickable = false
    isEnabled = false
}

/**
 * Posted on the view's handler, so the action runs on the main thread, after 500 ms by default.
 */
fun View.afterDelay(delayMillis: Long = 500L, action: () -> Unit) {
    postDelayed(action, delayMillis)
}

fun ImageView.zoomImage(expanded: ImageView, root: View, uri: Uri) = ViewUtils.expandImage(this, expanded, root, uri)

fun Activity.hideKeyboard() = ViewUtils.hideKeyboard(this)

/**
 * Focus is requested first, so the keyboard opens for this view.
 */
fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The nullable receivers let a missing context pass straight through to ViewUtils.
 */
fun Context?.isValidContext() = ViewUtils.isContextValid(this)
fun Activity.isActive() = ViewUtils.isContextValid(this)
fun Activity.isValidState() = ViewUtils.isContextValid(this)

fun Context?.isNetworkConnected() = ViewUtils.isNetworkAvailable(this)
val Context?.connected get() = ViewUtils.isNetworkAvailable(this)

/** True when the camera permission was asked for and refused, so a rationale is due. */
fun Context?.hasBeenDecline(): Boolean =
    this is Activity &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)

fun Fragment.ifAttached(block: (Context) -> Unit) = ViewUtils.ifAttached(this, block)
fun Context?.runWithContext(block: (Context) -> Unit) = ViewUtils.ifContextAttached(this, block)

fun Double.formatToCountryCurrency(currency: String) = CurrencyFormatter.format(this, currency)
/**
 * With no argument, the currency comes from the session's country config at call time.
 */
fun Double.formatCurrency(currency: String = SessionManager.getInstance().countryConfig.currency) = CurrencyFormatter.format(this, currency)

/** The number typed in the field, 0.0 when it holds none. */
val TextView.textValue: Double get() = InputFormatter.tryToGetNumber(text.toString()) ?: 0.0

/**
 * Copies the point's latitude and longitude into a Maps LatLng.
 */
fun ParseGeoPoint.toLatLng() = LatLng(latitude, longitude)
