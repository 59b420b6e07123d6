package com.quaderio.ui.chat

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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat of a ride in progress, opened from the ride screen: what the driver sends lands in the ride's LogChatCorrida row,
 * and what the passenger writes there appears on the screen through the live query.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun theDriverAndThePassengerWriteToTheRideChat() {
        TestBackend.signIn()
        TestBackend.clearRides()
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

        TestBackend.passenger("PUT", "classes/LogChatCorrida/$chatId", JSONObject().put("chat", JSONObject()
            .put("__op", "Add").put("objects", org.json.JSONArray().put(JSONObject().put("messageId", "p2")
                .put("mensagem", "Estou de camisa azul").put("hasMediaFile", false).put("time", System.currentTimeMillis())))))
        Screens.waitFor { shown(2) == "Estou de camisa azul" }
    }
}
