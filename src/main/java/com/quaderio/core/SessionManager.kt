/*
 * Keeps the driver app's session state and settings in two SharedPreferences stores: a private
 * file for rides, counters and caches, and the default preferences for display and alert toggles.
 * Most members are properties that read with a fallback default and write asynchronously through
 * apply(). Structured values are stored as Gson JSON text, and small TypeToken subclasses supply
 * their generic types. Several caches store a companion ride id or date, and they return nothing
 * when that companion does not match the request. One process-wide instance is built by init and
 * handed out by requireInstance or getInstance, so init has to run first.
 */
package com.quaderio.core

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderio.core.RideManager.PaymentDetails
import com.quaderio.data.AppConfig
import com.quaderio.data.ParseRide
import com.quaderio.data.db.models.Notification
import com.quaderio.ui.ridehistory.RideHistoryChart.RideSummary
import java.lang.reflect.Type
import java.util.Calendar

/**
 * The constructor is private, so init in the companion is the only way to build one. The
 * constructor opens both stores once, and every caller shares them.
 */
class SessionManager private constructor(context: Context) {

    /**
     * The file name is SHARED_PREFERENCES followed by the package name, opened in MODE_PRIVATE.
     * Ride bookkeeping, counters and JSON caches live here, apart from the default preferences.
     */
    private val sessionPrefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES + context.packageName, Context.MODE_PRIVATE)
    /**
     * The default preferences file holds user-facing toggles such as the bubble button, earnings
     * hiding and alert defaults. clearPreferences wipes it along with the session file.
     */
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Forgets the ride id and the list of shown reminder indices used by markVoiceReminderShown.
     * Each remove goes through its own editor and apply(), so they are queued as two commits.
     */
    private fun clearVoiceReminders() {
        sessionPrefs.edit().remove(KEY_RIDE_ID_VOICE_REMINDERS).apply()
        sessionPrefs.edit().remove(KEY_VOICE_REMINDERS).apply()
    }

    var isDistanceWithValidatedOrigin: Boolean
        get() = sessionPrefs.getBoolean(DISTANCE_WITH_VALIDATED_ORIGIN, false)
        set(distanceWithValidatedOrigin) {
            sessionPrefs.edit().putBoolean(DISTANCE_WITH_VALIDATED_ORIGIN, distanceWithValidatedOrigin).apply()
        }

    var bankName: String?
        get() = sessionPrefs.getString(BANK_NAME, null)
        set(bankName) {
            sessionPrefs.edit().putString(BANK_NAME, bankName).apply()
        }

    var isSpotLightSecondRideSkipped: Boolean
        get() = sessionPrefs.getBoolean(SPOT_LIGHT_SECOND_RIDE_SKIPPED, false)
        set(skipped) {
            sessionPrefs.edit().putBoolean(SPOT_LIGHT_SECOND_RIDE_SKIPPED, skipped).apply()
        }

    var driverLogLastUpdate: String?
        get() = sessionPrefs.getString(DRIVER_LOG_LAST_UPDATE, null)
        set(updatedAt) {
            sessionPrefs.edit().putString(DRIVER_LOG_LAST_UPDATE, updatedAt).apply()
        }

    /**
     * Keeps the counter together with the ride it belongs to, so getBoardingCounter can reject a
     * read for another ride. The two values are written through separate editors, not in one
     * commit.
     */
    fun saveBoardingCounter(boardingCounter: Long, rideId: String) {
        sessionPrefs.edit().putString(BOARDING_COUNTER_RIDE, rideId).apply()
        sessionPrefs.edit().putLong(BOARDING_COUNTER, boardingCounter).apply()
    }

    var isSpotLightSkipped: Boolean
        get() = sessionPrefs.getBoolean(SPOT_LIGHT_SKIPPED, false)
        set(skipped) {
            sessionPrefs.edit().putBoolean(SPOT_LIGHT_SKIPPED, skipped).apply()
        }

    var isFingerprintEnable: Boolean
        get() = sessionPrefs.getBoolean(FINGERPRINT_ENABLE, false)
        set(enabled) {
            sessionPrefs.edit().putBoolean(FINGERPRINT_ENABLE, enabled).apply()
        }

    var isBubbleButton: Boolean
        get() = defaultPrefs.getBoolean(BUBBLE_BUTTON, false)
        set(isActive) {
            defaultPrefs.edit().putBoolean(BUBBLE_BUTTON, isActive).apply()
        }

    /**
     * Reads -1 until a value is stored. getScheduleStart only reports a session when this value is
     * above zero, so -1 or 0 means offline.
     */
    var startWorkingTime: Long
        get() = sessionPrefs.getLong(START_WORKING_TIME, -1)
        set(startWorkingTime) {
            sessionPrefs.edit().putLong(START_WORKING_TIME, startWorkingTime).apply()
        }

    var firstYear: Long
        get() = sessionPrefs.getLong(FIRST_YEAR, 0)
        set(firstYear) {
            sessionPrefs.edit().putLong(FIRST_YEAR, firstYear).apply()
        }

    var campaignAlertToLater: String?
        get() = sessionPrefs.getString(CAMPAIGN_ALERT_TO_LATER, null)
        set(message) {
            sessionPrefs.edit().putString(CAMPAIGN_ALERT_TO_LATER, message).apply()
        }

    /**
     * Falls back to an empty string, not null, when no ride id is stored. Because putString with
     * null removes a key, clearing the id through setCurrentRideIdText also reads back as "".
     */
    fun getCurrentRideId(): String? {
        return sessionPrefs.getString(CURRENT_RIDE_ID, "")
    }

    /**
     * Stores the numeric id as decimal text under the same key as setCurrentRideIdText, so each
     * setter overwrites the other. For example, 42L reads back as "42".
     */
    fun setCurrentRideId(rideId: Long) {
        sessionPrefs.edit().putString(CURRENT_RIDE_ID, rideId.toString()).apply()
    }

    var isHideTodayEarnings: Boolean
        get() = defaultPrefs.getBoolean(HIDE_TODAY_EARNINGS, false)
        set(b) {
            defaultPrefs.edit().putBoolean(HIDE_TODAY_EARNINGS, b).apply()
        }

    var messages: String?
        get() = defaultPrefs.getString(MESSAGES, null)
        set(message) {
            defaultPrefs.edit().putString(MESSAGES, message).apply()
        }

    var totalMoneyToday: Float
        get() = sessionPrefs.getFloat(TOTAL_MONEY_TODAY, 0f)
        set(total) {
            sessionPrefs.edit().putFloat(TOTAL_MONEY_TODAY, total).apply()
        }

    var lastCampaignCheck: String?
        get() = sessionPrefs.getString(LAST_CAMPAIGN_CHECK, null)
        set(lastCampaignCheck) {
            sessionPrefs.edit().putString(LAST_CAMPAIGN_CHECK, lastCampaignCheck).apply()
        }

    var cityId: String?
        get() = sessionPrefs.getString(CITY_ID, null)
        set(cityId) {
            sessionPrefs.edit().putString(CITY_ID, cityId).apply()
        }

    var totalRidesFinishedToday: Int
        get() = sessionPrefs.getInt(TOTAL_RIDES_FINISHED_TODAY, 0)
        set(count) {
            sessionPrefs.edit().putInt(TOTAL_RIDES_FINISHED_TODAY, count).apply()
        }

    /**
     * Decodes the stored JSON with ChatMessageType. The setter serialises with Gson, so a null
     * message is saved as the JSON text null, which decodes back to null.
     */
    var lastMessage: ChatManager.ChatMessage?
        get() {
            val message = sessionPrefs.getString(LAST_MESSAGE, null)
            return if (message != null) {
                val type: Type = ChatMessageType().type
                Gson().fromJson(message, type)
            } else {
                null
            }
        }
        set(message) {
            sessionPrefs.edit().putString(LAST_MESSAGE, Gson().toJson(message)).apply()
        }

    var cityServices: String?
        get() = sessionPrefs.getString(CITY_SERVICES, null)
        set(cityServices) {
            sessionPrefs.edit().putString(CITY_SERVICES, cityServices).apply()
        }

    var totalRidesToday: Int
        get() = sessionPrefs.getInt(TOTAL_RIDES_TODAY, 0)
        set(total) {
            sessionPrefs.edit().putInt(TOTAL_RIDES_TODAY, total).apply()
        }

    var lastReceivedNews: String?
        get() = sessionPrefs.getString(LAST_RECEIVED_NEWS, null)
        set(lastReceivedPush) {
            sessionPrefs.edit().putString(LAST_RECEIVED_NEWS, lastReceivedPush).apply()
        }

    var configPriceRide: String?
        get() = sessionPrefs.getString(CONFIG_PRICE_RIDE, null)
        set(configPriceRide) {
            sessionPrefs.edit().putString(CONFIG_PRICE_RIDE, configPriceRide).apply()
        }

    var updateBlockIntensity: String?
        get() = defaultPrefs.getString(UPDATE_BLOCK_INTENSITY, null)
        set(updateBlockIntensity) {
            defaultPrefs.edit().putString(UPDATE_BLOCK_INTENSITY, updateBlockIntensity)
                .apply()
        }

    var lastTimeOpenedScheduledRides: Long
        get() = sessionPrefs.getLong(LAST_TIME_OPENED_SCHEDULED_RIDES, 0)
        set(timestamp) {
            sessionPrefs.edit().putLong(LAST_TIME_OPENED_SCHEDULED_RIDES, timestamp).apply()
        }

    var configPriceTaximeter: String?
        get() = sessionPrefs.getString(CONFIG_PRICE_TAXIMETER, null)
        set(configPriceTaximeter) {
            sessionPrefs.edit().putString(CONFIG_PRICE_TAXIMETER, configPriceTaximeter).apply()
        }

    var version: String
        get() = defaultPrefs.getString(VERSION, "") ?: ""
        set(version) {
            defaultPrefs.edit().putString(VERSION, version).apply()
        }

    var lastTimeSaved: Long
        get() = sessionPrefs.getLong(LAST_TIME_SAVED, 0)
        set(timestamp) {
            sessionPrefs.edit().putLong(LAST_TIME_SAVED, timestamp).apply()
        }

    /**
     * Never returns null. A missing key, or JSON that decodes to null, falls back to a freshly
     * constructed default CountryConfig.
     */
    var countryConfig: AppConfig.CountryConfig
        get() {
            val config = sessionPrefs.getString(COUNTRY_CONFIG, null)
            val parsed: AppConfig.CountryConfig? = if (config != null) {
                val type: Type = CountryConfigType().type
                Gson().fromJson(config, type)
            } else {
                null
            }
            return parsed ?: AppConfig.CountryConfig()
        }
        set(config) {
            sessionPrefs.edit().putString(COUNTRY_CONFIG, Gson().toJson(config)).apply()
        }

    /**
     * Defaults to true, so voice alerts count as on until something turns them off.
     */
    var isVoiceAlertEnabled: Boolean
        get() = sessionPrefs.getBoolean(VOICE_ALERT_IS_ENABLE, true)
        set(b) {
            sessionPrefs.edit().putBoolean(VOICE_ALERT_IS_ENABLE, b).apply()
        }

    /**
     * Null when nothing has been saved. The whole list is re-encoded and replaced on every write;
     * no items are appended in place.
     */
    var listReceivedNews: ArrayList<Notification>?
        get() {
            val news = sessionPrefs.getString(LIST_RECEIVED_NEWS, null)
            return if (news != null) {
                val type: Type = NotificationListType().type
                Gson().fromJson(news, type)
            } else {
                null
            }
        }
        set(news) {
            sessionPrefs.edit().putString(LIST_RECEIVED_NEWS, Gson().toJson(news)).apply()
        }

    /**
     * Text form of setCurrentRideId that shares its key. Passing null removes the entry, so
     * getCurrentRideId then yields "".
     */
    fun setCurrentRideIdText(currentRideId: String?) {
        sessionPrefs.edit().putString(CURRENT_RIDE_ID, currentRideId).apply()
    }

    var isZenModeAlertShowed: Boolean
        get() = defaultPrefs.getBoolean(ZEN_MODE_ALERT_IS_SHOWED, false)
        set(b) {
            defaultPrefs.edit().putBoolean(ZEN_MODE_ALERT_IS_SHOWED, b).apply()
        }

    var isMessageNotificationSound: Boolean
        get() = defaultPrefs.getBoolean(MESSAGE_NOTIFICATION_SOUND, true)
        set(b) {
            defaultPrefs.edit().putBoolean(MESSAGE_NOTIFICATION_SOUND, b).apply()
        }

    /**
     * Defaults to an empty string rather than null when no request id is stored.
     */
    var currentRideRequestId: String?
        get() = sessionPrefs.getString(CURRENT_RIDE_REQUEST_ID, "")
        set(currentRideRequestId) {
            sessionPrefs.edit().putString(CURRENT_RIDE_REQUEST_ID, currentRideRequestId).apply()
        }

    var multipleRidesJson: String?
        get() = sessionPrefs.getString(MULTIPLE_RIDES_JSON, null)
        set(multipleRidesJson) {
            sessionPrefs.edit().putString(MULTIPLE_RIDES_JSON, multipleRidesJson).apply()
        }

    var defaultGpsApp: String?
        get() = sessionPrefs.getString(DEFAULT_GPS_APP, null)
        set(app) {
            sessionPrefs.edit().putString(DEFAULT_GPS_APP, app).apply()
        }

    var newScheduledRides: Int
        get() = sessionPrefs.getInt(NEW_SCHEDULED_RIDES, 0)
        set(total) {
            sessionPrefs.edit().putInt(NEW_SCHEDULED_RIDES, total).apply()
        }

    var isDefaultRideAlert: Boolean
        get() = defaultPrefs.getBoolean(DEFAULT_RIDE_ALERT, true)
        set(alert) {
            defaultPrefs.edit().putBoolean(DEFAULT_RIDE_ALERT, alert).apply()
        }

    /**
     * Reads -1 while no newer version code has been recorded.
     */
    var newerVersionCode: Int
        get() = defaultPrefs.getInt(NEWER_VERSION_CODE, -1)
        set(version) {
            defaultPrefs.edit().putInt(NEWER_VERSION_CODE, version).apply()
        }

    var isNumberMaskingApiActive: Boolean
        get() = sessionPrefs.getBoolean(NUMBER_MASKING_API_IS_ACTIVE, false)
        set(isActive) {
            sessionPrefs.edit().putBoolean(NUMBER_MASKING_API_IS_ACTIVE, isActive).apply()
        }

    var numberOfExpiredRideInSequence: Int
        get() = sessionPrefs.getInt(NUMBER_OF_EXPIRED_RIDE_IN_SEQUENCE, 0)
        set(expiredRideInSequence) {
            sessionPrefs.edit().putInt(NUMBER_OF_EXPIRED_RIDE_IN_SEQUENCE, expiredRideInSequence)
                .apply()
        }

    var numberOfRejectedRideInSequence: Int
        get() = sessionPrefs.getInt(NUMBER_OF_REJECTED_RIDE_IN_SEQUENCE, 0)
        set(rejectedRideInSequence) {
            sessionPrefs.edit().putInt(NUMBER_OF_REJECTED_RIDE_IN_SEQUENCE, rejectedRideInSequence)
                .apply()
        }

    /**
     * Yields "default" both when the key is missing and when getString gives null, so the property
     * is never null.
     */
    var optionsTheme: String
        get() = sessionPrefs.getString(OPTIONS_THEME, "default") ?: "default"
        set(theme) {
            sessionPrefs.edit().putString(OPTIONS_THEME, theme).apply()
        }

    /**
     * Only one ride's payment details are kept at a time. This returns them only if
     * savePaymentDetails stored them under the same ride id. For example, details saved for "A"
     * and requested for "B" give null.
     */
    fun getPaymentDetails(rideId: String): PaymentDetails? {
        val json = sessionPrefs.getString("paymentDetails", null)
        val saveRideId = sessionPrefs.getString("paymentDetailsRide", null)
        return if (saveRideId != rideId || json == null) {
            null
        } else {
            val type: Type = PaymentDetailsType().type
            Gson().fromJson(json, type)
        }
    }

    /**
     * Reads an empty string when no ride id has been checked yet.
     */
    var primaryRideCheck: String
        get() = sessionPrefs.getString("primaryRideCheck", "") ?: ""
        set(rideId) {
            sessionPrefs.edit().putString("primaryRideCheck", rideId).apply()
        }

    /**
     * When nothing is stored, the default is computed from today by adding the DAY_OF_WEEK,
     * DAY_OF_MONTH and YEAR fields. For example, a day-of-week value of 4 on the 15th gives the
     * year plus 19. A stored value is returned unchanged.
     */
    var ratingLastDateAccessed: Int
        get() {
            val date = Calendar.getInstance()
            val key = (date[Calendar.DAY_OF_WEEK]
                    + date[Calendar.DAY_OF_MONTH]
                    + date[Calendar.YEAR])
            return sessionPrefs.getInt(
                "ratingLastDateAccessed",
                key
            )
        }
        set(now) {
            sessionPrefs.edit().putInt("ratingLastDateAccessed", now).apply()
        }

    var ratingSkip: Int
        get() = sessionPrefs.getInt("ratingSkip", 0)
        set(ratingSkip) {
            sessionPrefs.edit().putInt("ratingSkip", ratingSkip).apply()
        }

    /**
     * Null until a set is saved. The platform contract for getStringSet forbids changing the
     * returned set, so callers copy it before adding ids and assign the copy back.
     */
    var rejectedBookedRides: Set<String>?
        get() = sessionPrefs.getStringSet("rejectedBookedRides", null)
        set(rejectedRides) {
            sessionPrefs.edit().putStringSet("rejectedBookedRides", rejectedRides).apply()
        }

    /**
     * The key is supplied by the caller and shares the session file's namespace with every other
     * key here. Returns null when the key is absent.
     */
    fun getRideLocal(key: String): RideLocal? {
        val stringValue: String? = sessionPrefs.getString(key, null)
        return if (stringValue != null) {
            Gson().fromJson(stringValue, RideLocal::class.java)
        } else null
    }

    /**
     * Overwrites any value already under the key with the JSON of this RideLocal. The value can be
     * read back with getRideLocal or deleted with removePref.
     */
    fun putRideLocal(key: String, value: RideLocal) {
        sessionPrefs.edit().putString(key, Gson().toJson(value)).apply()
    }

    var isRideRequestOnScreenLocked: Boolean
        get() = sessionPrefs.getBoolean("rideRequestOnScreenLocked", false)
        set(b) {
            sessionPrefs.edit().putBoolean("rideRequestOnScreenLocked", b).apply()
        }

    /**
     * Holds a single cached chart tied to the date string it was saved with. Returns null when
     * keyDate differs or no chart is cached, so a new day forces a rebuild.
     */
    fun getRidesChart(keyDate: String): ArrayList<RideSummary>? {
        val stringRides: String? = sessionPrefs.getString("ridesChartCache", null)
        val date: String? = sessionPrefs.getString("ridesChartDate", null)
        return if (keyDate != date || stringRides == null) {
            null
        } else {
            val type: Type = RidesChartListType().type
            Gson().fromJson(stringRides, type)
        }
    }

    /**
     * Both entries go through one editor, so the date and its chart are committed together and
     * getRidesChart never pairs a new date with an old list.
     */
    fun saveRidesChart(date: String, list: ArrayList<RideSummary>) {
        val editor: SharedPreferences.Editor = sessionPrefs.edit()
        editor.putString("ridesChartDate", date)
        editor.putString("ridesChartCache", Gson().toJson(list))
        editor.apply()
    }

    /**
     * Defaults to "default", whereas ringtoneRideCancel below defaults to an empty string.
     */
    var ringtoneNewRide: String?
        get() = sessionPrefs.getString("ringtoneNewRide", "default")
        set(ringtonePath) {
            sessionPrefs.edit().putString("ringtoneNewRide", ringtonePath).apply()
        }

    var ringtoneRideCancel: String?
        get() = sessionPrefs.getString("ringtoneRideCancel", "")
        set(ringtonePath) {
            sessionPrefs.edit().putString("ringtoneRideCancel", ringtonePath).apply()
        }

    var isScreenLock: Boolean
        get() = sessionPrefs.getBoolean("screenLock", false)
        set(screenLock) {
            sessionPrefs.edit().putBoolean("screenLock", screenLock).apply()
        }

    /**
     * Inserts or updates a ride in the next-rides list, matched by rideId. The old entry is
     * removed and the new one appended, so an updated ride moves to the end. For example, [A, B]
     * plus A' becomes [B, A'].
     */
    fun saveNextRide(ride: RideLocal) {
        val nextRideString = sessionPrefs.getString(KEY_NEXT_RIDES, null)
        val rides: ArrayList<RideLocal> = if (nextRideString != null) {
            val type: Type = NextRidesUpdateType().type
            Gson().fromJson(nextRideString, type)
        } else {
            ArrayList<RideLocal>()
        }
        // Only the first entry with the same rideId is found and replaced. Any later duplicates
        // stay in the list.
        val existing: RideLocal? = rides.firstOrNull { r -> r.rideId == ride.rideId }

        // Substitui se já existir
        if (existing != null) {
            rides.remove(existing)
        }
        rides.add(ride)
        sessionPrefs.edit().putString(KEY_NEXT_RIDES, Gson().toJson(rides)).apply()
    }

    /**
     * Reports whether reminder index was already shown for this ride, and records it if not. For
     * example, for ride R the calls 0, 1, 0 return false, false, true. A later call for ride S
     * with 0 returns false and resets the list to [0].
     */
    fun markVoiceReminderShown(rideId: String, index: Int): Boolean {
        val savedRideId = sessionPrefs.getString(KEY_RIDE_ID_VOICE_REMINDERS, null)
        val savedStatuses = sessionPrefs.getString(KEY_VOICE_REMINDERS, null)
        if (savedRideId != rideId || savedStatuses == null || savedStatuses.isBlank()) {
            // Clears the previous ride's data before storing the new ride id, so indices recorded
            // for another ride can never mark this one as shown.
            clearVoiceReminders()
            sessionPrefs.edit().putString(KEY_RIDE_ID_VOICE_REMINDERS, rideId).apply()
            val statuses: ArrayList<Int> = ArrayList<Int>()
            statuses.add(index)
            sessionPrefs.edit().putString(KEY_VOICE_REMINDERS, Gson().toJson(statuses)).apply()
            return false
        } else {
            val type: Type = VoiceRemindersType().type
            // Decodes the stored indices. A new index is added and saved immediately, so the next
            // call with it returns true.
            val statuses: ArrayList<Int> = Gson().fromJson(savedStatuses, type)
            if (!statuses.contains(index)) {
                statuses.add(index)
                sessionPrefs.edit().putString(KEY_VOICE_REMINDERS, Gson().toJson(statuses)).apply()
                return false
            } else {
                return true
            }
        }
    }

    var isShowRideCancelDialog: Boolean
        get() = sessionPrefs.getBoolean(SHOW_RIDE_CANCEL_DIALOG, false)
        set(cancelDialog) {
            sessionPrefs.edit().putBoolean(SHOW_RIDE_CANCEL_DIALOG, cancelDialog).apply()
        }

    /**
     * Merges a fresh batch into the stored list. Old entries whose rideId appears in newRides are
     * dropped, the rest keep their order, and newRides follow. For example, old [A, B, C] merged
     * with new [B', D] gives [A, C, B', D].
     */
    fun replaceNextRides(newRides: ArrayList<RideLocal>) {
        val nextRideString = sessionPrefs.getString(KEY_NEXT_RIDES, null)
        val currentRides: ArrayList<RideLocal> = if (nextRideString != null) {
            val type: Type = NextRidesReplaceType().type
            Gson().fromJson(nextRideString, type)
        } else {
            ArrayList<RideLocal>()
        }

        // Remove do antigo os que ainda estão na nova lista
        val filteredOld: List<RideLocal> = currentRides
            .filter { r -> newRides.none { n -> n.rideId == r.rideId } }
        val finalList: ArrayList<RideLocal> = ArrayList<RideLocal>(filteredOld)
        finalList.addAll(newRides)
        sessionPrefs.edit().putString(KEY_NEXT_RIDES, Gson().toJson(finalList)).apply()
    }

    var showedSuggestedMessageAlert: String?
        get() = sessionPrefs.getString(SHOWED_SUGGESTED_MESSAGE_ALERT, null)
        set(s) {
            sessionPrefs.edit().putString(SHOWED_SUGGESTED_MESSAGE_ALERT, s).apply()
        }

    /**
     * Deletes every entry with the given rideId, not just the first. The list is written back even
     * when nothing matched, and a missing key becomes an empty JSON array.
     */
    fun removeNextRide(rideId: String) {
        val nextRideString = sessionPrefs.getString(KEY_NEXT_RIDES, null)
        val rides: ArrayList<RideLocal> = if (nextRideString != null) {
            val type: Type = NextRidesRemoveType().type
            Gson().fromJson(nextRideString, type)
        } else {
            ArrayList<RideLocal>()
        }

        // Remove a ride com o rideId igual
        val filtered: ArrayList<RideLocal> = ArrayList(rides.filter { r -> r.rideId != rideId })

        sessionPrefs.edit().putString(KEY_NEXT_RIDES, Gson().toJson(filtered)).apply()
    }

    var specificDestination: String?
        get() = sessionPrefs.getString(SPECIFIC_DESTINATION, null)
        set(s) {
            sessionPrefs.edit().putString(SPECIFIC_DESTINATION, s).apply()
        }

    var isActiveSwipeButton: Boolean
        get() = defaultPrefs.getBoolean(ACTIVE_SWIPE_BUTTON, false)
        set(active) {
            defaultPrefs.edit().putBoolean(ACTIVE_SWIPE_BUTTON, active).apply()
        }

    var isSpecificPermissionOverlayAsked: Boolean
        get() = defaultPrefs.getBoolean(SPECIFIC_PERMISSION_OVERLAY_ASKED, false)
        set(asked) {
            defaultPrefs.edit().putBoolean(SPECIFIC_PERMISSION_OVERLAY_ASKED, asked).apply()
        }


    /**
     * Returns a freshly decoded mutable list, or a new empty one, so changes by the caller are not
     * saved until written back.
     */
    fun getAdsPopup(): ArrayList<String> {
        val ads = sessionPrefs.getString(ADS_POPUP, null)
        return if (ads != null) {
            val type: Type = AdsPopupListType().type
            Gson().fromJson(ads, type)
        } else {
            ArrayList<String>()
        }
    }

    /**
     * Keeps the list free of duplicates in insertion order. An image that is already listed causes
     * no write at all.
     */
    fun addAdsPopup(adImage: String) {
        val ads = getAdsPopup()
        if (!ads.contains(adImage)) {
            ads.add(adImage)
            sessionPrefs.edit().putString(ADS_POPUP, Gson().toJson(ads)).apply()
        }
    }

    var isOnViewLocal: Boolean
        get() = sessionPrefs.getBoolean(IS_ON_VIEW_LOCAL, false)
        set(active) {
            sessionPrefs.edit().putBoolean(IS_ON_VIEW_LOCAL, active).apply()
        }

    /**
     * Read-only view decoded on every access. Changes to the returned list are not saved; use
     * saveNextRide, replaceNextRides or removeNextRide to change the store.
     */
    val nextRides: ArrayList<RideLocal>
        get() {
            val nextRidesString = sessionPrefs.getString(KEY_NEXT_RIDES, null)
            val nextRides: ArrayList<RideLocal> = if (nextRidesString != null) {
                val type: Type = NextRidesGetType().type
                Gson().fromJson(nextRidesString, type)
            } else {
                ArrayList<RideLocal>()
            }
            return nextRides
        }

    var isAutoStartPermission: Boolean
        get() = defaultPrefs.getBoolean(AUTO_START_PERMISSION, false)
        set(autoStartPermission) {
            defaultPrefs.edit().putBoolean(AUTO_START_PERMISSION, autoStartPermission).apply()
        }

    var isAvailablePostTaximeter: Boolean
        get() = sessionPrefs.getBoolean(AVAILABLE_POST_TAXIMETER, false)
        set(isPostAvailable) {
            sessionPrefs.edit().putBoolean(AVAILABLE_POST_TAXIMETER, isPostAvailable).apply()
        }

    /**
     * Only a getter exists here, and it reads 0 when nothing is stored.
     */
    val totalHoursToday: Long
        get() = sessionPrefs.getLong(TOTAL_HOURS_TODAY, 0)

    /**
     * Returns the counter only if it was saved for the same ride, otherwise -1. A missing counter
     * also gives -1. For example, after saveBoardingCounter(3, "R1"), asking for "R1" gives 3 and
     * asking for "R2" gives -1.
     */
    fun getBoardingCounter(rideId: String): Long {
        val saveRideId = sessionPrefs.getString(BOARDING_COUNTER_RIDE, "")
        val saveRidesOnWays = sessionPrefs.getLong(BOARDING_COUNTER, -1)
        return if ((saveRideId ?: "") == rideId) saveRidesOnWays else -1
    }

    /**
     * One editor writes the ride id and the JSON together, keeping the pair consistent for
     * getPaymentDetails.
     */
    fun savePaymentDetails(rideId: String, paymentDetails: PaymentDetails) {
        val editor: SharedPreferences.Editor = sessionPrefs.edit()
        editor.putString("paymentDetailsRide", rideId)
        editor.putString("paymentDetails", Gson().toJson(paymentDetails))
        editor.apply()
    }

    var isSmsIntegrationActive: Boolean
        get() = sessionPrefs.getBoolean(IS_ACTIVE_SMS_INTEGRATION, false)
        set(active) {
            sessionPrefs.edit().putBoolean(IS_ACTIVE_SMS_INTEGRATION, active).apply()
        }

    /**
     * Removes any key from the session file, including keys the caller chose for putRideLocal. It
     * never touches the default preferences.
     */
    fun removePref(key: String) {
        sessionPrefs.edit().remove(key).apply()
    }

    /**
     * Small ride record stored in the next-rides list and under custom keys. rideId is the
     * identity that the insert, replace and remove methods match on.
     */
    data class RideLocal(
        val rideId: String?,
        val status: String?,
        val isMultiRide: Boolean = false,
    )
    {
        /**
         * Parses the raw status text again on every call, because only the string is stored.
         */
        fun getParsedStatus(): ParseRide.Status = ParseRide.Status.from(status)

        // A ride is ongoing unless it is a new request or already ended
        val isOngoing: Boolean
            get() = when (ParseRide.Status.from(status)) {
                is ParseRide.Status.NewRequest,
                is ParseRide.Status.CanceledByClient,
                is ParseRide.Status.CanceledByDriver,
                is ParseRide.Status.NotAccepted,
                is ParseRide.Status.Completed,
                is ParseRide.Status.RequestCancelled -> false
                else -> true
            }
    }


    /**
     * Each TypeToken subclass keeps a generic type for Gson, which would otherwise lose the
     * element type to erasure. Several of them describe the same ArrayList of RideLocal.
     */
    internal class VoiceRemindersType : TypeToken<ArrayList<Int?>?>()

    internal class CountryConfigType : TypeToken<AppConfig.CountryConfig?>()

    internal class NextRidesRemoveType : TypeToken<ArrayList<RideLocal?>?>()

    private class AdsPopupListType : TypeToken<ArrayList<String?>?>()

    internal class NextRidesGetType : TypeToken<ArrayList<RideLocal?>?>()

    internal class PaymentDetailsType : TypeToken<PaymentDetails?>()

    internal class RidesChartListType : TypeToken<ArrayList<RideSummary?>?>()

    internal class ChatMessageType : TypeToken<ChatManager.ChatMessage?>()

    internal class NotificationListType : TypeToken<ArrayList<Notification?>?>()

    internal class NextRidesUpdateType : TypeToken<ArrayList<RideLocal?>?>()

    internal class NextRidesReplaceType : TypeToken<ArrayList<RideLocal?>?>()

    /**
     * The key strings are the stored names. Changing one leaves existing data under the old name
     * unread.
     */
    companion object {
        private const val SHOWED_SUGGESTED_MESSAGE_ALERT = "showedSuggestedMessageAlert"
        private const val IS_ACTIVE_SMS_INTEGRATION = "isSmsIntegrationActive"
        private const val DISTANCE_WITH_VALIDATED_ORIGIN = "distanceWithValidatedOrigin"
        private const val AUTO_START_PERMISSION = "autoStartPermission"
        private const val AVAILABLE_POST_TAXIMETER = "availablePostTaximeter"
        private const val SPECIFIC_DESTINATION = "specificDestination"
        private const val ACTIVE_SWIPE_BUTTON = "activeSwipeButton"
        private const val SHOW_RIDE_CANCEL_DIALOG = "showRideCancelDialog"
        private const val OPTIONS_THEME = "optionsTheme"
        private const val SPOT_LIGHT_SECOND_RIDE_SKIPPED = "spotLightSecondRideSkipped"
        private const val SPOT_LIGHT_SKIPPED = "spotLightSkipped"
        private const val SPECIFIC_PERMISSION_OVERLAY_ASKED = "specificPermissionOverlayAsked"
        private const val MULTIPLE_RIDES_JSON = "multipleRidesJSON"
        private const val LAST_RECEIVED_NEWS = "lastReceivedNews"
        private const val BOARDING_COUNTER = "boardingCounter"
        private const val BOARDING_COUNTER_RIDE = "boardingCounterRide"
        private const val LIST_RECEIVED_NEWS = "listReceivedNews"
        private const val LAST_CAMPAIGN_CHECK = "lastCampaignCheck"
        private const val CAMPAIGN_ALERT_TO_LATER = "CampaignAlertToLater"
        private const val VOICE_ALERT_IS_ENABLE = "voiceAlertIsEnable"
        private const val NUMBER_OF_EXPIRED_RIDE_IN_SEQUENCE = "numberOfExpiredRideInSequence"
        private const val NUMBER_OF_REJECTED_RIDE_IN_SEQUENCE = "numberOfRejectedRideInSequence"
        private const val TOTAL_HOURS_TODAY = "totalHoursToday"
        private const val ZEN_MODE_ALERT_IS_SHOWED = "zenModeAlertIsShowed"
        private const val HIDE_TODAY_EARNINGS = "hideTodayEarnings"
        private const val BANK_NAME = "bankName"
        private const val CURRENT_RIDE_ID = "currentRideId"
        private const val CURRENT_RIDE_REQUEST_ID = "currentRideRequestId"
        private const val DEFAULT_GPS_APP = "defaultGpsApp"
        private const val MESSAGE_NOTIFICATION_SOUND = "messageNotificationSound"
        private const val SHARED_PREFERENCES = "motoristaapp"
        private const val START_WORKING_TIME = "startWorkingTime"
        private const val FIRST_YEAR = "firstYear"
        private const val LAST_TIME_SAVED = "lastTimeSaved"
        private const val BUBBLE_BUTTON = "bubbleButton"
        private const val FINGERPRINT_ENABLE = "fingerprintEnable"
        private const val VERSION = "version"
        private const val NEWER_VERSION_CODE = "newerVersionCode"
        private const val TOTAL_RIDES_TODAY = "totalRidesToday"
        private const val NEW_SCHEDULED_RIDES = "newScheduledRides"
        private const val LAST_TIME_OPENED_SCHEDULED_RIDES = "lastTimeOpenedScheduledRides"
        private const val MESSAGES = "messages"
        private const val TOTAL_MONEY_TODAY = "totalMoneyToday"
        private const val TOTAL_RIDES_FINISHED_TODAY = "totalRidesFinishedToday"
        private const val LAST_MESSAGE = "lastMessage"
        private const val CITY_ID = "cityId"
        private const val CITY_SERVICES = "cityServices"
        private const val CONFIG_PRICE_RIDE = "configPriceRide"
        private const val CONFIG_PRICE_TAXIMETER = "configPriceTaximeter"
        private const val UPDATE_BLOCK_INTENSITY = "updateBlockIntensity"
        private const val DEFAULT_RIDE_ALERT = "defaultRideAlert"
        private const val NUMBER_MASKING_API_IS_ACTIVE = "numberMaskingApiIsActive"
        private const val DRIVER_LOG_LAST_UPDATE = "driverLogLastUpdate"
        private const val ADS_POPUP = "adsPopup"
        private const val IS_ON_VIEW_LOCAL = "isOnViewLocal"
        private const val KEY_RIDE_ID_VOICE_REMINDERS = "rideIdSaveVoice"
        private const val KEY_VOICE_REMINDERS = "voiceRemindersDisplayed"
        private const val KEY_NEXT_RIDES = "NEXT_RIDES"
        private const val COUNTRY_CONFIG = "countryConfig"
        private var instance: SessionManager? = null

        /**
         * Same result as requireInstance, including the Error when init has not run.
         */
        fun getInstance(): SessionManager = requireInstance()

        /** The driver's working session: from going online (startWorkingTime) until now. */
        fun getSessionStart(): Long = requireInstance().startWorkingTime
        /**
         * Always the current wall-clock time in milliseconds, so the session length grows with
         * each call.
         */
        fun getSessionEnd(): Long = System.currentTimeMillis()

        /** The working session under way, null while the driver is offline. */
        fun getScheduleStart(): Long? = getSessionStart().takeIf { it > 0 }
        /**
         * Same as getSessionEnd: the current time, pairing with getScheduleStart.
         */
        fun getScheduleEnd(): Long = getSessionEnd()

        /**
         * Throws Error rather than an Exception, so a catch for Exception does not stop it. init
         * must run before any accessor.
         */
        @Synchronized
        fun requireInstance(): SessionManager {
            if (instance == null) {
                throw Error("Session manager is not initialized")
            }
            return instance as SessionManager
        }

        /**
         * Only the first call takes effect; later calls are ignored even with another context.
         * Keeping the application context means no Activity is held by the singleton.
         */
        @Synchronized
        fun init(appContext: Context) {
            if (instance == null) {
                instance = SessionManager(appContext.applicationContext)
            }
        }

        /**
         * Wipes both stores when an instance exists and does nothing otherwise. The instance stays
         * in place, so later reads fall back to each property's default.
         */
        fun clearPreferences() {
            instance?.let {
                it.sessionPrefs.edit().clear().apply()
            }
            instance?.let {
                it.defaultPrefs.edit().clear().apply()
            }
        }
    }
}
