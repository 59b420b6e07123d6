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
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.services.ForegroundService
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
 * and what the passenger writes there appears on the screen through the live query; the chat
 * notification's reply is sent there too.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.clearRides()
    }

    @Test
    fun theDriverAndThePassengerWriteToTheRideChat() {
        TestBackend.acceptedRide()
        val chatId = RideManager.getTaximeterRide()!!.chat!!.objectId
        val activity = Screens.main()
        activity.findViewById<View>(R.id.btnOpenChat).performClick()
        Screens.waitFor { activity.findViewById<RecyclerView>(R.id.chat_messages_recycler_view) != null }
        val messages = activity.findViewById<RecyclerView>(R.id.chat_messages_recycler_view)
        fun shown(position: Int) = messages.findViewHolderForAdapterPosition(position)
            ?.itemView?.findViewById<TextView>(R.id.message_text)?.text.toString()

        Screens.waitFor { shown(0) == "Estou na portaria principal." && ChatManager.hasActiveChat() }

        activity.findViewById<EditText>(R.id.message_input).setText("Chego em 2 minutos")
        activity.findViewById<View>(R.id.send_button).performClick()
        Screens.waitFor { shown(1) == "Chego em 2 minutos" }
        val saved = TestBackend.run { ParseQuery.getQuery<ParseObject>("LogChatCorrida").get(chatId).getJSONArray("chat")!! }
        assertEquals("Chego em 2 minutos", saved.getJSONObject(1).getString("mensagem"))

        passengerWrites(chatId, "p2", "Estou de camisa azul")
        Screens.waitFor { shown(2) == "Estou de camisa azul" }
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
        Screens.waitFor { shadowOf(manager).allNotifications.any { it.actions?.any { a -> a.remoteInputs != null } == true } }
        val reply = shadowOf(manager).allNotifications.flatMap { it.actions.orEmpty().toList() }.first { it.remoteInputs != null }
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply {
            putCharSequence(reply.remoteInputs[0].resultKey, "Estou entrando")
        }) }
        reply.actionIntent.send(app, 0, typed)
        Screens.waitFor {
            TestBackend.run { ParseQuery.getQuery<ParseObject>("LogChatCorrida").get(chatId).getJSONArray("chat")!! }
                .let { it.getJSONObject(it.length() - 1).optString("mensagem") == "Estou entrando" }
        }
    }

    private fun passengerWrites(chatId: String, id: String, text: String) =
        TestBackend.passenger("PUT", "classes/LogChatCorrida/$chatId", JSONObject().put("chat", JSONObject()
            .put("__op", "Add").put("objects", JSONArray().put(JSONObject().put("messageId", id)
                .put("mensagem", text).put("hasMediaFile", false).put("time", System.currentTimeMillis())))))
}
