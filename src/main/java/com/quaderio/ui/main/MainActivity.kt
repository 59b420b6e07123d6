package com.quaderio.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.parse.ParseObject
import com.quaderio.R
import com.quaderio.core.AppNotifications
import com.quaderio.core.LocationManager2
import com.quaderio.core.PermissionManager
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.Address
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.data.Service
import com.quaderio.data.Waypoint
import com.quaderio.services.ForegroundService
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.campaigns.CampaignsActivity
import com.quaderio.ui.chat.ChatFragment
import com.quaderio.ui.contact.ContactUsActivity
import com.quaderio.ui.balance.BalanceActivity
import com.quaderio.ui.credits.CreditsFragment
import com.quaderio.ui.diagnostic.DiagnosticActivity
import com.quaderio.ui.gpshelp.GpsHelpActivity
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.permissions.PermissionActivity
import com.quaderio.ui.rideCancel.RideCancelFragment
import com.quaderio.ui.ridedetail.RideDetailFragment
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment
import com.quaderio.ui.riderequest.RideRequestFragment
import com.quaderio.ui.reportincident.ReportIncidentActivity
import com.quaderio.ui.ridepreference.RidePreferenceActivity
import com.quaderio.ui.schedule.ScheduleActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.ui.share.ShareActivity
import com.quaderio.ui.taximeter.TaximeterFragment
import com.quaderio.ui.taximeter.TaximeterView

/**
 * The main screen: the map under the screen of the moment (home, ride request, ride, taximeter,
 * chat, cancel, credits), chosen by the intent it is started with, and the menu of the screens
 * that only it opens.
 */
