/*
 * HomePresenter drives this screen through the HomeView methods, and the fragment turns each call
 * into changes on a few views: one message line, a status line with a pulsing toggle, a loading
 * view, a GPS time line, three shortcut buttons and a credits warning. The presenter lives from
 * onCreate on, but the binding exists only between onCreateView and onDestroyView, so view methods
 * read it through a null check and do nothing without a view. Map markers, camera moves and online
 * state go to the MainActivity host. Location updates arrive only between onStart and onStop and
 * feed the presenter's time sync.
 */
package com.quaderio.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.LatLng
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.Publicity
import com.quaderio.data.Service
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.schedule.ScheduleActivity
import com.quaderio.utils.AdsHelper
import com.quaderio.utils.DateFormatter
import com.quaderio.utils.ServicesDialogFragment
import com.quaderio.utils.ViewUtils
import databinding.HomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import com.quaderio.core.AppNotifications

/**
 * Home on the main screen: the driver's status and the online/offline toggle, the messages of
 * the driver's account, the services filter of the heat map, and the taximeter and schedule
 * shortcuts. The map itself is the host's.
 */
class HomeFragment : Fragment(), HomeView, LocationManager2.LocationObserver {


    /**
     * Created in onCreate, so it outlives view recreation; onViewCreated and the button clicks
     * call into it.
     */
    private lateinit var presenter: HomePresenter
    private var binding: HomeBinding? = null

    private val sessionManager: SessionManager by lazy { SessionManager.getInstance() }

    /**
     * The pending publicity popup: only ImageTarget shows it, once the image is ready, and
     * onDestroyView dismisses it.
     */
    private var adDialog: Dialog? = null
    private var currentDialog: Dialog? = null
    /**
     * The service that filters the heat map; it stays null until the driver picks one in the
     * services dialog.
     */
    private var selectedServiceId: String? = null

