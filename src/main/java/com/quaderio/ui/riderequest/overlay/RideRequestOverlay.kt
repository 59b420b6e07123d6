/*
 * Shows an incoming ride request as a window over other apps and runs its alerts until the driver
 * accepts or rejects, the countdown ends, or a cancel broadcast arrives. Construction creates a
 * RideRequestPresenter bound to this view, registers the cancel receiver and, 3000 ms later on the
 * main looper, asks the presenter to set up the request. The presenter calls back through
 * RideRequestOverlayView: attachToWindow adds the layout, the show methods fill it, and
 * startOverlayAlert starts vibration, a looping sound and a countdown.
 * AppNotifications.acceptTimeout carries the remaining countdown between alerts. destroy undoes
 * what create and the alerts set up.
 */
package com.quaderio.ui.riderequest.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.location.Geocoder
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quaderio.R
import app.ui.binding.AcceptRideBinding
import com.quaderio.core.SessionManager
import com.quaderio.core.AppNotifications
import com.quaderio.data.Address
import com.quaderio.data.ParseRide
import com.quaderio.data.PaymentMethod
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.riderequest.RideRequestPresenter
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.ViewUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RideRequestOverlay(
    private val context: Context
) : RideRequestOverlayView {

    private lateinit var presenter: RideRequestPresenter
    private var _binding: AcceptRideBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private var receiver: CancelReceiver? = null
    /**
     * Main-looper handler used only for the delayed setup; destroy removes the pending runnable
     * and nulls the handler.
     */
    private var handler: Handler? = null
    private var vibrator: Vibrator? = null
    private var overlayView: View? = null

    /**
     * Posted 3000 ms after construction; builds a Geocoder for the default locale and hands it to
     * presenter.setupRideRequest. destroy removes it, so setup never starts after a teardown
     * within that delay.
     */
    private val timeoutRunnable = Runnable {
        Log.d(TAG, "starNewRideRequestOverlay: Runnable:")
        presenter.setupRideRequest(Geocoder(
            context,
            Locale.getDefault()
        ))
    }

    /**
     * presenter must be assigned before create posts timeoutRunnable, because the runnable reads
     * the lateinit presenter when it fires.
     */
    init {
        presenter = RideRequestPresenter(this)
        create()
    }

    companion object {
        private const val TAG = "RideRequestOverlay"
        /**
         * A local broadcast with this action, sent through LocalBroadcastManager in the same
         * process, makes CancelReceiver destroy the overlay.
         */
        const val CANCEL_ACTION = "ACTION_CANCEL_NEW_RIDE_REQUEST_OVERLAY"
    }

    /**
     * Silences what startOverlayAlert started; cancelling the timer also keeps onFinish from
     * rejecting later. Null fields, as before any alert has started, are skipped.
     */
    private fun stopAlerts() {
        Log.d(TAG, "stopAlert:")

        countDownTimer?.cancel()

        vibrator?.cancel()

        stopSound()
    }

    /**
     * Non-null access to _binding; throws NullPointerException if read before addToWindow has
     * inflated the layout, so initViews and every show method depend on attachToWindow having run.
     */
    private val binding: AcceptRideBinding
        get() = _binding!!

    private fun initViews() {
        Log.d(TAG, "initViews:")

        val binding: AcceptRideBinding = binding

        // Alerts are stopped before the presenter is asked to accept, so the countdown cannot
        // reach onFinish and reject the request while the accept is in progress. Clearing
        // acceptTimeout makes the next alert start from its full value.
        binding.btnAcceptRide.setOnClickListener {
            ViewUtils.hide(binding.btnAcceptRideText)

            ViewUtils.show(binding.acceptRideLoading)

            stopAlerts()

            AppNotifications.acceptTimeout = null

            ViewUtils.fadeOut(binding.closeButton)

            presenter.acceptRide()
        }

        // Driver dismissal passes callApi=false, whereas the countdown running out passes true.
        binding.closeButton.setOnClickListener {
            rejectRequest(false)
        }
    }

    /**
     * The receiver is registered before any window exists, so a cancel broadcast during the 3000
     * ms delay destroys the overlay and the removed runnable never starts setup.
     */
    private fun create() {
        Log.d(TAG, "onCreate:")

        val filter = IntentFilter()
        filter.addAction(CANCEL_ACTION)

        receiver = CancelReceiver(overlay=this)

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver!!, filter)

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        handler?.postDelayed(timeoutRunnable, 3000)
    }

    /**
     * Shared by the close button and the countdown end: clears the stored remaining time and stops
     * alerts before passing callApi to presenter.rejectRide with a null first argument.
     */
    private fun rejectRequest(callApi: Boolean) {
        Log.d(TAG, "reject: ")

        AppNotifications.acceptTimeout = null

        stopAlerts()

        presenter.rejectRide(null, callApi)
    }

    /**
     * Counts down from maxValue with a tick every 100 ms; totalSeconds holds the full value from
     * startOverlayAlert, so progress is the share of that full value still left.
     */
    private class AlertTimer(
        private val totalSeconds: Int,
        private val overlay: RideRequestOverlay,
        maxValue: Long
    ) : CountDownTimer(maxValue, 100) {
        override fun onTick(millisUntilFinished: Long) {
            // Storing every tick lets a later startOverlayAlert resume from here instead of
            // restarting at the full value.
            AppNotifications.acceptTimeout = millisUntilFinished

            // Example: value 20000 with 5000 left gives 5000 / 20000 * 100 = 25. When resuming
            // from acceptTimeout 8000 of 20000, the bar starts near 40 rather than 100.
            val percent = (millisUntilFinished.toFloat() / totalSeconds) * 100

            overlay.binding.timerProgressBar.progress = percent.toInt()
        }

        override fun onFinish() {
            Log.d(TAG, "onFinish: ")

            // Runs only if the timer was not cancelled first; callApi=true tells expiry apart from
            // the close button.
            overlay.rejectRequest(true)
        }
    }

    override fun startOverlayAlert(value: Int) {
        Log.d(TAG, "startOverlayAlert: ")

        // The nullable cast tolerates a missing vibrator service; then only the sound and the
        // countdown run.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Waveform timings alternate off and on: 0 ms wait, 3000 ms vibration, 1000 ms
                // pause; repeat index 0 loops the whole pattern until stopAlerts cancels it. The
                // pre-O branch uses the same pattern through the older API.
                val timings = longArrayOf(0, 3000, 1000)
                vibrator!!.vibrate(VibrationEffect.createWaveform(timings, 0))
            } else {
                val timings = longArrayOf(0, 3000, 1000)
                vibrator!!.vibrate(timings, 0)
            }
        }

        try {
            val ringtone = SessionManager.getInstance().ringtoneNewRide

            // "default" selects the bundled raw sound; any other stored value is parsed as a URI.
            // MediaPlayer.create returns null when it cannot prepare the source, and the null
            // check below then skips the sound.
            if ("default".equals(ringtone)) {
                mediaPlayer = MediaPlayer.create(context, R.raw.ride_request_alert)
            } else {
                mediaPlayer = MediaPlayer.create(context, Uri.parse(ringtone))
            }

            if (mediaPlayer != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mediaPlayer!!.setAudioAttributes(
                            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .build()
                        )
                    } else {
                        mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    }

                    // Looping keeps the sound going until stopSound stops and releases it;
                    // failures here are only printed, so vibration and the countdown still start.
                    mediaPlayer!!.isLooping = true

                    mediaPlayer!!.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d(TAG, "startOverlayAlert remainingTime:" + AppNotifications.acceptTimeout)

        // A non-null acceptTimeout holds the milliseconds left from an earlier countdown, e.g.
        // 8000, and is used instead of value; null, as after accept or reject, starts from the
        // full value.
        val maxValue = AppNotifications.acceptTimeout ?: value.toLong()

        // start() returns the timer itself, so the stored reference is the running timer that
        // stopAlerts cancels.
        countDownTimer = AlertTimer(value, this, maxValue).start()
    }

    /**
     * Like the other terminal callbacks below, this ends in destroy; they differ only in the toast
     * or activity shown first.
     */
    override fun showLoadError() {
        Log.d(TAG, "showLoadError:")

        Toast.makeText(context, context.getText(R.string.ride_request_load_error), Toast.LENGTH_LONG).show()

        destroy()
    }

    override fun openMainAndClose() {
        context.startActivity(MainActivity.INTENT_FACTORY.newIntent(context))

        destroy()
    }

    override fun showOverlay() {
        destroy()
    }

    override fun showSaveResult(errorCode: ParseRide.SaveResult) {
        // Only the two credit errors get specific text; every other SaveResult falls to the
        // generic message.
        val errorMessage = when (errorCode) {
            ParseRide.SaveResult.ERROR_DRIVER_NO_CREDITS ->
                R.string.ride_request_error_no_credits

            ParseRide.SaveResult.ERROR_DRIVER_NOT_ENOUGH_CREDITS ->
                R.string.ride_request_error_not_enough_credits

            else -> R.string.ride_request_unknown_error
        }

        Toast.makeText(context, context.getText(errorMessage), Toast.LENGTH_LONG).show()

        destroy()
    }


    private fun stopSound() {
        Log.d(TAG, "stopSoundAlert:")
        try {
            // Stops the player while playing, then always releases it and clears the reference.
            if (mediaPlayer != null) {

                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }

                mediaPlayer!!.release()

                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Treats the argument as seconds: places it on a calendar whose hour, minute, second and
     * millisecond are zero, then prints only the largest unit. Examples: 45 gives "45 seg", 125
     * gives "2 min" with seconds dropped, 3700 gives "01:1 min".
     */
    private fun formatRemaining(avalable: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.SECOND, avalable)
        val sdf: SimpleDateFormat
        if (avalable < 60) {
            sdf = SimpleDateFormat("s' seg'", Locale.getDefault())
        } else if (avalable < 60 * 60) {
            sdf = SimpleDateFormat("m' min'", Locale.getDefault())
        } else {
            sdf = SimpleDateFormat("hh:m' min'", Locale.getDefault())
        }
        return sdf.format(calendar.time)
    }

    override fun showPaymentMethod(method: PaymentMethod.Method) {
        Log.d(TAG, "showPaymentMethod:")

        val binding: AcceptRideBinding = binding

        // method.description and method.icon are resource ids; the text is always set, but the
        // start icon only when getDrawable resolves it.
        binding.paymentMethod.setText(binding.paymentMethod.context.getString(method.description))

        val drawable = ContextCompat.getDrawable(
            binding.paymentMethod.context,
            method.icon
        )

        if (drawable != null) {
            binding.paymentMethod.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        }

        ViewUtils.show(binding.paymentMethod)
    }

    override fun showFare(value: Double) {
        Log.d(TAG, "showRideValue: value=" + value)

        val binding: AcceptRideBinding = binding

        // A negative fare shows the not-available text, e.g. -1.0; otherwise it is formatted with
        // the currency of the session's country config.
        binding.ridePaymentValue.setText(
            if (value < 0)
                binding.ridePaymentValue.context.getString(
                    R.string.ride_value_not_available
                ) else
                CurrencyFormatter.formatPrice(
                    value,
                    SessionManager.getInstance().countryConfig.currency
                )
        )

        ViewUtils.show(binding.ridePaymentValue)
    }

    override fun showRoute(origin: Address, destination: Address?) {
        Log.d(TAG, "showRideOrigin: origin=$origin destination=$destination")

        val binding: AcceptRideBinding = binding

        ViewUtils.hide(binding.loadingAnimation)

        if (!origin.description.isBlank()) {
            // The info row is shown when the distance or the time is present; displayFirst ends
            // false only when both are missing.
            var displayFirst = true

            val distance = origin.distance
            if (distance != null) {
                binding.startPointDistance.setText(
                    context.getString(
                        R.string.distance_unit,
                        CurrencyFormatter.formatDistance(distance.toDouble())
                    )
                )
                ViewUtils.show(binding.startPointDistance)
            } else {
                ViewUtils.hide(binding.startPointDistance)
                displayFirst = false
            }

            val duration = origin.time
            if (duration != null) {
                // The time is truncated to whole seconds before formatting, e.g. 125.9 becomes 125
                // and shows "2 min".
                binding.originDuration.setText(formatRemaining(duration.toDouble().toInt()))
                ViewUtils.show(binding.originDuration)
                displayFirst = true
            }

            binding.startPointAddress.setText(origin.description)

            ViewUtils.show(binding.startPointContainer)

            if (displayFirst) {
                ViewUtils.show(binding.startPointInfoContainer)
            }
        } else {
            ViewUtils.hide(binding.startPointContainer)
        }

        // A null destination and a blank description both hide the whole destination block.
        if (destination?.description.isNullOrBlank().not()) {
            val distance = destination?.distance
            if (distance != null) {
                binding.endPointDistance.setText(
                    context.getString(
                        R.string.distance_unit,
                        CurrencyFormatter.formatDistance(distance.toDouble())
                    )
                )
                ViewUtils.show(binding.endPointDistance)
            } else {
                ViewUtils.hide(binding.endPointDistance)
            }

            binding.endPointAddress.setText(destination?.description)

            ViewUtils.show(binding.endPointContainer)
        } else {
            ViewUtils.hide(binding.endPointContainer)
        }
    }

    override fun hideLoadingIndicator() {
        destroy()
    }

    override fun showService(message: String) {
        Log.d(TAG, "showService: service:$message")

        val binding: AcceptRideBinding = binding

        binding.serviceName.setText(message)

        ViewUtils.show(binding.serviceName)
    }

    override fun showRating(value: Double) {
        Log.d(TAG, "showClientRating rating:$value")

        val binding: AcceptRideBinding = binding

        // At most one decimal, with no trailing zero: 4.0 shows "4", 4.83 shows "4.8".
        binding.clientRating.setText(DecimalFormat("#.#").format(value))

        ViewUtils.show(binding.clientRating)
    }

    override fun attachToWindow() {
        // Called on the main thread (startAlert, the presenter's first call): the window is
        // added at once, so the presenter's calls that follow find the binding.
        addToWindow(overlay=this)
    }


    /**
     * Builds a full-width, content-height window anchored bottom centre. TYPE_APPLICATION_OVERLAY
     * from Android O, TYPE_PHONE before, draws over other apps and needs the draw-over-other-apps
     * permission, without which addView throws. FLAG_NOT_FOCUSABLE leaves key input with the app
     * underneath.
     */
    private fun addToWindow(overlay: RideRequestOverlay) {
        val windowManager = overlay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val viewParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        viewParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        // The application context carries no theme; the layout's Material views need the app's
        overlay._binding = AcceptRideBinding.inflate(LayoutInflater.from(ContextThemeWrapper(overlay.context, R.style.AppTheme)))
        overlay.overlayView = overlay.binding.root

        windowManager.addView(overlay.overlayView, viewParams)

        // Runs only after _binding is assigned, since initViews reads binding to attach its
        // listeners.
        overlay.initViews()
    }

    /**
     * Reached from presenter callbacks, the cancel broadcast and expiry paths. A repeat call finds
     * handler and receiver null and the view detached, so it only stops alerts that are already
     * stopped.
     */
    fun destroy() {
        Log.d(TAG, "onDestroy:")

        stopAlerts()

        handler?.removeCallbacks(timeoutRunnable)
        handler = null

        if (receiver != null) {
            LocalBroadcastManager
                .getInstance(context)
                .unregisterReceiver(receiver!!)

            receiver = null
        }

        try {
            if (overlayView != null) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The attachment check skips a view that was never added or is already removed;
                // other removeView failures are printed.
                if (overlayView!!.isAttachedToWindow) {
                    windowManager.removeView(overlayView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class CancelReceiver(
        private val overlay: RideRequestOverlay
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null context ends handling; any action other than CANCEL_ACTION is ignored.
            context ?: return

            when (intent?.action) {
                CANCEL_ACTION -> {
                    Log.d(TAG, "BroadcastReceiver: $CANCEL_ACTION ")
                    overlay.destroy()
                }
            }
        }
    }
}
