/*
 * Tests the chat of an accepted ride: each test signs in, clears rides, accepts one, and takes its
 * chat row's id from RideManager. Messages come in three ways. The driver's send button, a
 * passenger's REST Add to the row's chat array, and a publish on the real-time WebSocket are each
 * checked on screen with Screens.waitFor, and the driver's message also in the saved row. The
 * second test answers the chat notification's reply action with a RemoteInput result and polls the
 * saved row for it.
 */
package com.quaderio.ui.chat

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.services.ForegroundService
import com.quaderio.services.realTime.RealTimeManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat of a ride in progress, opened from the ride screen: what the driver sends lands in the ride's LogChatCorrida row,
 * and what the passenger writes there (the live query) or sends through the relay appears on the
 * screen while the driver is online; the chat notification's reply is sent there too.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun signIn() {
        TestBackend.signIn()
        // Clears rides so that acceptedRide below sets up the only ride, with its chat already
        // holding one passenger message.
        TestBackend.clearRides()
    }

    @Test
    fun theDriverAndThePassengerWriteToTheRideChatWhileTheDriverIsOnline() {
        TestBackend.acceptedRide()
        // The chat row's id is used both to read LogChatCorrida directly and to name the relay
        // channel.
        val chatId = RideManager.getTaximeterRide()!!.chat!!.objectId
        // online: the availability service, with a ride in progress, hears the chat first
        Robolectric.buildService(ForegroundService::class.java).create()
        val activity = Screens.main()
        activity.findViewById<View>(R.id.btnOpenChat).performClick()
        // An empty list until the chat's recycler exists and has an adapter; after that, every
        // position's text as bound.
        fun shown() = activity.findViewById<RecyclerView>(R.id.chat_messages_recycler_view)?.takeIf { it.adapter != null }
            ?.let { Screens.texts(it, R.id.message_text) }.orEmpty()

        // The seeded passenger message is shown, and hasActiveChat confirms the chat listener is
        // in place before anything is sent.
        Screens.waitFor { shown() == listOf("Estou na portaria principal.") && ChatManager.hasActiveChat() }

        activity.findViewById<EditText>(R.id.message_input).setText("Chego em 2 minutos")
        activity.findViewById<View>(R.id.send_button).performClick()
        Screens.waitFor { shown().lastOrNull() == "Chego em 2 minutos" }
        val saved = TestBackend.run { ParseQuery.getQuery<ParseObject>("LogChatCorrida").get(chatId).getJSONArray("chat")!! }
        // Index 1 is the second entry, right after the seeded message.
        assertEquals("Chego em 2 minutos", saved.getJSONObject(1).getString("mensagem"))

        // Written through the REST API as the passenger, so only the live query can bring it onto
        // the screen.
        passengerWrites(chatId, "p2", "Estou de camisa azul")
        Screens.waitFor { shown().lastOrNull() == "Estou de camisa azul" }
        // Waits until the client has subscribed to the ride's channel before anything is published
        // to it.
        Screens.waitFor { RealTimeManager.getClient().hasChannel(chatId + "car71Driver") }
        passengerRelays(chatId, "p3", "Estou com uma mochila grande")
        Screens.waitFor { shown().lastOrNull() == "Estou com uma mochila grande" }

        // reopened, the chat lists what was saved in the order it was written, not as it was stored
        passengerWrites(chatId, "p4", "Estou no portão", time = 2L)
        Screens.waitFor { shown().lastOrNull() == "Estou no portão" }
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.waitFor { activity.findViewById<View>(R.id.btnOpenChat) != null }
        activity.findViewById<View>(R.id.btnOpenChat).performClick()
        // Four, not five: the relayed message was only shown, and it was never added to the saved
        // row.
        Screens.waitFor { shown().size == 4 }
        assertEquals(listOf("Estou na portaria principal.", "Estou no portão", "Chego em 2 minutos", "Estou de camisa azul"), shown())
    }

    @Test
    fun aReplyFromTheChatNotificationIsSentToTheRideChat() {
        TestBackend.acceptedRide()
        val chatId = RideManager.getTaximeterRide()!!.chat!!.objectId
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(ForegroundService::class.java).create()
        ChatManager.initPrimaryChatListener(chatId)
        Screens.waitFor { ChatManager.hasActiveChat() }
        passengerWrites(chatId, "p3", "Pode entrar na garagem")

        val manager = app.getSystemService(NotificationManager::class.java)
        // Waits for a notification that has an action taking remote input, which is the reply
        // action.
        Screens.waitFor { shadowOf(manager).allNotifications.any { it.actions?.any { a -> a.remoteInputs != null } == true } }
        val reply = shadowOf(manager).allNotifications.flatMap { it.actions.orEmpty().toList() }.first { it.remoteInputs != null }
        // addResultsToIntent stores the typed text under the input's result key, the way the
        // system fills in a reply.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply {
            putCharSequence(reply.remoteInputs[0].resultKey, "Estou entrando")
        }) }
        // The typed intent is sent as the pending intent's fill-in, so the reply handler receives
        // the text.
        reply.actionIntent.send(app, 0, typed)
        Screens.waitFor {
            TestBackend.run { ParseQuery.getQuery<ParseObject>("LogChatCorrida").get(chatId).getJSONArray("chat")!! }
                .let { it.getJSONObject(it.length() - 1).optString("mensagem") == "Estou entrando" }
        }
    }

    // the passenger's side of the real-time relay
    private fun passengerRelays(chatId: String, id: String, text: String) =
        OkHttpClient().newWebSocket(Request.Builder().url(MobAppsApplication.serverUrl.replace("http", "ws").replace("/parse/", "/realtime")).build(),
            object : WebSocketListener() {}).send(JSONObject().put("type", "publish").put("routingKey", chatId + "car71Driver").put("payload",
                JSONObject().put("type", "chat").put("chatId", chatId).put("messageId", id).put("mensagem", text).put("time", System.currentTimeMillis())).toString())

    /**
     * The "__op": "Add" body appends one message object to the row's chat array on the server.
     * time defaults to now, and an explicit small value sorts the message earlier.
     */
    private fun passengerWrites(chatId: String, id: String, text: String, time: Long = System.currentTimeMillis()) =
        TestBackend.passenger("PUT", "classes/LogChatCorrida/$chatId", JSONObject().put("chat", JSONObject()
            .put("__op", "Add").put("objects", JSONArray().put(JSONObject().put("messageId", id)
                .put("mensagem", text).put("hasMediaFile", false).put("time", time)))))
}