    private class ImageTarget(private val view: ImageView, private val fragment: HomeFragment) :
        CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        /**
         * The dialog opens only after the image arrives, so a popup without its image is not
         * shown.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
            fragment.adDialog?.show()
        }
    }

    private class CampaignBroadcast(private val campaignIds: ArrayList<String>) : (Context) -> Unit {
        override fun invoke(it: Context) {
            val intent = Intent(AppNotifications.CAMPAIGN_COMPLETED_ACTION)
            intent.putExtra("campaignIds", ArrayList(campaignIds))
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    private class ShowCreditsWarning(private val binding: HomeBinding) : () -> Unit {
        override fun invoke() {
            ViewUtils.show(binding.creditsWarning)
            ViewUtils.show(binding.creditsWarningText)
        }
    }

    private class HideCreditsWarning(private val binding: HomeBinding) : () -> Unit {
        override fun invoke() {
            ViewUtils.hide(binding.creditsWarningText)
            ViewUtils.hide(binding.creditsWarning)
        }
    }

    private class DismissDialog(private val fragment: HomeFragment) : (Context) -> Unit {
        override fun invoke(it: Context) {
            fragment.currentDialog?.dismiss()
        }
    }

    /**
     * Selection handler for the services dialog. It reaches the dialog through a Ref that is
     * filled only after the handler is built, because the handler is created inside the dialog's
     * own apply block.
     */
    private class ServiceSelected(
        private val services: List<Service>,
        private val fragment: HomeFragment,
        private val dialog: Ref.ObjectRef<ServicesDialogFragment?>
    ) : (Int) -> Unit {
        override fun invoke(listId: Int) {
            // listId is a position in the same list whose names fed the dialog, so it must lie
            // within services.
            val id = services[listId].objectId
            // Picking the service already chosen only closes the dialog; a different one reloads
            // the heat map with false and the new id.
            if (id != fragment.selectedServiceId) {
                fragment.selectedServiceId = id
                fragment.presenter.loadHeatMap(false, fragment.selectedServiceId)
            }
            dialog.element?.dismiss()
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity; host calls then do
     * nothing.
     */
    private val host: MainActivity? get() = activity as? MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HomePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.homeToggle.setOnClickListener { presenter.toggleStatus() }
        binding.homeServicesButton.setOnClickListener { showServicesDialog() }
        binding.homeTaximeterButton.setOnClickListener { host?.showTaximeter() }
        binding.homeScheduleButton.setOnClickListener { startActivity(Intent(requireContext(), ScheduleActivity::class.java)) }
        // Tells the presenter whether a taximeter ride is in progress; refreshScreen repeats this
        // same call.
        presenter.start(RideManager.getTaximeterRide() != null)
        // A services dialog restored with the screen has lost its names and choice: it opens again with them
        (childFragmentManager.findFragmentByTag("services") as? ServicesDialogFragment)?.let { it.dismiss(); showServicesDialog() }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeObserver in onStop, so location callbacks reach only a started
        // fragment.
        LocationManager2.addObserver(this)
    }

    override fun onStop() {
        LocationManager2.removeObserver(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Dismisses both dialogs together with the view, then drops the binding so later view
        // calls find null and return.
        context?.let { DismissDialog(this)(it) }
        adDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    /** The services the driver offers; the chosen one filters the heat map. */
    private fun showServicesDialog() {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs off the main thread; any failure while reading the driver's service ids or
            // loading the services becomes null and then an error toast.
            val services = try {
                val ids = DriverStore.ensureInstanceAsync().getServices()
                // Ids are read by index, so a length of 3 reads positions 0, 1 and 2, and all
                // services are then fetched in one call.
                Service.getManyById((0 until ids.length()).map { ids.getString(it) })
            } catch (e: Exception) {
                null
            }
            ViewUtils.runOnMain {
                // The fragment may be detached by the time loading ends, and childFragmentManager
                // would then throw.
                if (!isAdded) return@runOnMain
                if (services == null) {
                    showError(R.string.home_error_generic)
                    return@runOnMain
                }
                val dialog = Ref.ObjectRef<ServicesDialogFragment?>()
                dialog.element = ServicesDialogFragment().apply {
                    names = services.map { it.name }
                    onSelected = ServiceSelected(services, this@HomeFragment, dialog)
                }
                // The tag lets onViewCreated find and rebuild this dialog after the screen is
                // recreated.
                dialog.element?.show(childFragmentManager, "services")
            }
        }
    }

    // LocationManager2.LocationObserver

    override fun onMockLocation() = showWarning(getString(R.string.home_mock_location), 0)

    override fun onLocationUpdate(locationInfo: LocationManager2.LocationInfo) {
        presenter.syncTimeInfo(locationInfo)
    }

    // HomeView

    private fun message(text: CharSequence?) {
        // Null or blank text also hides the line, so message(null) is how other methods clear it.
        binding?.homeMessageText?.let {
            it.text = text
            if (text.isNullOrBlank()) ViewUtils.hide(it) else ViewUtils.show(it)
        }
    }

    private fun dialog(title: Int, message: Int, action: (() -> Unit)? = null) {
        val context = context ?: return
        // Only one alert stays open at a time; its ok button runs action when one is given and
        // otherwise just closes.
        currentDialog?.dismiss()
        currentDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
            .show()
    }

    override fun showEmptyState() = message(null)

    override fun showLoadingOverlay() = setLoading(true)

    override fun hideLoading() = setLoading(false)

    override fun setLoading(loading: Boolean) {
        binding?.homeLoading?.let { if (loading) ViewUtils.show(it) else ViewUtils.hide(it) }
    }

    override fun startLoading() = setLoading(true)

    override fun refreshScreen() = presenter.start(RideManager.getTaximeterRide() != null)

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showOnline() = updateStatus(true, false)

    override fun showOffline() = updateStatus(false, false)

    override fun setOnline(online: Boolean) = updateStatus(online, false)

    /** The status line, the toggle pulsing while online, and the credits warning. */
    override fun updateStatus(available: Boolean, changed: Boolean) {
        val binding = binding ?: return
        binding.homeStatusText.setText(if (available) R.string.home_status_online else R.string.home_status_offline)
        if (available) binding.homeToggle.setPulsing() else binding.homeToggle.setIdle()
        // The warning needs loaded driver data: credits of 0 or -5 show it, 1 hides it, and a
        // store that is not loaded hides it.
        if (DriverStore.isLoaded() && DriverStore.getCredits() <= 0) {
            ShowCreditsWarning(binding)()
        } else {
            HideCreditsWarning(binding)()
        }
    }

    override fun toggleStatusSuccess() {
        hideLoading()
        message(null)
        val online = DriverStore.isAvailable()
        // Marks the start of working time at the moment the driver goes online, and sets -1 when
        // going offline.
        sessionManager.startWorkingTime = if (online) System.currentTimeMillis() else -1
        updateStatus(online, true)
        host?.setOnlineState(online)
    }

    override fun toggleStatusFailed(message: String?, showGpsTimeInfo: Boolean) {
        hideLoading()
        showSyncTimeInfo(showGpsTimeInfo)
        // Without a message from the presenter a generic error is shown; the GPS time line appears
        // only when showGpsTimeInfo is true.
        message(message ?: getString(R.string.home_error_generic))
    }

    override fun showSyncTimeInfo(visible: Boolean) {
        binding?.homeGpsTimeText?.let { if (visible) ViewUtils.show(it) else ViewUtils.hide(it) }
    }

    override fun updateTimeInfo(gpsTime: Long, localTime: Long) {
        binding?.homeGpsTimeText?.text = getString(
            R.string.home_gps_time, DateFormatter.format(gpsTime, "HH:mm:ss"), DateFormatter.format(localTime, "HH:mm:ss")
        )
    }

    override fun showServiceUnavailable() = message(getString(R.string.invalid_service))

    override fun showCategories(categories: ArrayList<String>) = message(categories.joinToString())

    override fun showDriverInfo(name: String?, photo: String?) {
        activity?.title = name
    }

    override fun showOnlineStatus(online: Boolean, available: Boolean, status: String, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Displays online only when both flags hold, so online true with available false reads as
        // offline.
        updateStatus(online && available, false)
        message(status)
    }

    override fun showTodayEarning(earning: Float, visible: Boolean, animated: Boolean) {
        // A hidden earning leaves the current message in place rather than clearing it.
        if (visible) message(earning.toString())
    }

    override fun showNotificationCount(count: Int) = showBadge(count)

    override fun showRideRequest(banner: AdsHelper.AdBanner) {
    }

    override fun showNoRide() = message(null)

    override fun showAddress(address: String?) = message(address)

    override fun drawRoute(visible: Boolean, points: List<LatLng>?) {
        // Only the first route point is used, to move the host's camera; an empty or null list
        // changes nothing.
        if (visible) points?.firstOrNull()?.let { host?.moveCamera(it) }
    }

    override fun showRating(rating: Int) = message(rating.toString())

    override fun setSearching(searching: Boolean) = setLoading(searching)

    override fun setControlsEnabled(first: Boolean, second: Boolean) {
        binding?.homeToggle?.isEnabled = first
        binding?.homeServicesButton?.isEnabled = second
    }

    override fun setButtons(first: Boolean, second: Boolean, third: Boolean) {
        val binding = binding ?: return
        // Flags pair with buttons by position: first with services, second with taximeter, third
        // with schedule.
        listOf(binding.homeServicesButton to first, binding.homeTaximeterButton to second, binding.homeScheduleButton to third)
            .forEach { (button, visible) -> if (visible) ViewUtils.show(button) else ViewUtils.hide(button) }
    }

    override fun updateButtons(enabled: Boolean, visible: Boolean, label: String, available: Boolean, showCredits: Boolean, showFilter: Boolean, showRoute: Boolean) {
        binding?.homeToggle?.isEnabled = enabled
        updateStatus(available, false)
        // So showFilter sets the services button, visible the taximeter button and showRoute the
        // schedule button.
        setButtons(showFilter, visible, showRoute)
    }

    /** The first publicity not shown before pops up once its image has loaded. */
    override fun showPublicities(publicities: CopyOnWriteArrayList<Publicity>) {
        // Images that sessionManager has already recorded are skipped; if none are left, nothing
        // pops up.
        publicities.firstOrNull { it.image !in sessionManager.getAdsPopup() }?.let { showPublicity(it) }
    }

    override fun showPublicity(publicity: Publicity) {
        val context = context ?: return
        val image = ImageView(context)
        adDialog = Dialog(context).apply {
            setContentView(image)
            // The image counts as shown only when the dialog actually opens, so a load that never
            // finishes lets it be offered again.
            setOnShowListener { sessionManager.addAdsPopup(publicity.image) }
        }
        // Glide bound to this fragment stops the load when the fragment's lifecycle ends; on
        // success ImageTarget fills the view and shows the dialog.
        Glide.with(this).load(publicity.image).into(ImageTarget(image, this))
    }

    override fun showWarning(message: String?, type: Int) = message(message)

    override fun showBanners(items: List<AdsHelper.EarningItem>) {
    }

    override fun showRoute(origin: String, destination: String) = message("$origin - $destination")

    override fun showBadge(count: Int) {
        activity?.invalidateOptionsMenu()
    }

    override fun showPoints(points: Int) = message(points.toString())

    override fun showTimeRange(start: Long, end: Long) =
        message("${DateFormatter.format(start, "HH:mm")} - ${DateFormatter.format(end, "HH:mm")}")

    override fun showSession(start: Long, end: Long, animate: Boolean) = showTimeRange(start, end)

    override fun showSessionEnded() = message(null)

    override fun onReconnect() = refreshScreen()

    override fun onRideCancelled() = refreshScreen()

    override fun hideBanner() {
    }

    override fun showBlockedUntil(date: String, time: String) = message(getString(R.string.home_blocked_until, date, time))

    override fun showError(messageRes: Int) {
        hideLoading()
        context?.let { Toast.makeText(it, messageRes, Toast.LENGTH_LONG).show() }
    }

    override fun showMessage(messageRes: Int) = message(getString(messageRes))

    /** The store page of the app. */
    override fun showUpdateDialog() = dialog(R.string.home_update_title, R.string.home_update_message) {
        try {
            // The market URI needs an app that can open it; without one the error toast is shown
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
        } catch (e: ActivityNotFoundException) {
            showError(R.string.home_error_generic)
        }
    }

    override fun showBlockedDialog() = dialog(R.string.home_blocked_title, R.string.home_blocked_message)

    override fun showTaximeter() {
        binding?.homeTaximeterButton?.let { ViewUtils.show(it) }
    }

    override fun showScheduleSession() {
        binding?.homeScheduleButton?.let { ViewUtils.show(it) }
        // Showing the shortcut also asks the presenter to load the schedule itself.
        presenter.loadSchedule()
    }

    override fun showDriversOnline(drivers: List<LatLng>) = showHeatMap(false, drivers)

    override fun showZones(zones: ArrayList<AdsHelper.AdBanner>) {
    }

    override fun showHeatMap(changed: Boolean, points: List<LatLng>) {
        points.forEach { host?.addMarker(it) }
    }

    override fun showDriverZone(zone: AdsHelper.AdBanner) {
    }

    override fun centerMap(zoom: Float, animate: Boolean) {
        // Centres on the last known location when there is one; otherwise the camera does not
        // move.
        LocationManager2.getLastLocation()?.let { host?.moveCamera(LatLng(it.latitude, it.longitude)) }
    }

    override fun showDriversOnlineCount(count: Int) = message(getString(R.string.home_drivers_online, count))

    override fun showLocationError(invalidLocation: Boolean, available: Boolean, changed: Boolean) {
        // The status is refreshed before the toast, so the toggle reflects the availability passed
        // in.
        updateStatus(available, changed)
        showError(R.string.error_location_missing)
    }
}
