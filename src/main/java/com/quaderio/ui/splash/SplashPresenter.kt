/*
 * Runs the splash start-up flow. init picks one of four outcomes: a forced update screen, the
 * login view, a session check, or the no-network screen. After a good session check, initialize
 * loads config, syncs the driver, sets notification topics, prunes finished rides and opens
 * fingerprint or home. The launched flag is set true in init and reset to false by the paths that
 * end in navigation or an error, so a repeated init call does nothing while a flow is running.
 * onNetworkConnectionChanged calls init again with the stored database and token when connectivity
 * returns.
 */
package com.quaderio.ui.splash

import android.util.Log
import app.ui.BasePresenter
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.City
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.TopicSuffixes
import com.quaderio.utils.onMainThread
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.launch

class SplashPresenter(private val view: SplashView) : BasePresenter() {

    /**
     * True from the moment init starts a flow until that flow navigates or fails; init returns
     * early while it is set.
     */
    private var launched: Boolean = false
    /**
     * Set on every init call. onNetworkConnectionChanged checks isInitialized, so connectivity
     * events that arrive before the first init are ignored.
     */
    private lateinit var appRoomDatabase: AppRoomDatabase
    private val preferences by lazy {
        SessionManager.getInstance()
    }
    /**
     * Kept so the retry from onNetworkConnectionChanged and the logout and login paths pass the
     * same token to loadIntegrationsConfig.
     */
    private var initToken: String? = null

