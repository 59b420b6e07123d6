/*
 * Checks the real-time client in both directions over a WebSocket relay. A listener registered on
 * RealTimeManager collects each message and its routing key into a blocking queue, while a second,
 * raw OkHttp socket plays the passenger side. The passenger opens a session, subscribes to its own
 * channel and publishes to the driver's routing key, which must reach the listener. Then the
 * client's publishEvent must arrive at the passenger as a frame carrying that routing key and
 * payload.
 */
package com.quaderio.services.realTime

import com.quaderio.MobAppsApplication
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The real-time client against the relay of the backend stand-in (stubs/server): the driver's
 * channel receives what the passenger side publishes, and the driver's events reach the channel
 * of their routing key.
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeManagerTest {
    // the relay beside the Parse server of the app's server setting (stubs/server)
    private val relay = MobAppsApplication.serverUrl.replace("http", "ws").replace("/parse/", "/realtime")

    @Test
    fun messagesGoBothWaysThroughTheRelay() = runBlocking<Unit> {
        // Filled from the listener's suspend callback; the test blocks on poll with a timeout, so
        // a lost message fails the test instead of hanging it.
        val received = LinkedBlockingQueue<Pair<String, JSONObject>>()
        val listener = object : RealTimeManager.RealTimeListener {
            override fun onRealTimeEnabledChanged(isEnabled: Boolean) {}
            override suspend fun onRealTimeMessage(routingKey: String, json: JSONObject) {
                received.put(routingKey to json)
            }
        }
        // Registered before the session is created and subscribed, so it is in place for the first
        // delivered message.
        RealTimeManager.addRealTimeListener(listener)
        val client = RealTimeManager.getClient()
            .createSession(hashMapOf("SERVER_URL_KEY" to relay, "CONNECTION_NAME" to "drvTest-car71"))
        // The channel matches the connection name, which is the routing key the passenger
        // publishes to below.
        client.subscribe("drvTest-car71")

        // the passenger's side of the relay
        val passengerFrames = LinkedBlockingQueue<JSONObject>()
        val passenger = OkHttpClient().newWebSocket(Request.Builder().url(relay).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                passengerFrames.put(JSONObject(text))
            }
        })
        passenger.send(JSONObject().put("type", "session").toString())
        passenger.send(JSONObject().put("type", "subscribe").put("channel", "rideTestcar71").toString())
        // Waiting for the relay's session reply before publishing keeps the publish from racing
        // the passenger's own setup.
        assertEquals("session", passengerFrames.poll(10, TimeUnit.SECONDS)!!.getString("type"))
        passenger.send(JSONObject().put("type", "publish").put("routingKey", "drvTest-car71")
            .put("payload", JSONObject().put("type", "status").put("rideId", "rideTest").put("status", "x")).toString())

        // The !! turns a timed-out poll's null into a failure.
        val (routingKey, payload) = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("drvTest-car71", routingKey)
        assertEquals("rideTest", payload.getString("rideId"))

        // ROUTING_KEY inside the event names the passenger's channel; the frame the passenger
        // receives carries it as routingKey, with the event as payload.
        client.publishEvent(JSONObject().put("type", "location").put("lat", 1.5).put("ROUTING_KEY", "rideTestcar71"))
        val frame = passengerFrames.poll(10, TimeUnit.SECONDS)!!
        assertEquals("rideTestcar71", frame.getString("routingKey"))
        assertEquals(1.5, frame.getJSONObject("payload").getDouble("lat"), 0.0)

        // Closing both sockets and then removing the listener leaves RealTimeManager's shared
        // listener set as it was before the test.
        passenger.close(1000, null)
        client.disconnect()
        RealTimeManager.removeRealTimeListener(listener)
    }
}
