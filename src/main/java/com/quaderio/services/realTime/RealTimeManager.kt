/*
 * Keeps one shared WebSocket and the state around it. createSession opens a socket, or keeps the
 * current one while the URL is unchanged, then suspends until the relay answers the session frame.
 * The Session listener bound to each socket completes that socket's deferred. On failure or close
 * it clears the socket field only if that socket is still the current one. Channels are recorded
 * whether or not a socket exists and are all subscribed again on each open. Listener callbacks run
 * in coroutines on the IO scope, not on the socket's thread.
 */
package com.quaderio.services.realTime

import android.util.Log
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The real-time client: one WebSocket to the relay at the session's SERVER_URL_KEY, carrying JSON
 * text frames.
 *   to the relay:   {"type":"session","name":CONNECTION_NAME}, {"type":"subscribe","channel":C},
 *                   {"type":"unsubscribe","channel":C}, {"type":"publish","routingKey":K,"payload":{...}}
 *   from the relay: {"type":"session","ok":true}, {"type":"message","routingKey":K,"channel":C,"payload":{...}}
 * An event is published under its own ROUTING_KEY field; a message reaches the listeners with its
 * routing key. The channels are joined again after a reconnection.
 */
object RealTimeManager : RealTimeClient {
    private const val TAG = "RealTimeManager"
    private const val SESSION_TIMEOUT_MS = 10_000L

    interface ConnectionListener {
        suspend fun onConnectionChanged(isConnected: Boolean)
    }

    interface EventListener {
        suspend fun onEvent(event: String, payload: JSONObject)
    }

    interface RealTimeListener {
        fun onRealTimeEnabledChanged(isEnabled: Boolean)
        suspend fun onRealTimeMessage(routingKey: String, json: JSONObject)
    }

    private val http = OkHttpClient()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Kept in join order and outlives any one socket, so onOpen can subscribe again. Only
     * disconnect empties it wholesale.
     */
    private val channels: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val connectionListeners = CopyOnWriteArraySet<ConnectionListener>()
    private val eventListeners = CopyOnWriteArraySet<EventListener>()
    private val realTimeListeners = CopyOnWriteArraySet<RealTimeListener>()
    private var socket: WebSocket? = null
    private var serverUrl: String? = null
    /**
     * A fresh deferred is made for each new socket. It becomes true when the relay answers the
     * session frame, or false if that socket fails or closes first.
     */
    private var session = CompletableDeferred<Boolean>()

    fun getClient(): RealTimeClient = this

    /**
     * Registers one object for both connection changes and messages. The type bound makes the
     * caller pass something that is both.
     */
    fun <T> addListener(listener: T) where T : ConnectionListener, T : EventListener {
        connectionListeners.add(listener)
        eventListeners.add(listener)
    }

    fun <T> removeListener(listener: T) where T : ConnectionListener, T : EventListener {
        connectionListeners.remove(listener)
        eventListeners.remove(listener)
    }

    fun addRealTimeListener(listener: RealTimeListener) = realTimeListeners.add(listener)
    fun removeRealTimeListener(listener: RealTimeListener) = realTimeListeners.remove(listener)
    fun addConnectionListener(listener: ConnectionListener) = connectionListeners.add(listener)
    fun removeConnectionListener(listener: ConnectionListener) = connectionListeners.remove(listener)

    override suspend fun createSession(params: HashMap<String, String>): RealTimeClient {
        val url = params["SERVER_URL_KEY"] ?: throw IOException("No real-time server")
        val ready = synchronized(this) {
            // With a socket open on the same URL, later callers reuse it and await the same
            // deferred, so they share one handshake. A new URL closes the old socket with normal
            // closure code 1000 before opening the next.
            if (socket == null || url != serverUrl) {
                socket?.close(1000, null)
                serverUrl = url
                session = CompletableDeferred()
                socket = http.newWebSocket(Request.Builder().url(url).build(), Session(session, params["CONNECTION_NAME"]))
            }
            session
        }
        // Waits at most 10 s. A timeout (null) or a false completion from a failed socket both
        // throw, so a returned client always has an acknowledged session.
        if (withTimeoutOrNull(SESSION_TIMEOUT_MS) { ready.await() } != true) throw IOException("No real-time session")
        return this
    }

