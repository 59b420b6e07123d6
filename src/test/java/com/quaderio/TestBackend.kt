package com.quaderio

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.parse.ParseACL
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseUser
import com.quaderio.core.DriverStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide

/**
 * The backend stand-in (stubs/server, started by .ci/run) as the app reaches it, with the seeded
 * driver signed in.
 */
object TestBackend {
    /** MobAppsApplication has set Parse up against the server setting. As the app does, the driver record is that user's. */
    fun signIn(phone: String = "11987654321"): ParseUser =
        ParseUser.logIn(phone, "motorista123").also { kotlinx.coroutines.runBlocking { DriverStore.syncWithServerAsync() } }

    /** No ride on offer, none in progress and none queued, on the device or on the server. */
    fun clearRides() {
        RideManager.setCurrentRequest(null)
        RideManager.setCurrentRide(null)
        setNextRides(arrayListOf())
        // nor the time left of an earlier request's notification
        com.quaderio.core.AppNotifications.acceptTimeout = null
        // nor screens or services of earlier tests hearing the chat
        (ChatManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(ChatManager) as MutableSet<*>).clear()
        // and the GPS's fixes (a ride screen of an earlier test would put each on the driver first)
        (com.quaderio.core.LocationManager2::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        runBlocking(Dispatchers.IO) {
            // what earlier tests left running, which the app would take up again
            ParseRide.getAllRidesInProgress(false)?.forEach { it.status = ParseRide.Status.CanceledByDriver(); it.save() }
            repeat(3) { ParseRide.getLastTaximeterRideInProgress()?.apply { status = ParseRide.Status.Completed(); save() } }
            listOf(RideManager.CURRENT_RIDE_KEY, RideManager.CURRENT_TAXIMETER_RIDE_KEY, "NEXT_RIDES_KEY").forEach { ParseObject.unpinAll(it) }
        }
    }

    // The queue is private; the app fills it by accepting second rides
    fun setNextRides(rides: ArrayList<ParseRide>) {
        RideManager::class.java.getDeclaredField("nextRides").apply { isAccessible = true }.set(RideManager, rides)
    }

    /**
     * A ride request like the seeded one (passenger Ana, from Av. Paulista to Rua Augusta) with its
     * chat, which the driver and the passenger may both write.
     */
    fun newRide(status: ParseRide.Status = ParseRide.Status.NewRequest(), service: String = "srvCarro01"): String = run {
        val acl = ParseACL().apply {
            listOf("usrDriver1", "usrClient1").forEach { setReadAccess(it, true); setWriteAccess(it, true) }
        }
        val chat = ParseObject("LogChatCorrida").apply {
            addAll("chat", listOf(mapOf("messageId" to "p1", "mensagem" to "Estou na portaria principal.", "time" to 1L)))
            setACL(acl)
            save()
        }
        ParseObject("Corrida").apply {
            put("status", status.getParseObject())
            put("cliente", ParseObject.createWithoutData("Cliente", "cliSeed001"))
            put("servico", ParseObject.createWithoutData("Servicos", service))
            put("metodoPagamento", ParseObject.createWithoutData("MetodosPagamento", "KKmNHsKvow"))
            put("cidade", ParseObject.createWithoutData("Cidade", "cidSPaulo1"))
            put("chat", chat)
            put("origem", "Av. Paulista, 1000 - Bela Vista")
            put("origemGeoPoint", ParseGeoPoint(-23.5614, -46.6559))
            put("destino", "Rua Augusta, 500 - Consolação")
            put("destino_coordenadas", listOf(-23.5537, -46.6546))
            put("estimatedPrice", "18.90")
            put("distancia", 2100)
            put("duracao", 480)
            setACL(acl)
            save()
        }.objectId
    }

    /** A new request taken by the driver: the ride in progress. */
    fun acceptedRide(service: String = "srvCarro01"): String = newRide(service = service).also { id ->
        run {
            RideManager.setCurrentRequest(ParseRide.get(id))
            RideManager.acceptPendingRide()
        }
    }

    private val http = OkHttpClient()
    private val app get() = RuntimeEnvironment.getApplication()
    private val passengerToken by lazy {
        JSONObject(rest("POST", "login", JSONObject().put("username", "11912345678_5d3f2c1a-7b7e-4c43-9a51-3f1c2b9e0a11")
            .put("password", "passageiro123"), null)).getString("sessionToken")
    }

    /** The passenger's app, through the server's REST interface with the passenger's login. */
    fun passenger(method: String, path: String, body: JSONObject? = null): JSONObject =
        JSONObject(rest(method, path, body, passengerToken))

    /** The server as its operator reaches it (with the master key), for rows the app's users may not write. */
    fun operator(method: String, path: String, body: JSONObject? = null): String {
        val key = JSONObject(java.io.File("../stubs/server/config.json").readText()).getString("masterKey")
        val request = Request.Builder().url(MobAppsApplication.serverUrl + path)
            .header("X-Parse-Application-Id", app.getString(R.string.parse_application_id)).header("X-Parse-Master-Key", key)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { it.body!!.string().also { body -> check(it.isSuccessful) { body } } }
    }

    private fun rest(method: String, path: String, body: JSONObject?, session: String?): String {
        val request = Request.Builder().url(MobAppsApplication.serverUrl + path)
            .header("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
            .header("X-Parse-Client-Key", app.getString(R.string.parse_client_key))
            .apply { session?.let { header("X-Parse-Session-Token", it) } }
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            .build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Runs the app's code off the main thread, as the app does, while the main looper delivers
     * the callbacks that Parse posts to it.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    /** Lets the main looper (and its clock, for the screens' fades) run until [done] holds. */
    fun until(timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