    // Drops stored upcoming rides that are already finished or no longer valid on the server
    private fun removeInvalidRides() {
        // Runs one blocking query per stored ride inside initialize's coroutine. A single try
        // wraps the whole loop, so the first failing query also skips every ride after it.
        try {
            preferences.nextRides.forEach {iterator ->
                iterator.rideId?.let {
                    ParseQuery.getQuery<ParseObject>("Corrida").apply {
                        // Only the status field is fetched, because nothing else is read from the
                        // result.
                        selectKeys(listOf(
                            "status"
                        ))
                        whereEqualTo("objectId", it)
                        getFirst()?.let { ride ->
                            when (ParseRide.Status.from("${ride["status"]}")) {
                                is ParseRide.Status.Completed,
                                is ParseRide.Status.CanceledByClient,
                                is ParseRide.Status.CanceledByDriver,
                                is ParseRide.Status.Delivered,
                                is ParseRide.Status.Unknown -> {
                                    // Unknown is handled like a terminal status, so a status
                                    // string that from() cannot map also drops the ride.
                                    preferences.removeNextRide(it)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
        Log.d(TAG, "onNetworkConnectionChanged: isConnected=$isConnected airplaneMode=$airplaneMode")
        if (::appRoomDatabase.isInitialized) {
            // The connection check returns at once and the UI work is handed to the main thread. A
            // reconnect can call init again, and that call does nothing while launched is still
            // true.
            launch {
                onMainThread {
                    if (isConnected) {
                        view.hideNoNetwork()
                        init(appRoomDatabase, initToken)
                    } else {
                        view.showNoNetwork()
                    }
                }
            }

        }
    }

    /**
     * Chooses one rating bucket. For example, 2.9 maps to low, 3.0 and 3.99 map to mid, and 4.0
     * maps to high. A NaN average fails both comparisons and falls through to high.
     */
    private fun subscribeNotificationTopics(ratingAverage: Double) {
        Log.d(TAG, "subscribeNotificationTopics: ratingAverage:$ratingAverage")
        FirebaseMessaging.getInstance().apply {
            // Moves the driver from the base topic to the legacy one. subscribeBaseTopics does the
            // opposite swap on the logged-out paths.
            unsubscribeFromTopic("com.example.driverapp" + TopicSuffixes.BASE_TOPIC)
            subscribeToTopic("com.example.driverapp" + TopicSuffixes.LEGACY_BASE_TOPIC)
            subscribeToTopic("com.example.driverapp" + TopicSuffixes.CITY_TOPIC_SUFFIX + "_" + DriverStore.getCityId())
            subscribeToTopic(
                "com.example.driverapp" + when {
                    ratingAverage < 3.0 -> TopicSuffixes.RATING_LOW_SUFFIX
                    ratingAverage >= 3.0 && ratingAverage < 4.0 -> TopicSuffixes.RATING_MID_SUFFIX
                    else -> TopicSuffixes.RATING_HIGH_SUFFIX
                }
            )
            // Exactly one id can match. If getGender returns 1, the driver subscribes to gender_2
            // and unsubscribes from 1, 3 and 4. With any value outside 0..3, all four are
            // unsubscribed.
            DriverStore.getGender().let { gender ->
                GENDER_IDS.forEach {
                    // The ids are the stored form, one above getGender's index
                    if (it == (gender + 1).toString()) {
                        val topicGeneric = "com.example.driverapp_gender_$it"
                        subscribeToTopic(topicGeneric)
                        Log.d(TAG, "subscribeNotificationTopics: subscribeToTopic:$topicGeneric")
                        // The city-scoped variant is touched only when a city id is stored.
                        // Otherwise only the generic gender topic changes.
                        DriverStore.getCityId()?.let { cidade_id ->
                            subscribeToTopic("${topicGeneric}_cidade_$cidade_id")
                            Log.d(TAG, "subscribeNotificationTopics: subscribeToTopic:${topicGeneric}_cidade_$cidade_id")
                        }
                    } else {
                        val topicGeneric = "com.example.driverapp_gender_$it"
                        unsubscribeFromTopic(topicGeneric)
                        Log.d(TAG, "subscribeNotificationTopics: unsubscribeFromTopic:$topicGeneric")
                        DriverStore.getCityId()?.let { cidade_id ->
                            unsubscribeFromTopic("${topicGeneric}_cidade_$cidade_id")
                            Log.d(TAG, "subscribeNotificationTopics: unsubscribeFromTopic:${topicGeneric}_cidade_$cidade_id")
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when no driver session is active: the base topic is restored and the legacy one
     * dropped.
     */
    private fun subscribeBaseTopics() {
        FirebaseMessaging.getInstance().apply {
            subscribeToTopic("com.example.driverapp" + TopicSuffixes.BASE_TOPIC)
            unsubscribeFromTopic("com.example.driverapp" + TopicSuffixes.LEGACY_BASE_TOPIC)
        }
    }

    /**
     * Clears all three buckets before subscribeNotificationTopics adds the current one, so a
     * rating that moved between buckets leaves only one subscription.
     */
    private fun unsubscribeRatingTopics() {
        FirebaseMessaging.getInstance().apply {
            unsubscribeFromTopic("com.example.driverapp" + TopicSuffixes.RATING_LOW_SUFFIX)
            unsubscribeFromTopic("com.example.driverapp" + TopicSuffixes.RATING_MID_SUFFIX)
            unsubscribeFromTopic("com.example.driverapp" + TopicSuffixes.RATING_HIGH_SUFFIX)
        }
    }

    private suspend fun setupFacebook() {
        // Does nothing when the config has no Facebook key.
        AppConfigManager.getConfigOrLoad().facebookApiKey?.let {
            onMainThread {
                view.setFacebookKey(it)
            }
        }
    }

    /**
     * The order matters. Config and integrations load before anything reads AppConfigManager. The
     * driver instance must exist before rating and city are read. Navigation comes last, after
     * launched is cleared.
     */
    private fun initialize() {
        launch {
            try {
                Log.d(TAG, "initialize:")
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(initToken)
                setupFacebook()
                DriverStore.syncWithServerAsync()
                RideManager.countPendingRides()
                DriverLogRepository.getLogger().reset()

                DriverStore.ensureInstanceAsync().also {
                    // An inactive driver goes to login, and the coroutine stops there.
                    // openLoginView clears launched.
                    if (!it.isActive()) {
                        openLoginView()
                        return@launch
                    }

                    // Defaults to 5.0 when the evaluation or its averageDriver key is missing,
                    // which puts the driver in the high bucket.
                    val rating = it.getEvaluation()?.let { json ->
                        if (json.has("averageDriver")) json.getDouble("averageDriver")
                        else 5.0
                    } ?: 5.0

                    unsubscribeRatingTopics()
                    subscribeNotificationTopics(rating)

                    // The city is fetched only when the driver has a non-empty city objectId.
                    it.getCity()?.objectId?.takeIf { cityId -> cityId.isNotEmpty() }?.let { _ ->
                        City.getCityById(
                            it.getCity()?.objectId ?: "",
                            null,
                            null,
                            listOf(
                                "objectId",
                                "nome",
                                "servicos", "configsDriver",
                                "configGeneral"
                            ))?.let { cityById ->
                            City.city?.let {
                                // This inner it is City.city, not cityById. The driver and general
                                // configs are both read from it, while cityById is what gets
                                // stored in preferences.
                                it.getJSONObject("configsDriver")?.let { driverConfig ->
                                    AppConfigManager.getConfigOrLoad().destructuringJsonConfig(driverConfig)
                                }

                                it.getJSONObject("configGeneral")?.let { generalConfig ->
                                    AppConfigManager.getConfigOrLoad().destructuringJsonConfig(generalConfig)
                                }
                                preferences.cityId = cityById
                                preferences.cityServices = it.getJSONArray("servicos")?.toString()
                            }
                        }
                    }
                }

                removeInvalidRides()

                // Refresh the device info once after the app version changes
                if (preferences.version.contains("3.25.22").not()) {
                    DriverStore.updateDeviceInfo()
                    // Storing the version makes the device update run only once until the version
                    // string changes.
                    preferences.version = "3.25.22"
                }

                // Runs asynchronously and is not awaited, so the token upload may finish after
                // navigation.
                FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                    Log.d(TAG, "initialize: FirebaseInstanceId  token:${it.token}")
                    DriverStore.updateDeviceToken(it.token)
                }

                launched = false

                onMainThread {
                    when {
                        preferences.isFingerprintEnable -> view.goToFingerprint()
                        else -> view.goToHome()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                launched = false
                when {
                    // A missing object on the server is handled as a broken account and logs the
                    // driver out. Every other failure shows the error view.
                    e is ParseException && e.code == ParseException.OBJECT_NOT_FOUND -> {
                        logOut()
                    }
                    else -> {
                        onMainThread {
                            view.showError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the Parse session, restores the base topics, wipes preferences and the Room tables, and
     * then reloads the config that those steps cleared before showing login.
     */
    private fun logOut() {
        launch {
            try {
                ParseUser.logOut()
                subscribeBaseTopics()
                SessionManager.clearPreferences()
                appRoomDatabase.clearAllTables()
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(initToken)
                setupFacebook()
                launched = false
                onMainThread {
                    view.goToLogin()
                }
            } catch (e: Exception) {
                launched = false
                onMainThread {
                    view.showError()
                }
            }
        }
    }

    /**
     * Prepares config and the Facebook key for the logged-out screen, and puts the driver on the
     * base topics.
     */
    private fun openLoginView() {
        Log.d(TAG, "openLoginView:")
        launch {
            try {
                AppConfigManager.initialize()
                AppConfigManager.loadIntegrationsConfig(initToken)
                setupFacebook()
                subscribeBaseTopics()
                launched = false
                onMainThread {
                    view.showLogin()
                }
            } catch (e: Exception) {
                launched = false
                onMainThread {
                    view.showError()
                }
            }
        }
    }

    fun init(appRoomDatabase: AppRoomDatabase, initToken: String?) {
        Log.d(TAG, "init launched=$launched")
        // Token and database are stored before the launched check, so even an ignored call updates
        // what a later retry will use.
        this.initToken = initToken
        this.appRoomDatabase = appRoomDatabase

        if (launched) {
            return
        }
        preferences.apply {
            isZenModeAlertShowed = false
        }

        when {
            // With "force", a newer code of 279 shows the force-update screen. With a newer code
            // of 278, the else branch resets the intensity to "off". launched stays false on the
            // force-update path, so init can run again.
            preferences.updateBlockIntensity == "force" && preferences.newerVersionCode > 278 -> {
                view.showForceUpdate()
            }
            else -> {
                if (preferences.newerVersionCode <= 278) {
                    preferences.updateBlockIntensity = "off"
                }
                launched = true

                // The connectivity check runs before any server call. When offline, the flow is
                // released and the no-network view is shown.
                if (ActivityLifecycleRegistry.getRegistry().isConnected()) {
                    try {
                        ParseUser.getCurrentUser()?.let {
                            Log.d(TAG, "checkSessionIsValid: ")
                            // The session status decides the path: SUCCESS continues to
                            // initialize, an invalid token logs out, and any other result releases
                            // launched and shows the error view.
                            DriverStore.checkSession { status ->
                                when (status) {
                                    DriverStore.ResultCode.SUCCESS -> {
                                        Log.d(TAG, "SUCCESS: ")
                                        initialize()
                                    }
                                    DriverStore.ResultCode.INVALID_SESSION_TOKEN -> {
                                        Log.d(TAG, "INVALID_SESSION_TOKEN: ")
                                        logOut()
                                    }
                                    else -> {
                                        Log.d(TAG, "Others: ")
                                        launched = false
                                        view.showError()
                                    }
                                }
                            }
                        } ?: run {
                            // No cached Parse user means no session to check, so login is shown
                            // directly.
                            openLoginView()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        launched = false
                        view.showError()
                    }
                } else {
                    launched = false
                    view.showNoNetwork()
                }
            }
        }

    }

    companion object {
        /**
         * Stored gender ids, compared as strings with getGender() + 1.
         */
        private val GENDER_IDS: List<String> = listOf("1", "2", "3", "4")
        private const val TAG = "SplashPresenter"
    }


}