    /**
     * isCompleted is checked first, so this never suspends on a pending handshake.
     */
    override suspend fun checkConnection(): Boolean = socket != null && session.isCompleted && session.await()

    override suspend fun subscribe(channel: String) {
        joinChannel(channel)
    }

    override fun hasChannel(channel: String): Boolean = channels.contains(channel)

    /**
     * The channel is recorded even with no socket, returning false, and onOpen of the next socket
     * subscribes it. Joining twice sends the subscribe frame again.
     */
    override fun joinChannel(channel: String): Boolean {
        channels.add(channel)
        return socket?.send(frame("subscribe", channel)) ?: false
    }

    /**
     * An unsubscribe frame goes out only for a channel that was in the set.
     */
    override fun removeChannel(channel: String): Boolean {
        val removed = channels.remove(channel)
        if (removed) socket?.send(frame("unsubscribe", channel))
        return removed
    }

    override fun publishEvent(event: JSONObject) {
        // A missing ROUTING_KEY gives an empty key. The whole event, key included, becomes the
        // payload. With no socket nothing is sent and sent logs as null.
        val routingKey = event.optString("ROUTING_KEY")
        val sent = socket?.send(JSONObject().put("type", "publish").put("routingKey", routingKey).put("payload", event).toString())
        Log.d(TAG, "publishEvent: routingKey=$routingKey sent=$sent")
    }

    override fun disconnect() {
        // The field is cleared under the lock before closing, so this socket's close callback
        // finds it no longer current and reports no disconnection.
        val current = synchronized(this) { socket.also { socket = null } }
        channels.clear()
        current?.close(1000, null)
    }

    private fun frame(type: String, channel: String) = JSONObject().put("type", type).put("channel", channel).toString()

    private fun notifyConnection(isConnected: Boolean) = scope.launch {
        connectionListeners.forEach { it.onConnectionChanged(isConnected) }
    }

    private class Session(private val ready: CompletableDeferred<Boolean>, private val name: String?) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Sends the session name first, then one subscribe frame per recorded channel. The
            // session counts as ready only once the relay's session reply reaches onMessage.
            webSocket.send(JSONObject().put("type", "session").put("name", name).toString())
            channels.toList().forEach { webSocket.send(frame("subscribe", it)) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = JSONObject(text)
            // Other frame types are ignored. A repeated session reply finds the deferred already
            // complete, so connection listeners hear true at most once per socket.
            when (json.optString("type")) {
                "session" -> if (ready.complete(true)) notifyConnection(true)
                "message" -> {
                    val routingKey = json.optString("routingKey")
                    val payload = json.optJSONObject("payload") ?: JSONObject()
                    // In one coroutine per message, all event listeners run before the real-time
                    // listeners, one after another.
                    scope.launch {
                        eventListeners.forEach { it.onEvent(routingKey, payload) }
                        realTimeListeners.forEach { it.onRealTimeMessage(routingKey, payload) }
                    }
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.d(TAG, "onFailure: ${t.message}")
            closed(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        // A socket that has been replaced or disconnected on purpose reports nothing.
        private fun closed(webSocket: WebSocket) {
            // The check and the clearing happen together under the lock, so a replaced or
            // disconnected socket can never clear its successor.
            val wasCurrent = synchronized(RealTimeManager) { (socket === webSocket).also { if (it) socket = null } }
            val wasReady = ready.isCompleted
            // Fails a handshake that is still pending, which makes createSession throw. Listeners
            // hear false only when this socket was current and had become ready.
            ready.complete(false)
            if (wasCurrent && wasReady) notifyConnection(false)
        }
    }
}