class MainActivity : AppCompatActivity(), MainView, CreditsFragment.OnItemClickListener, TaximeterFragment.TaximeterHost,
    RideRequestFragment.RideRequestListener, RideInProgressBaseFragment.RideActionListener, RideCancelFragment.CancelListener,
    RideDetailFragment.RideCancelListener {

    private var map: GoogleMap? = null
    private var alertPlayer: MediaPlayer? = null
    private var navigating = false
    private var placeListener: SimpleSearchActivity.OnPlaceSelectedListener? = null
    private lateinit var mapView: MapView
    private val requestMarkers = mutableListOf<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mapView = findViewById(R.id.main_map)
        mapView.onCreate(null)
        mapView.getMapAsync { map = it }
        if (savedInstanceState == null) {
            show(intent)
            // The onboarding of every permission the app works with, until each is given.
            if (PermissionManager.isMissingPermission(this)) {
                startActivityForResult(Intent(this, PermissionActivity::class.java), REQUEST_PERMISSIONS)
            }
        }
    }

    // A campaign completed while the screen is shown opens what its notification would open
    private val campaignReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val ids = intent.getStringArrayListExtra("campaignIds").orEmpty()
            startActivity(if (ids.size == 1) Intent(context, CampaignDetailsActivity::class.java).putExtra(CampaignDetailsActivity.EXTRA_CAMPAIGN_ID, ids[0])
                else Intent(context, CampaignsActivity::class.java))
        }
    }

    /** With the location permission, locations flow to the availability service and home. */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (!PermissionManager.isLocationPermissionMissing(this)) {
            LocationManager2.initializeLocationSettings(this)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(campaignReceiver, IntentFilter(AppNotifications.CAMPAIGN_COMPLETED_ACTION))
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(campaignReceiver)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        show(intent)
    }

    /**
     * The screen each of the intents of [INTENT_FACTORY] asks for. Home also shows a forced
     * update (HomePresenter.start) and what follows a ride the passenger canceled.
     */
    private fun show(intent: Intent) {
        val ride = RideManager.getTaximeterRide()
        when {
            intent.action == ACTION_CHAT -> showOver(ChatFragment.newInstance(intent.getBooleanExtra(EXTRA_IS_SECOND_RIDE, false)))
            // the request RideManager holds, as the push or its notification brought it
            RideManager.lastRide != null -> showScreen(RideRequestFragment.newInstance())
            ride != null && !ride.isTaximeter -> showRide(ride)
            else -> showHome()
        }
        // The passenger canceled the ride in progress (RideManager.handleRideCancellation): told once
        if (SessionManager.getInstance().isShowRideCancelDialog) {
            SessionManager.getInstance().isShowRideCancelDialog = false
            AlertDialog.Builder(this).setTitle(R.string.customer_cancellation).setMessage(R.string.cancellation_message)
                .setPositiveButton(R.string.alert_ok, null).show()
        }
    }

    private fun showHome() = showScreen(HomeFragment())

    fun showTaximeter() = showScreen(TaximeterFragment.newInstance())

    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_balance -> startActivity(Intent(this, BalanceActivity::class.java))
            R.id.menu_booked_rides -> startActivity(Intent(this, ScheduleActivity::class.java))
            R.id.menu_credits -> showOver(CreditsFragment.newInstance())
            R.id.menu_profile -> open("profile.ProfileActivity")
            R.id.menu_ride_preference -> startActivity(Intent(this, RidePreferenceActivity::class.java))
            R.id.menu_notifications -> open("allnotifications.AllNotificationsActivity")
            R.id.menu_campaigns -> startActivity(Intent(this, CampaignsActivity::class.java))
            R.id.menu_share -> startActivity(Intent(this, ShareActivity::class.java))
            R.id.menu_contact_us -> startActivity(Intent(this, ContactUsActivity::class.java))
            R.id.menu_gps_help -> startActivity(Intent(this, GpsHelpActivity::class.java))
            R.id.menu_report_incident -> startActivity(Intent(this, ReportIncidentActivity::class.java))
            R.id.menu_diagnostic -> startActivity(Intent(this, DiagnosticActivity::class.java))
            R.id.menu_permissions -> startActivityForResult(Intent(this, PermissionActivity::class.java), REQUEST_PERMISSIONS)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** A screen over the one of the moment, which back returns to. */
    private fun showOver(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit()
    }

    /** An entry of the credits' log opens the ride it was debited for. */
    override fun onItemClicked(item: CreditsFragment.CreditsLogItem) {
        val offline = item.isOfflineRide == getString(R.string.offlineCreditsLog)
        val ride = ParseRide.get(ParseObject.createWithoutData(if (offline) "CorridaOffline" else "Corrida", item.rideId)) ?: return
        showOver(RideDetailFragment.newInstance(ride, offline, false))
    }

    private fun open(screen: String) {
        startActivity(Intent().setClassName(this, "com.quaderio.ui.$screen"))
    }

    // MainView

    /** The ride screen of the ride's service: deliveries have their own. */
    override fun showRide(ride: ParseRide) {
        showRideCard()
        showScreen(
            if (ride.serviceType == Service.ServiceType.DELIVERY) com.quaderio.ui.ridedelivery.RideInProgressFragment.newInstance()
            else com.quaderio.ui.rideinprogress.RideInProgressFragment.newInstance(ride.serviceType)
        )
    }

    override fun hideRideRequest() {
        showHome()
    }

    override fun showRideCard() {
    }

    override fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.main_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showLoadError(message: String) {
        hideLoading()
        Toast.makeText(this, message.ifBlank { getString(R.string.error_generic) }, Toast.LENGTH_LONG).show()
    }

    override fun onRideAccepted() {
        sendLocal(ForegroundService.ACTION_RIDE_ACCEPTED)
        sendLocal(ForegroundService.ACTION_UPDATE_NOTIFICATION)
    }

    override fun hideLoading() = setLoading(false)

    override fun showEmptyState() = hideLoading()

    override fun onDriverOffline() = setOnlineState(false)

    override fun showServiceUnavailable() = showLoadError(getString(R.string.invalid_service))

    override fun showServiceType(serviceType: Service.ServiceType) {
    }

    fun addMarker(position: LatLng) {
        map?.addMarker(MarkerOptions().position(position))
    }

    override fun moveCamera(position: LatLng) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MAP_ZOOM))
    }

    /** Online keeps the availability service running; offline stops it. */
    override fun setOnlineState(online: Boolean) {
        if (online) {
            startService(Intent(this, ForegroundService::class.java))
        } else {
            sendLocal(ForegroundService.ACTION_KILL_SERVICE)
            stopService(Intent(this, ForegroundService::class.java))
        }
    }

    override fun setAvailable(available: Boolean) = setOnlineState(available)

    private fun sendLocal(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }

    // RideRequestFragment.RideRequestListener

    override fun showAddress(origin: Address, destination: Address?, waypoints: List<Waypoint>?) {
        map?.let { map ->
            requestMarkers.forEach { it.remove() }
            requestMarkers.clear()
            val start = origin.latLng
            map.addMarker(MarkerOptions().position(start))?.let { requestMarkers.add(it) }
            destination?.let { d -> map.addMarker(MarkerOptions().position(d.latLng))?.let { requestMarkers.add(it) } }
            waypoints?.forEach { w -> map.addMarker(MarkerOptions().position(LatLng(w.lat, w.lng)))?.let { requestMarkers.add(it) } }
            moveCamera(start)
        }
    }

    override fun stopAlarm() {
        alertPlayer?.run { if (isPlaying) stop() }
        AppNotifications.dismissRideRequestNotification(this)
    }

    override fun changeMapPadding(enabled: Boolean) {
    }

    override fun acceptRide(requestId: String?, serviceType: Service.ServiceType) {
        stopAlarm()
        onRideAccepted()
        RideManager.getTaximeterRide()?.let { showRide(it) }
    }

    override fun setAlertPlayer(player: MediaPlayer?) {
        alertPlayer = player
    }

    override fun onRideError(result: ParseRide.SaveResult) {
        stopAlarm()
        showLoadError(result.name)
        hideRideRequest()
    }

    override fun onRequestDismissed() {
        stopAlarm()
        hideRideRequest()
    }

    // RideInProgressBaseFragment.RideActionListener, TaximeterFragment.TaximeterHost,
    // RideCancelFragment.CancelListener

    /** At the pickup: an accepted ride moves on to its arrived step, as the slider's first step moves it. */
    override fun onRideArrived() {
        if (RideManager.getTaximeterRide()?.status is ParseRide.Status.Accepted)
            (supportFragmentManager.findFragmentById(R.id.main_container) as? RideInProgressBaseFragment)?.basePresenter?.onNextAction()
        sendLocal(ForegroundService.ACTION_UPDATE_NOTIFICATION)
    }

    /** The driver ends the ride before its time: the cancel screen asks why. */
    override fun onRideFinished() = showOver(RideCancelFragment.newInstance())

    /** The cancel confirmed on the detail of the ride in progress: the detail closes and the cancel screen asks why. */
    override fun onRideCancelConfirmed() {
        supportFragmentManager.popBackStack()
        onRideFinished()
    }

    override fun onRideCancelled() = onRideCompleted()

    override fun onRideStopped() = onRideCompleted()

    override fun isNavigating(): Boolean = navigating

    override fun onNavigationStarted() {
        navigating = true
    }

    override fun onLocationChanged(latLng: LatLng?) {
        latLng?.let { moveCamera(it) }
    }

    override fun onOpenChat() = showOver(ChatFragment.newInstance(false))

    override fun onOpenSecondRideChat() = showOver(ChatFragment.newInstance(true))

    override fun isChatOpen(): Boolean = supportFragmentManager.findFragmentById(R.id.main_container) is ChatFragment

    /** The ride is over: the notification follows, and home comes back. */
    override fun onRideCompleted() {
        navigating = false
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        sendLocal(ForegroundService.ACTION_UPDATE_NOTIFICATION)
        showHome()
    }

    /** The place search for the screen of the moment, which hears of the place picked. */
    override fun startRideFlow(listener: SimpleSearchActivity.OnPlaceSelectedListener) {
        placeListener = listener
        startActivityForResult(Intent(this, SimpleSearchActivity::class.java), REQUEST_PLACE)
    }

    override fun onPlaceSelected(listener: SimpleSearchActivity.OnPlaceSelectedListener) = startRideFlow(listener)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PLACE && resultCode == SimpleSearchActivity.RESULT_PLACE) {
            data?.getParcelableExtra<Place>("place")?.let { placeListener?.onPlaceChosen(it) }
        }
    }

    override fun onAddStopRequested() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? TaximeterView)?.showAddStopDialog()
    }

    /** A started ride is tracked by the availability service. */
    override fun onRideStarted() {
        startService(Intent(this, ForegroundService::class.java))
        sendLocal(ForegroundService.ACTION_UPDATE_NOTIFICATION)
    }

    override fun onBackRequested() = showHome()

    /** The intents other screens, notifications and services open the main screen with. */
    class IntentFactory {
        fun createIntent(context: Context): Intent = intent(context, null)
        fun newIntent(context: Context): Intent = intent(context, null)
        fun createCanceledIntent(context: Context): Intent = intent(context, ACTION_CANCELED)
        fun createUpdateIntent(context: Context): Intent = intent(context, ACTION_UPDATE)
        fun homeIntent(context: Context): Intent = intent(context, ACTION_HOME)
        fun chatIntent(context: Context, isSecondRide: Boolean): Intent =
            intent(context, ACTION_CHAT).putExtra(EXTRA_IS_SECOND_RIDE, isSecondRide)
        fun rideRequestIntent(context: Context): Intent = intent(context, ACTION_RIDE_REQUEST)
        fun rideAlertIntent(context: Context): Intent = intent(context, ACTION_RIDE_ALERT)

        // Services, notifications and the bubble start it outside any task: one main screen
        // stays, and gets the new intent.
        private fun intent(context: Context, action: String?): Intent =
            Intent(context, MainActivity::class.java).setAction(action).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
    }

    companion object {
        const val ACTION_HOME = "com.quaderio.main.HOME"
        const val ACTION_CHAT = "com.quaderio.main.CHAT"
        const val ACTION_RIDE_REQUEST = "com.quaderio.main.RIDE_REQUEST"
        const val ACTION_RIDE_ALERT = "com.quaderio.main.RIDE_ALERT"
        const val ACTION_CANCELED = "com.quaderio.main.CANCELED"
        const val ACTION_UPDATE = "com.quaderio.main.UPDATE"
        const val EXTRA_IS_SECOND_RIDE = "isSecondRide"
        const val REQUEST_PERMISSIONS = 20
        const val REQUEST_PLACE = 21
        private const val MAP_ZOOM = 15f

        @JvmField
        val INTENT_FACTORY = IntentFactory()

        @JvmStatic
        fun createIntent(context: Context): Intent = INTENT_FACTORY.createIntent(context)

        @JvmStatic
        fun newIntent(context: Context): Intent = INTENT_FACTORY.newIntent(context)
    }
}
