/*
 * Keeps a single in-memory Parse "Taxista" record for the signed-in driver and exposes typed
 * getters and setters over its fields. The shared `instance` is assigned by loadCurrent (reached
 * through load, refresh, ensureInstanceAsync, loadInstanceAsync and syncWithServerAsync), by
 * createNewDriver or by loadFromLocalStore, and nearly every accessor reads it, so one of these
 * must run first. Setters change only the local object; saveAsync, save, updateFields and the
 * location, performance and token updates send it to the server. A successful saveAsync records
 * its time in SessionManager, which shouldUpdateLocation reads to throttle location saves, and
 * checkSession turns Parse session lookups into ResultCode values.
 */
package com.quaderio.core

import android.os.Build
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.quaderio.data.BankAccount
import com.quaderio.data.LocaleInfo
import com.quaderio.data.PerformanceInfo
import com.quaderio.data.RidePreference
import com.quaderio.utils.DateFormatter
import com.quaderio.utils.FieldNameMapper
import com.quaderio.utils.ViewUtils
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseSession
import com.parse.ParseUser
import com.parse.SaveCallback
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DriverStore {
    private const val LOG_TAG = "ParseDriver"
    /**
     * Shared driver record; reading it before any assignment throws
     * UninitializedPropertyAccessException, which isLoaded and the isInitialized checks below
     * guard against.
     */
    private lateinit var instance: ParseObject
    const val APP_KEY_ID = "iLtPHjT9Rt"
    const val APP_KEY_SECRET = "JAtgHaT10t"
    /**
     * Holds a push token that arrives before any record is loaded; loadCurrent writes it to the
     * record and clears it once a driver is assigned.
     */
    private var pendingDeviceToken: String? = null
    /**
     * Returned by getGender when the gender field is absent or blank.
     */
    const val NO_GENDER = -1

    enum class ResultCode {
        SUCCESS,
        ERROR_INVALID_REFERRER,
        ERROR,
        INVALID_SESSION_TOKEN,
        IO_EXCEPTION,
        GLOBAL_ERROR
    }

    /**
     * Receives the outcome of saveAsync through onSaveDone; onError gets the ParseException from
     * the background save.
     */
    interface DriverCallback {
        fun onSuccess()
        fun onError(exception: Exception?)
    }

    data class CreditLog(
        val id: String,
        val log: JSONObject,
        val createdAt: Date,
        val statusId: String,
        val rideId: String,
        val rideOfflineId: String
    )

    /**
     * Each subclass wraps a pointer built with createWithoutData, so no fetch happens, and its key
     * is used as the objectId that equality and fromId compare.
     */
    sealed class DriverStatus(private val statusKey: String) {
        private val statusObject: ParseObject = ParseObject.createWithoutData("StatusCondutor", statusKey)

        fun getStatusObject(): ParseObject = statusObject
        fun getStatusKey(): String = statusKey

        class StatusAvailable : DriverStatus("cqrjLFdxxo")
        class StatusOnRide : DriverStatus("qhSq1H8XCc")
        class StatusPaused : DriverStatus("HMwb7xKK49")
        class StatusBusy : DriverStatus("GhrjUdf9M8")
        class StatusOffline : DriverStatus("6i2101yPwy")

        /**
         * Compares by objectId against a ParseObject, another DriverStatus or a raw id string, so
         * a status can be checked directly against the pointer or the id stored on the driver;
         * hashCode uses the same id.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            is ParseObject -> statusObject.objectId == other.objectId
            is DriverStatus -> statusObject.objectId == other.statusObject.objectId
            is String -> statusObject.objectId == other
            else -> false
        }

        override fun hashCode(): Int = statusObject.objectId?.hashCode() ?: 0

        companion object DriverStatusFactory {
            /**
             * Builds a throwaway instance of each subclass to read its id, then returns a fresh
             * instance of the match; a null or unknown id, such as a driver with no
             * status_condutor, yields StatusOffline.
             */
            fun fromId(statusId: String?): DriverStatus = when (statusId) {
                StatusAvailable().getStatusObject().objectId -> StatusAvailable()
                StatusOnRide().getStatusObject().objectId -> StatusOnRide()
                StatusPaused().getStatusObject().objectId -> StatusPaused()
                StatusBusy().getStatusObject().objectId -> StatusBusy()
                else -> StatusOffline()
            }
        }
    }

    /**
     * Replaces the shared record with a new, unsaved object, so it has no objectId until a save
     * succeeds.
     */
    fun createNewDriver() {
        instance = ParseObject("Taxista")
    }

    fun getPhotoUrl(): String? = if (instance.containsKey("foto")) instance.getParseFile("foto")?.url else null
    fun getEmail(): String? = instance.getString("email")
    fun getCellphone(): String? = instance.getString("celular")
    fun getRenavam(): String? = instance.getString("renavam")
    fun getLicenseNumber(): String? = instance.getString("numero_alvara")
    fun getDescriptionText(): String? = instance.getString("description")
    fun getCity(): ParseObject? = instance.getParseObject("cidade")
    fun getName(): String? = instance.getString("nome")
    fun getMotorcycleModel(): String? = instance.getString("modeloMoto")
    fun getCarColor(): String? = instance.getString("cor_carro")
    fun getRg(): String? = instance.getString("rg")
    fun getPixKey(): String? = instance.getString("pixKey")

    /**
     * When the driver has no collection system, returns a new unsaved object that is not attached
     * to the driver.
     */
    fun getCollectionSystem(): ParseObject = instance.getParseObject("sistema_cobranca")
        ?: ParseObject.create("sistema_cobranca")

    fun getTerms(): JSONObject = instance.getJSONObject("terms") ?: JSONObject()
    fun getBirthDate(): Date? = instance.get("nascimento") as? Date
    fun isActive(): Boolean = instance.getBoolean("ativo")
    fun getUser(): ParseUser? = instance.getParseUser("user")
    fun getAssociationCompany(): ParseObject? = if (instance.has("associationCompany") && instance.getParseObject("associationCompany") != null) instance.getParseObject("associationCompany") else null
    /**
     * Returns an empty string instead of null when no token is stored.
     */
    fun getDeviceToken(): String = instance.getString("device_token") ?: ""
    fun getDriverId(): String = instance.objectId
    fun getOtherInfos(): JSONObject = instance.getJSONObject("otherInfos") ?: JSONObject()
    fun getCpf(): String? = instance.getString("cpf")
    fun getCredits(): Double = instance.getDouble("creditos")
    /**
     * Converts the stored JSON to text and parses it with Gson; null only when the key is absent.
     */
    fun getLocaleInfo(): LocaleInfo? = if (instance.has("localeInfo")) Gson().fromJson("${instance.getJSONObject("localeInfo")}", LocaleInfo::class.java) else null
    fun getReferrer(): JSONObject? = instance.getJSONObject("referrer")
    fun getYear(): Int = instance.getInt("ano")
    fun getPlate(): String? = instance.getString("placa")
    fun isLoaded(): Boolean = ::instance.isInitialized
    fun getAvailableServices(): JSONArray = instance.getJSONArray("availableServices") ?: JSONArray()
    fun shouldShowBlockDialog(): Boolean = if (getBlockInfo().has("showDialogOfBlock")) getBlockInfo().getBoolean("showDialogOfBlock") else false

    fun getLastRideId(): String = instance.getString("lastRideId") ?: ""
    fun getSecondLastRideId(): String = instance.getString("secondLastRideId") ?: ""
    /**
     * Time of the last successful saveAsync, kept in SessionManager rather than on the record.
     */
    fun getLastSaveTime(): Long = SessionManager.getInstance().lastTimeSaved

    /**
     * Falls back to a default PerformanceInfo when the key is missing or does not hold a JSON
     * object.
     */
    fun getPerformanceInfo(): PerformanceInfo = if (instance.has("performanceInfo")) {
        val json = instance.getJSONObject("performanceInfo")
        if (json != null) PerformanceInfo.fromJson(json) else PerformanceInfo()
    } else PerformanceInfo()

    /**
     * Gender is stored as a one-based string and returned zero-based, so "2" gives 1; a
     * non-numeric value throws NumberFormatException from toInt.
     */
    fun getGender(): Int {
        if (instance.has("gender") && !instance.getString("gender").isNullOrBlank()) {
            instance.getString("gender")?.let { return it.toInt() - 1 }
        }
        return NO_GENDER
    }

    fun getCurrentInstallation2(): ParseObject = ParseInstallation.getCurrentInstallation()
    fun hasBlockedUntil(): Boolean = getBlockedUntil() != 0L
    fun getBlockedUntil(): Long = if (getBlockInfo().has("isBlockedUntil")) getBlockInfo().getLong("isBlockedUntil") else 0
    fun getCityId(): String? = instance.getParseObject("cidade")?.objectId
    fun getStatus(): DriverStatus = DriverStatus.fromId(instance.getParseObject("status_condutor")?.objectId)
    fun getServices(): JSONArray = instance.getJSONArray("servicos_prestados") ?: JSONArray()
    /**
     * Only the first stored account is read; a missing or empty array gives null.
     */
    fun getBankAccount(): BankAccount? = instance.getJSONArray("bank_accounts")?.takeIf { it.length() > 0 }?.getJSONObject(0)?.let { BankAccount.fromJson(it) }
    fun getPaymentMethods(): JSONObject = instance.getJSONObject("paymentMethods") ?: JSONObject()
    fun getDestination(): RidePreference? = if (instance.has("destination") && instance.getJSONObject("destination") != null) Gson().fromJson("${instance.getJSONObject("destination")}", RidePreference::class.java) else null
    /**
     * An unset location reads as (0, 0), which is the point shouldUpdateLocation measures from on
     * the first fix.
     */
    fun getLocation(): ParseGeoPoint = instance.getParseGeoPoint("localizacao") ?: ParseGeoPoint(0.0, 0.0)
    fun getEvaluation(): JSONObject? = instance.getJSONObject("avaliacao")

    /**
     * Each required document name is mapped to its field name by FieldNameMapper and kept when the
     * record lacks that field; before any record is loaded the list comes back empty.
     */
    fun getMissingDocs(docsRequired: ArrayList<String>): ArrayList<String> {
        val missing = ArrayList<String>()
        if (::instance.isInitialized) {
            docsRequired.forEach { doc ->
                if (!instance.has(FieldNameMapper.toFieldName(doc))) missing.add(doc)
            }
        }
        return missing
    }

    /**
     * Reads a two-element [latitude, longitude] array; a missing key gives null, and a
     * JSONException from bad entries is logged and also gives null.
     */
    fun getDestinationLatLng(): LatLng? = try {
        val jsonArray = instance.getJSONArray("destino_corrida_atual")
        jsonArray?.let {
            LatLng(it.getDouble(0), it.getDouble(1))
        }
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }

    /**
     * The "lixeira" flag read here feeds isReadyToWork and isTrashedRemote.
     */
    private fun isTrashed(): Boolean = instance.getBoolean("lixeira")
    fun isPayInApp(): Boolean = if (getPaymentMethods().length() > 0 && getPaymentMethods().has("payInApp")) getPaymentMethods().getBoolean("payInApp") else false
    fun isAvailable(): Boolean = getStatus() is DriverStatus.StatusAvailable
    fun isBlocked(): Boolean = if (getBlockInfo().has("isBlocked")) getBlockInfo().getBoolean("isBlocked") else false

    /**
     * True only when the block flag is set and an end time is stored whose formatted date
     * DateFormatter reports as not yet passed; a block with end time 0 returns false.
     */
    fun isBlockInForce(): Boolean {
        if (isBlocked() && getBlockedUntil() > 0) {
            val formatter = DateFormatter
            val date = formatter.formatDate(getBlockedUntil(), "dd/MM/yyyy HH:mm:ss")
            return !formatter.isDatePassed(date)
        }
        return false
    }

    fun isReadyToWork(): Boolean = isActive() && !isTrashed() && (!isBlocked() || getBlockedUntil() != 0L)

    /**
     * Stores one higher as a string, the inverse of getGender: 1 is saved as "2".
     */
    fun setGender(gender: Int) = instance.put("gender", (gender.toString().toInt() + 1).toString())
    fun setLocation(geoPoint: ParseGeoPoint) = instance.put("localizacao", geoPoint)

    /**
     * A null preference removes the key; otherwise Gson serializes it and the text is parsed into
     * a JSONObject.
     */
    fun setDestination(preference: RidePreference?) = if (preference == null) instance.remove("destination") else instance.put(
        "destination",
        JSONObject(Gson().toJson(preference))
    )

    /**
     * Edits the object returned by getPaymentMethods and writes it back, so it also works when no
     * payment methods were stored, since the getter then supplies a fresh object.
     */
    fun setPayInApp(payInApp: Boolean) {
        val methods = getPaymentMethods()
        methods.put("payInApp", payInApp)
        setPaymentMethods(methods)
    }

    fun setPaymentMethods(value: JSONObject) = instance.put("paymentMethods", value)
    fun setActive(active: Boolean) = instance.put("ativo", active)
    /**
     * Like the other string setters here, a null value is stored as an empty string, so the
     * matching getter then returns "" rather than null.
     */
    fun setPixKey(value: String?) = instance.put("pixKey", value ?: "")
    fun setName(value: String?) = instance.put("nome", value ?: "")
    fun setLocaleInfo(info: LocaleInfo?) = instance.put(
        "localeInfo",
        JSONObject(Gson().toJson(info))
    )

    fun setMotorcycleModel(value: String?) = instance.put("modeloMoto", value ?: "")
    fun setInstallation(value: ParseObject) = instance.put("installation", value)
    fun setCollectionSystem(value: ParseObject) = instance.put("sistema_cobranca", value)
    /**
     * Stores the point as a [latitude, longitude] list, the shape getDestinationLatLng reads back.
     */
    fun setCurrentDestination(lng: LatLng?) {
        instance.remove("destino_corrida_atual")
        instance.put("destino_corrida_atual", listOf(lng?.latitude, lng?.longitude))
    }

    fun setCarColor(value: String?) = instance.put("cor_carro", value ?: "")
    fun setRg(value: String?) = instance.put("rg", value ?: "")
    fun setDescription(value: String?) = instance.put("description", value ?: "")
    fun setLicenseNumber(value: String?) = instance.put("numero_alvara", value ?: "")
    /**
     * Overwrites index 0 only when a non-empty account array is already stored; with no array, or
     * an empty one, the accounts are left unchanged.
     */
    fun setBankAccount(account: BankAccount?) {
        if (account != null) {
            val jsonArray = instance.getJSONArray("bank_accounts")
            if (jsonArray != null) {
                if (jsonArray.length() > 0) jsonArray.put(0, account.toJson())
                instance.put("bank_accounts", jsonArray)
            }
        }
    }

    fun setYear(year: Int) = instance.put("ano", year)
    fun setLastRideId(value: String) = instance.put("lastRideId", value)
    fun setServices(value: JSONArray) = instance.put("servicos_prestados", value)
    fun setPlate(value: String?) = instance.put("placa", value ?: "")
    fun setBirthDate(date: Date?) = instance.put("nascimento", date ?: "")
    fun setSecondLastRideId(value: String) = instance.put("secondLastRideId", value)
    fun setReferrer(obj: JSONObject?) = instance.put("referrer", obj ?: "")
    fun setUser(user: ParseUser?) = instance.put("user", user ?: "")
    fun setCredits(credits: Double) = instance.put("creditos", credits)
    fun setCellphone(value: String?) = instance.put("celular", value ?: "")
    fun setAssociationCompany(company: ParseObject?) = instance.put("associationCompany", company ?: "")
    fun setAvailableServices(value: JSONArray) = instance.put("availableServices", value)
    fun setCity(city: ParseObject?) = instance.put("cidade", city ?: "")
    fun setCpf(value: String?) = instance.put("cpf", value ?: "")
    /**
     * Stores the status pointer, then logs the status read back through getStatus.
     */
    fun setStatus(s: DriverStatus) = instance.put("status_condutor", s.getStatusObject()).also {
        Log.d(LOG_TAG, "setStatus: ${getStatus()}")
    }

    fun setRenavam(value: String?) = instance.put("renavam", value ?: "")
    fun setEmail(value: String?) = instance.put("email", value ?: "")
    fun setTerms(value: JSONObject) = instance.put("terms", value)

    /**
     * Returns the raw record without loading; throws if nothing was assigned yet.
     */
    fun loadInstance(): ParseObject = instance

    // Property forms of the accessors above, as the Kotlin callers write them
    val driverId: String @JvmName("driverIdValue") get() = getDriverId()
    val cityId: String? @JvmName("cityIdValue") get() = getCityId()
    val user: ParseUser? @JvmName("userValue") get() = getUser()
    val credits: Double @JvmName("creditsValue") get() = getCredits()
    val collectionSystem: ParseObject @JvmName("collectionSystemValue") get() = getCollectionSystem()
    /**
     * The JvmName annotations give these property accessors JVM names distinct from the explicit
     * getX and setX methods above, which would otherwise clash on the same signatures.
     */
    var location: ParseGeoPoint
        @JvmName("locationValue") get() = getLocation()
        @JvmName("changeLocation") set(value) { setLocation(value) }
    var status: DriverStatus
        @JvmName("statusValue") get() = getStatus()
        @JvmName("changeStatus") set(value) { setStatus(value) }
    var destination: RidePreference?
        @JvmName("destinationValue") get() = getDestination()
        @JvmName("changeDestination") set(value) { setDestination(value) }
    var secondLastRideId: String
        @JvmName("secondLastRideIdValue") get() = getSecondLastRideId()
        @JvmName("changeSecondLastRideId") set(value) { setSecondLastRideId(value) }
    var currentDestination: LatLng?
        @JvmName("currentDestinationValue") get() = getDestinationLatLng()
        @JvmName("changeCurrentDestination") set(value) { setCurrentDestination(value) }
    val city: ParseObject? @JvmName("cityValue") get() = getCity()
    var paymentMethods: JSONObject
        @JvmName("paymentMethodsValue") get() = getPaymentMethods()
        @JvmName("changePaymentMethods") set(value) { setPaymentMethods(value) }
    var pixKey: String?
        @JvmName("pixKeyValue") get() = getPixKey()
        @JvmName("changePixKey") set(value) { setPixKey(value) }
    var terms: JSONObject
        @JvmName("termsValue") get() = getTerms()
        @JvmName("changeTerms") set(value) { setTerms(value) }

    /**
     * Checks the session and, while it is valid, saves the driver with the changes made so far;
     * ERROR when that save fails.
     */
    suspend fun checkSessionAsync(): ResultCode {
        // Bridges the callback API to a coroutine; checkSession calls its callback exactly once on
        // every path, which suspendCoroutine requires, since a second resume throws.
        val session = suspendCoroutine { continuation -> checkSession { continuation.resume(it) } }
        if (session != ResultCode.SUCCESS) return session
        // Only a ParseException from the save becomes ERROR; any other exception propagates to the
        // caller.
        return try {
            save()
            ResultCode.SUCCESS
        } catch (e: ParseException) {
            e.printStackTrace()
            ResultCode.ERROR
        }
    }

    fun checkSession(callback: (ResultCode) -> Unit) {
        // A current user that is not authenticated is rejected at once; with no current user at
        // all, the server session lookup still runs.
        if (ParseUser.getCurrentUser() != null && !ParseUser.getCurrentUser().isAuthenticated) {
            callback(ResultCode.INVALID_SESSION_TOKEN)
            return
        }
        ParseSession.getCurrentSessionInBackground(GetCallback<ParseSession> { session, e ->
            onSessionResult(callback, session, e)
        })
    }

    private fun getBlockInfo(): JSONObject = instance.getJSONObject("block") ?: JSONObject()

    // Available drivers report on a longer interval; the rest report more often or after 200 m
    private fun shouldUpdateLocation(latitude: Double = 0.0, longitude: Double = 0.0): Boolean {
        // Offline drivers never save location. For any other status, moving 0.2 km or more
        // triggers a save; for example, a 0.25 km jump returns true whatever the time. Otherwise
        // the result depends on ViewUtils.isTimeElapsed since the last save, with 150 for
        // available drivers and 13 for the rest.
        return when (getStatus()) {
            is DriverStatus.StatusOffline -> false
            is DriverStatus.StatusAvailable -> {
                ViewUtils.isTimeElapsed(150, getLastSaveTime()) ||
                    getLocation().distanceInKilometersTo(ParseGeoPoint(latitude, longitude)) >= 0.2
            }
            else -> {
                getLocation().distanceInKilometersTo(ParseGeoPoint(latitude, longitude)) >= 0.2 ||
                    ViewUtils.isTimeElapsed(13, getLastSaveTime())
            }
        }
    }

    fun updateLocation(
        actualLocation: LocationManager2.LocationInfo,
        callback: DriverCallback? = null
    ) {
        Log.d(LOG_TAG, "onLocationChanged: latitude=${actualLocation.latitude} longitude=${actualLocation.longitude} rotation=${actualLocation.rotation}")
        // Decided before setLocation, because the distance check compares against the stored
        // location; after the put the distance would be zero.
        val shouldUpdate = shouldUpdateLocation(actualLocation.latitude, actualLocation.longitude)
        // The point is written locally even when no save follows, so the next distance check
        // measures from the latest fix rather than the last saved one, and the point goes out with
        // the next save.
        setLocation(ParseGeoPoint(actualLocation.latitude, actualLocation.longitude))
        if (shouldUpdate) {
            Log.d(LOG_TAG, "onLocationChanged-->Update Location!")
            saveAsync(callback)
        }
    }

    /**
     * Puts every entry, then saves synchronously on the IO dispatcher; on ParseException it
     * returns false and the puts stay on the local object.
     */
    suspend fun updateFields(map: HashMap<String, Any>): Boolean = withContext(Dispatchers.IO) {
        try {
            for ((key, value) in map) {
                instance.put(key, value)
            }
            instance.save()
            true
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    fun saveAsync(callback: DriverCallback? = null) {
        Log.d(LOG_TAG, "saveAsync: callback=$callback")
        instance.saveInBackground(SaveCallback { e ->
            onSaveDone(callback, e)
        })
    }

    private fun onSaveDone(callback: DriverCallback?, e: ParseException?) {
        if (e == null) {
            // The timestamp moves only on success, so a failed save does not delay the next
            // throttled location save.
            setLastSaveTime(System.currentTimeMillis())
            Log.d(LOG_TAG, "saveAsync: done: success")
            callback?.let { it.onSuccess() }
        } else {
            Log.d(LOG_TAG, "saveAsync: done: failure")
            callback?.let { it.onError(e) }
        }
    }

    fun setLastSaveTime(time: Long) {
        SessionManager.getInstance().lastTimeSaved = time
    }

    fun updatePerformance(total: Int, accepted: Int, vararg ridesIds: String) {
        // A zero total, or accepted at or above total, gives 100; otherwise the percentage is
        // truncated, so 7 accepted of 9 gives 77.
        val rate = if (total == 0 || accepted >= total) 100 else (accepted.toDouble() / total * 100).toInt()
        val info = getPerformanceInfo()
        info.update(rate, *ridesIds)
        putPerformanceInfo(info)
        saveAsync()
    }

    private fun putPerformanceInfo(info: PerformanceInfo) {
        instance.put("performanceInfo", info.toJson())
    }

    /**
     * The installation is linked to the driver and the driver saved only after the installation
     * save succeeds; on failure nothing is linked.
     */
    private fun onInstallationSaved(e: ParseException?) {
        if (e == null) {
            val parseInstallation = ParseInstallation.getCurrentInstallation()
            setInstallation(parseInstallation)
            Log.d(LOG_TAG, "updateInstallation: done: success")
            saveAsync()
        } else {
            Log.d(LOG_TAG, "updateInstallation: done: failure")
        }
    }

    /**
     * Copies the driver's stored device token, the app version, a small device description and the
     * driver id onto the current installation before saving it in the background.
     */
    fun updateDeviceInfo() {
        Log.d(LOG_TAG, "updateDeviceInfoInstallation: ")
        try {
            val deviceInfo = JSONObject()
            deviceInfo.put("android_version", Build.VERSION.SDK_INT)
            deviceInfo.put("manufacturer", Build.MANUFACTURER)
            deviceInfo.put("model", Build.MODEL)

            val parseInstallation = ParseInstallation.getCurrentInstallation()
            parseInstallation.setDeviceToken(instance.getString("device_token"))
            ParseInstallation.getCurrentInstallation().put("appVersionName", "3.25.22")
            ParseInstallation.getCurrentInstallation().put("deviceInfo", deviceInfo)
            ParseInstallation.getCurrentInstallation().put("taxistaId", getDriverId())
            ParseInstallation.getCurrentInstallation().saveInBackground(
                SaveCallback { e ->
                    onInstallationSaved(e)
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun pinLocal() {
        try {
            // Pins the record to the local datastore, where loadFromLocalStore later reads it; the
            // catch sees only exceptions thrown synchronously, not failures of the background
            // task.
            instance.pinInBackground()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unpinLocal() {
        try {
            instance.unpinInBackground()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSessionResult(callback: (ResultCode) -> Unit, session: ParseSession?, e: ParseException?) {
        // A session with an empty token counts as invalid. On error, connection failures map to
        // IO_EXCEPTION, invalid tokens to INVALID_SESSION_TOKEN, and every other case, including
        // no session and no exception, to GLOBAL_ERROR.
        if (e == null && session != null) {
            val sessionToken = session.sessionToken
            callback(if (!sessionToken.isNullOrEmpty()) ResultCode.SUCCESS else ResultCode.INVALID_SESSION_TOKEN)
        } else {
            val code = e?.code
            callback(
                when (code) {
                    ParseException.CONNECTION_FAILED -> ResultCode.IO_EXCEPTION
                    ParseException.INVALID_SESSION_TOKEN -> ResultCode.INVALID_SESSION_TOKEN
                    else -> ResultCode.GLOBAL_ERROR
                }
            )
        }
    }

    fun updateDeviceToken(token: String) {
        Log.d(LOG_TAG, "updateDeviceToken: token=$token")
        // Without a loaded record the token is kept in pendingDeviceToken and applied by
        // loadCurrent.
        if (::instance.isInitialized) {
            instance.put("device_token", token)
            saveAsync()
        } else {
            Log.d(LOG_TAG, "updateDeviceToken: token cached to save later")
            pendingDeviceToken = token
        }
    }

    fun hasGateway(gateway: String): Boolean = getOtherInfos().has(gateway)

    suspend fun loadCurrent(): ParseObject = withContext(Dispatchers.IO) {
        // Fetches the driver whose user is the current user, with the listed pointers included so
        // they are usable without further fetches; getFirst throws a ParseException when no driver
        // matches.
        val driver = ParseQuery.getQuery<ParseObject>("Taxista")
            .whereEqualTo("user", ParseUser.getCurrentUser())
            .include("user")
            .include("cidade")
            .include("associationCompany")
            .include("status_condutor")
            .first
        instance = driver
        // Runs after the record is assigned, so updateDeviceToken takes its save branch instead of
        // caching the token again.
        pendingDeviceToken?.let {
            updateDeviceToken(it)
            pendingDeviceToken = null
        }
        driver
    }

    suspend fun load(): Unit = withContext(Dispatchers.IO) {
        loadCurrent()
    }

    /**
     * Only ParseException is mapped to a result code; other exceptions propagate.
     */
    suspend fun refresh(): ResultCode = withContext(Dispatchers.IO) {
        try {
            loadCurrent()
            ResultCode.SUCCESS
        } catch (e: ParseException) {
            when (e.code) {
                ParseException.INVALID_SESSION_TOKEN -> ResultCode.INVALID_SESSION_TOKEN
                ParseException.CONNECTION_FAILED -> ResultCode.IO_EXCEPTION
                else -> ResultCode.GLOBAL_ERROR
            }
        }
    }

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            instance.fetch<ParseObject>()
        }
    }

    suspend fun save(): Any = withContext(Dispatchers.IO) {
        instance.save()
    }

    suspend fun ensureInstanceAsync(): DriverStore {
        // Loads only when nothing has been assigned yet; a record that is already present, even a
        // stale one, is returned without contacting the server.
        if (!::instance.isInitialized) {
            load()
        }
        return this
    }

    /** Loads the signed-in user's driver record again from the server (a new sign-in may be another driver). */
    suspend fun syncWithServerAsync(): ParseObject = loadCurrent()

    suspend fun loadInstanceAsync(): ParseObject {
        if (!::instance.isInitialized) {
            load()
        }
        return instance
    }

    suspend fun isActiveRemote(): Boolean = withContext(Dispatchers.IO) {
        // Blocking fetch of the server copy, then the same local check as isReadyToWork;
        // isBlockedRemote and isTrashedRemote follow the same pattern.
        instance.fetch<ParseObject>()
        isReadyToWork()
    }

    suspend fun isBlockedRemote(): Boolean = withContext(Dispatchers.IO) {
        instance.fetch<ParseObject>()
        isBlockInForce()
    }

    suspend fun isTrashedRemote(): Boolean = withContext(Dispatchers.IO) {
        instance.fetch<ParseObject>()
        isTrashed()
    }

    /** Changes made to the driver on the device that are not saved to the server yet. */
    suspend fun hasPendingUpdatesAsync(): Boolean = withContext(Dispatchers.IO) { instance.isDirty }

    /**
     * Returns the driver's credit logs, newest first; missing log, status, rideId or rideOfflineId
     * values become an empty object or empty strings.
     */
    suspend fun getCreditLogs(): List<CreditLog> = withContext(Dispatchers.IO) {
        ParseQuery.getQuery<ParseObject>("CreditLog")
            .whereEqualTo("taxista", instance)
            .orderByDescending("createdAt")
            .find()
            .map {
                CreditLog(
                    id = it.objectId,
                    log = it.getJSONObject("log") ?: JSONObject(),
                    createdAt = it.createdAt,
                    statusId = it.getParseObject("status")?.objectId ?: "",
                    rideId = it.getString("rideId") ?: "",
                    rideOfflineId = it.getString("rideOfflineId") ?: ""
                )
            }
    }

    suspend fun loadFromLocalStore(function: () -> Unit) {
        // Takes the first pinned driver, assigns it and unpins it so the local copy is used once;
        // on any failure, including no pinned record, it logs and runs function on the main
        // thread.
        try {
            val first = ParseQuery.getQuery<ParseObject>("Taxista").fromLocalDatastore().first
            instance = first
            first.unpin()
        } catch (e: Exception) {
            e.printStackTrace()
            ViewUtils.runOnMain { function() }
        }
    }
}
