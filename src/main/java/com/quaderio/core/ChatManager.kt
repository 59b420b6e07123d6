/*
 * Keeps a driver's ride chats in sync over two channels: Parse LiveQuery subscriptions on
 * LogChatCorrida objects and a separate real-time client with named channels. There are two chat
 * slots, primary and second ride; each init method subscribes one slot, joins its channels and
 * adds its id to activeChatIds. Updates from LiveQuery and events from the real-time client both
 * go through notifyMessageIfNeede, which drops the driver's own messages and repeated message ids
 * before telling the first registered listener. Outgoing messages are appended to the chat
 * object's "chat" array and saved, then also published over the real-time client. The LiveQuery
 * connection is closed once neither slot holds a chat.
 */
package com.quaderio.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.quaderio.data.ChatNullException
import com.quaderio.services.realTime.RealTimeClient
import com.quaderio.services.realTime.RealTimeManager
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.livequery.LiveQueryException
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.ParseLiveQueryClientCallbacks
import com.parse.livequery.SubscriptionHandling
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object ChatManager : ParseLiveQueryClientCallbacks, RealTimeManager.ConnectionListener,
    RealTimeManager.EventListener {

    private const val TAG = "ChatManager"

    private const val MESSAGE_KEY = "mensagem"
    private const val DRIVER_KEY = "motorista"
    private const val TIME_KEY = "time"
    private const val MESSAGE_ID_KEY = "messageId"
    private const val CHAT_ID_KEY = "chatId"
    const val HAS_MEDIA_FILE_KEY = "hasMediaFile"
    const val FILE_DATA_KEY = "fileData"
    private const val TYPE_KEY = "type"
    private const val CHAT_TYPE = "chat"


    /**
     * Chat object for the primary slot, replaced by every LiveQuery update for it and cleared by
     * stopPrimaryChatListener.
     */
    private var primaryChat: ParseObject? = null
    private var liveQueryClient: ParseLiveQueryClient? = null
    /**
     * Set by the LiveQuery callbacks; sendChatMessage refuses to send while it is false.
     */
    private var isLiveQueryConnected = false

    /**
     * Last message id passed to the listener for each slot, used to drop the same message arriving
     * again over the other channel.
     */
    private var lastPrimaryMessageId: String? = null
    private var lastSecondRideMessageId: String? = null

    private var primaryQuery: ParseQuery<ParseObject>? = null
    private var secondRideQuery: ParseQuery<ParseObject>? = null

    /**
     * Chat ids accepted by onEvent; real-time events for any other chat id are ignored.
     */
    private val activeChatIds = arrayListOf<String>()
    /**
     * LinkedHashSet keeps insertion order, so firstOrNull in notifyMessageIfNeede is the earliest
     * registered listener still present.
     */
    private val listeners = LinkedHashSet<ChatListener>()
    private var secondRideChat: ParseObject? = null


    /**
     * Builds a random suffix for message ids; the range 0..3 is inclusive, so four characters are
     * appended even though the builder is sized for three.
     */
    private fun generateRandomId(): String {
        val ALPHA_NUMERIC_STRING = ("0123456789"
                + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz")
        val builder = StringBuilder(3)
        val random = Random()
        for (i in 0..3) {
            builder.append(ALPHA_NUMERIC_STRING[random.nextInt(ALPHA_NUMERIC_STRING.length)])
        }
        return builder.toString()
    }

    /**
     * Shape of one entry in the saved "chat" array; the fileData entry is only present when the
     * message has file data, and it is stored as a nested map.
     */
    private fun buildMessageMap(
        messageId: String, driverId: String,
        message2: ChatMessage
    ): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map[MESSAGE_ID_KEY] = messageId
        map[DRIVER_KEY] = driverId
        map[MESSAGE_KEY] = message2.message
        map[HAS_MEDIA_FILE_KEY] = message2.hasMediaFile
        if (message2.fileData != null) {
            map[FILE_DATA_KEY] = mapOf(
                "name" to message2.fileData?.name,
                "extension" to message2.fileData?.extension,
                "link" to message2.fileData?.link,
                "fileKey" to message2.fileData?.fileKey,
                "isAudio" to message2.fileData?.isAudio
            )
        }
        map[TIME_KEY] = message2.time
        return map
    }


    /**
     * Only the first call creates the client; removing this object before registering keeps it
     * from being registered twice, then reconnect runs because the new client starts with
     * isLiveQueryConnected false.
     */
    private fun createConnectionIfNotExist() {
        Log.d(TAG, "createConnectionIfNotExist:")
        if (liveQueryClient == null) {
            liveQueryClient = ParseLiveQueryClient.Factory.getClient()
            liveQueryClient?.unregisterListener(this)
            liveQueryClient?.registerListener(this)
            reconnectLiveQuery()
        }
    }

    /**
     * Returns at once and runs the work in a new IO coroutine, so callers cannot tell whether
     * action ran. action runs only when the loaded config has realTimeIsEnable set, and any
     * exception is logged and swallowed.
     */
    private fun createRealTimeConnectionIfNeeded(action: (suspend (realTime: RealTimeClient) -> Unit)) {
        Log.d(TAG, "createRealTimeConnectionIfNeeded:")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (AppConfigManager.getConfigOrLoad().realTimeIsEnable) {
                    val driver = DriverStore.ensureInstanceAsync()
                    val instance = RealTimeManager.getClient()
                    val map = hashMapOf<String, String>()
                    map["SERVER_URL_KEY"] =
                        AppConfigManager.getConfigOrLoad().urlRealTimeAlternative
                    // The session name is built from the same driver id and suffix as the driver
                    // channel joined in the action blocks.
                    map["CONNECTION_NAME"] = driver.driverId + "-car71"
                    instance.createSession(map)
                    // Remove then add keeps this object from being added as a listener more than
                    // once across repeated calls.
                    RealTimeManager.removeListener(this@ChatManager)
                    RealTimeManager.addListener(this@ChatManager)
                    action(instance)
                }
            } catch (e: Exception) {
                Log.d(TAG, "createRealTimeConnectionIfNeeded Fail message:" + e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * Handles a LiveQuery UPDATE for the primary chat: the fresh object replaces primaryChat and
     * the last element of its "chat" array is treated as the newest message. objectValue must not
     * be null, since its objectId is read with !!.
     */
    private fun handlePrimaryChatUpdate(
        requestValue: ParseQuery<ParseObject>,
        objectValue: ParseObject?
    ) {
        Log.d(TAG, "handleEvent:Chat")
        this.primaryChat = objectValue
        val chatArray = objectValue?.getJSONArray("chat")
        val payload =
            if (chatArray != null) chatArray.get(chatArray.length() - 1) as JSONObject else null
        notifyMessageIfNeede(objectValue!!.objectId, payload)
    }

    /**
     * Same as handlePrimaryChatUpdate but for the second ride slot, passing true so dedup uses
     * lastSecondRideMessageId.
     */
    private fun handleSecondRideUpdate(
        requestValue: ParseQuery<ParseObject>,
        objectValue: ParseObject?
    ) {
        Log.d(TAG, "Second Ride handleEvent:Chat.UPDATE")
        this.secondRideChat = objectValue
        val chatArray = objectValue?.getJSONArray("chat")
        val payload =
            if (chatArray != null) chatArray.get(chatArray.length() - 1) as JSONObject else null
        notifyMessageIfNeede(objectValue!!.objectId, payload, true)
    }

    /**
     * Shared by both LiveQuery updates and real-time events. A payload is passed on only if it has
     * no driver key and its message id differs from the slot's last one; for example with last id
     * "d1aB3x", a payload with the same id or with no id is dropped, while "d1Zz90" is delivered
     * and becomes the new last id.
     */
    private fun notifyMessageIfNeede(chatId: String, payload: JSONObject?, isSecondRideChat: Boolean = false) {
        Log.d(TAG, "notifyMessageIfNeed isSecondRideChat:" + isSecondRideChat + " payload:"+payload)
        if (payload != null) {
            // Messages carrying the driver key were sent by this driver
            if (payload.has(DRIVER_KEY)) return
            val messageId = when {
                payload.has(MESSAGE_ID_KEY) -> payload.getString(MESSAGE_ID_KEY)
                else -> null
            }
            val hasMediaFile = when {
                payload.has(HAS_MEDIA_FILE_KEY) -> payload.getBoolean(HAS_MEDIA_FILE_KEY)
                else -> false
            }
            val fileData = when {
                payload.has(FILE_DATA_KEY) -> Gson().fromJson(
                    payload.getString(FILE_DATA_KEY),
                    FileData::class.java
                )
                else -> null
            }

            // Each slot keeps its own last id, so the same id in the primary and the second ride
            // chat is delivered in both.
            val lastMessageId = when (isSecondRideChat) {
                true -> lastSecondRideMessageId
                false -> lastPrimaryMessageId
            }

            // When nothing has been delivered yet, any payload passes, even one without an id, and
            // the stored id may then become null again.
            if (lastMessageId == null || (messageId != null && lastMessageId != messageId)) {
                Log.d(TAG, "notifyMessageIfNeed messageId:" + messageId)
                when (isSecondRideChat) {
                    true -> lastSecondRideMessageId = messageId
                    false -> lastPrimaryMessageId = messageId
                }
                val message =
                    if (payload.has(MESSAGE_KEY)) payload.getString(MESSAGE_KEY) else ""
                // Only one listener gets the message; TIME_KEY must be present or getLong throws.
                listeners.firstOrNull()?.onChatMessage(
                    ChatMessage(
                        chatId,
                        message,
                        payload.getLong(TIME_KEY),
                        ChatStatus.RECEIVED,
                        messageId,
                        hasMediaFile,
                        fileData,
                        isSecondRideChat
                    )
                )
            }

        }
    }

    /**
     * Drops the client entirely, so the next init goes through createConnectionIfNotExist and
     * builds a new one.
     */
    private fun stopConnection() {
        Log.d(TAG, "stopConnection: ")
        liveQueryClient?.disconnect()
        liveQueryClient?.unregisterListener(this)
        liveQueryClient = null
        isLiveQueryConnected = false
    }

    /**
     * Needs both the chat and its query; it unsubscribes, stops accepting real-time events for
     * that id and leaves its channel. The connection is closed only when the second ride slot is
     * also empty.
     */
    fun stopPrimaryChatListener() {
        Log.d(TAG, "stopPrimaryChatListener: ")
        if (primaryChat != null && primaryQuery != null) {
            liveQueryClient?.unsubscribe(primaryQuery)
            activeChatIds.remove(primaryChat!!.objectId)
            val instance = RealTimeManager.getClient()
            instance.removeChannel(primaryChat!!.objectId + "car71Driver")
            primaryChat = null
        }
        if (primaryChat == null && secondRideChat == null) stopConnection()
    }

    /**
     * Mirror of stopPrimaryChatListener for the second ride slot.
     */
    fun stopSecondChatListener() {
        Log.d(TAG, "stopSecondChatListener: ")
        if (secondRideChat != null && secondRideQuery != null) {
            liveQueryClient?.unsubscribe(secondRideQuery)
            activeChatIds.remove(secondRideChat!!.objectId)
            val instance = RealTimeManager.getClient()
            instance.removeChannel(secondRideChat!!.objectId + "car71Driver")
            secondRideChat = null
        }
        if (primaryChat == null && secondRideChat == null) stopConnection()
    }


    fun registerListener(listener: ChatListener) {
        Log.d(TAG, "registerListener: ")
        listeners.add(listener)
    }

    fun unregisterListener(listener: ChatListener) {
        Log.d(TAG, "unregisterListener: ")
        listeners.remove(listener)
    }

    /**
     * Clears the second ride slot. When a second ride chat is held its id is used and rideId is
     * ignored; otherwise the chat pointer is looked up from the Corrida row with a blocking find,
     * so this must not run on the main thread. Errors are only printed.
     */
    fun closeRideChat(rideId: String) {
        try {
            var chatId: String? = null

            if (secondRideChat != null) {
                chatId = secondRideChat!!.objectId
            } else {
                val rides = ParseQuery.getQuery<ParseObject>("Corrida")
                    .selectKeys(listOf("chat"))
                    .whereEqualTo("objectId", rideId)
                    .find()
                val ride = rides.firstOrNull()
                chatId = if (ride?.getParseObject("chat") != null) {
                    ride.getParseObject("chat")!!.objectId
                } else {
                    null
                }
            }

            if (chatId != null) {
                val query = ParseQuery<ParseObject>("LogChatCorrida")
                    .whereEqualTo("objectId", chatId)
                // With no second ride chat held, a new query for the looked-up id is passed to
                // unsubscribe.
                liveQueryClient?.unsubscribe(if (secondRideChat != null) secondRideQuery else query)
                activeChatIds.remove(chatId)
                secondRideChat = null
                // The connection stays open while the primary chat is still active.
                if (primaryChat == null) stopConnection()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the real-time client reconnects, rejoins the driver channel and the channel of each
     * held chat, skipping a chat whose channel is already joined.
     */
    override suspend fun onConnectionChanged(isConnected: Boolean) {
        Log.d(TAG, "realTimeConnectionChanged: isConnected:" + isConnected);
        if (isConnected) {
            val primary = primaryChat
            if (primary != null) {
                createRealTimeConnectionIfNeeded { realTime ->
                    val channelName = primary.objectId + "car71Driver"
                    val driver = DriverStore.ensureInstanceAsync()
                    if (!realTime.hasChannel(channelName)) {
                        realTime.joinChannel(driver.driverId + "-car71")
                        realTime.joinChannel(channelName)
                    }
                }
            }
            val secondRide = secondRideChat
            if (secondRide != null) {
                createRealTimeConnectionIfNeeded { realTime ->
                    val channelName = secondRide.objectId + "car71Driver"
                    val driver = DriverStore.ensureInstanceAsync()
                    if (!realTime.hasChannel(channelName)) {
                        realTime.joinChannel(driver.driverId + "-car71")
                        realTime.joinChannel(channelName)
                    }
                }
            }
            RealTimeManager.removeListener(this)
            RealTimeManager.addListener(this)
        }
    }

    /**
     * Accepts only payloads whose type is "chat" and whose chat id is one this object has
     * subscribed to; the slot is chosen by comparing with the second ride chat id, defaulting to
     * primary.
     */
    override suspend fun onEvent(event: String, payload: JSONObject) {
        if (!payload.has(TYPE_KEY) || payload[TYPE_KEY] != CHAT_TYPE) return
        Log.d(TAG, "onReceived:")
        if (payload.has(CHAT_ID_KEY)) {
            val chatId = payload.getString(CHAT_ID_KEY)
            val chatIsActive = activeChatIds.contains(chatId)

            Log.d(TAG, "onReceived: chatId:" + chatId + " chatIsActive:" + chatIsActive)
            if (chatIsActive) {
                val isSecondRideChat = secondRideChat != null && secondRideChat!!.objectId == chatId
                notifyMessageIfNeede(chatId, payload, isSecondRideChat)
            }
        }
    }


    /**
     * Order matters: the old primary subscription and channel are dropped first, and if the same
     * chat is held as the second ride it is released so one chat is not tracked in both slots.
     * createWithoutData gives a stub whose fields load in the background.
     */
    fun initPrimaryChatListener(chatId: String) {
        Log.d(TAG, "initPrimaryChatListener: chatId=" + chatId)
        try {
            stopPrimaryChatListener()
            if (secondRideChat != null && secondRideChat!!.objectId == chatId) {
                stopSecondChatListener()
            }
            createConnectionIfNotExist()
            primaryChat = ParseObject.createWithoutData("LogChatCorrida", chatId)
            primaryChat?.fetchInBackground<ParseObject>()
            primaryQuery = ParseQuery<ParseObject>("LogChatCorrida").apply {
                whereEqualTo("objectId", chatId)
            }

            createRealTimeConnectionIfNeeded { realTime ->
                val channelName = chatId + "car71Driver"
                val driver = DriverStore.ensureInstanceAsync()
                if (!realTime.hasChannel(channelName)) {
                    realTime.joinChannel(driver.driverId + "-car71")
                    realTime.joinChannel(channelName)
                }
            }

            // If the client is null the safe calls skip the subscription, yet the id is still
            // added below.
            liveQueryClient?.subscribe(primaryQuery)?.handleEvent(
                SubscriptionHandling.Event.UPDATE
            ) { query, chat ->
                handlePrimaryChatUpdate(query, chat)
            }
            activeChatIds.add(chatId)
        } catch (e: Exception) {
            e.printStackTrace()
            isLiveQueryConnected = false
            liveQueryClient = null
        }
    }


    /**
     * The LiveQuery callbacks only keep isLiveQueryConnected current; reconnection is left to
     * reconnectLiveQuery.
     */
    override fun onLiveQueryClientConnected(client: ParseLiveQueryClient?) {
        isLiveQueryConnected = true
        Log.d(TAG, "onLiveQueryClientConnected: ")
    }

    override fun onLiveQueryClientDisconnected(client: ParseLiveQueryClient?, userInitiated: Boolean) {
        Log.d(TAG, "onLiveQueryClientDisconnected: userInitiated=$userInitiated")
        // A disconnect started by this object, as in stopConnection, leaves the flag to the
        // caller.
        if (userInitiated) return
        isLiveQueryConnected = false
    }

    override fun onLiveQueryError(client: ParseLiveQueryClient?, reason: LiveQueryException?) {
        isLiveQueryConnected = false
        Log.d(TAG, "onLiveQueryError: ")
    }

    override fun onSocketError(client: ParseLiveQueryClient?, reconnectionException: Throwable?) {
        isLiveQueryConnected = false
        Log.d(TAG, "onSocketError: ")
    }

    /**
     * Used both for outgoing messages and for messages built in notifyMessageIfNeede; isSecondRide
     * picks the slot in sendChatMessage.
     */
    data class ChatMessage(
        val chatId: String?,
        val message: String,
        val time: Long,
        val status: ChatStatus = ChatStatus.RECEIVED,
        val messageId: String? = null,
        val hasMediaFile: Boolean = false,
        var fileData: FileData? = null,
        val isSecondRide: Boolean = false
    )

    data class FileData(
        val name: String,
        val extension: String,
        val link: String?,
        val fileKey: String,
        val isAudio: Boolean
    )

    /**
     * Like initPrimaryChatListener but for the second ride slot, without checking whether chatId
     * is already the primary chat, and a failure leaves the client in place.
     */
    fun initSecondRideChat(chatId: String) {
        Log.d(TAG, "initSecondRideChat: chatId:" + chatId)
        try {
            stopSecondChatListener()
            createConnectionIfNotExist()
            secondRideChat = ParseObject.createWithoutData("LogChatCorrida", chatId)
            secondRideChat?.fetchInBackground<ParseObject>()
            secondRideQuery = ParseQuery<ParseObject>("LogChatCorrida").apply {
                whereEqualTo("objectId", chatId)
            }

            createRealTimeConnectionIfNeeded { realTime ->
                val channelName = chatId + "car71Driver"
                val driver = DriverStore.ensureInstanceAsync()
                if (!realTime.hasChannel(channelName)) {
                    realTime.joinChannel(driver.driverId + "-car71")
                    realTime.joinChannel(channelName)
                }
            }

            liveQueryClient?.subscribe(secondRideQuery)
                ?.handleEvent(SubscriptionHandling.Event.UPDATE) { query, chat ->
                    handleSecondRideUpdate(query, chat)
                }
            activeChatIds.add(chatId)
        } catch (e: Exception) {
            Log.d(TAG, "initSecondRideChat Fail!")
            e.printStackTrace()
        }
    }


    /**
     * Result of sendChatMessage; CHAT_IS_NULL means the chosen slot held no chat object.
     */
    enum class ChatStatus {
        RECEIVED, SEND, SEND_FAIL, CHAT_IS_NULL
    }

    interface ChatListener {
        fun onChatMessage(message: ChatMessage)
    }

    /**
     * When LiveQuery is down it starts a reconnect and returns SEND_FAIL without saving, so the
     * caller must retry. Otherwise it appends to the chosen slot's array with a blocking save and
     * then publishes over real-time.
     */
    suspend fun sendChatMessage(message2: ChatMessage): ChatStatus = withContext(Dispatchers.IO) {
        Log.d(TAG, "send: message:" + message2 + " isConnected:" + isLiveQueryConnected)
        if (!isLiveQueryConnected) {
            reconnectLiveQuery()
            return@withContext ChatStatus.SEND_FAIL
        }
        val driverId = DriverStore.loadInstanceAsync().objectId
        // Example: driver objectId "d1" plus random suffix "aB3x" gives message id "d1aB3x".
        val messageId = driverId + generateRandomId()
        try {
            if (message2.isSecondRide) {
                if (secondRideChat == null) throw ChatNullException()
            } else {
                if (primaryChat == null) throw ChatNullException()
            }
            val chat = when (message2.isSecondRide) {
                true -> secondRideChat
                false -> primaryChat
            }
            chat!!.add("chat", buildMessageMap(messageId, driverId, message2))
            chat.save()

            // Publishing is fire-and-forget, so the result is SEND even if the real-time send
            // fails. The payload carries the driver key, so its own echo is dropped by
            // notifyMessageIfNeede.
            sendMessageByRealTime(chat.objectId, driverId, messageId, message2)
        } catch (e: ChatNullException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .log("Send message error: chat is null. " + e.localizedMessage)
            return@withContext ChatStatus.CHAT_IS_NULL
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Send message error: " + e.localizedMessage)
            // revert discards the unsaved array append on the chosen chat object so a later save
            // does not resend it.
            when (message2.isSecondRide) {
                true -> secondRideChat
                false -> primaryChat
            }?.revert()
            return@withContext ChatStatus.SEND_FAIL
        }
        Log.d(TAG, "send: Success!")
        return@withContext ChatStatus.SEND
    }


    /**
     * Builds the same fields as buildMessageMap, but fileData is sent as a Gson JSON string and
     * the payload also carries type, routing key and chat id so receivers can filter it as onEvent
     * does.
     */
    private suspend fun sendMessageByRealTime(
        chatId: String,
        driverId: String,
        messageId: String,
        message2: ChatMessage
    ) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "sendMessageByRealTime:")
            try {
                val routingKey = chatId + "car71Client"
                createRealTimeConnectionIfNeeded { realTime ->
                    val payload = JSONObject()
                    payload.put(TYPE_KEY, CHAT_TYPE)
                    payload.put("ROUTING_KEY", routingKey)
                    payload.put(MESSAGE_ID_KEY, messageId)
                    payload.put(CHAT_ID_KEY, chatId)
                    payload.put(MESSAGE_KEY, message2.message)
                    payload.put(DRIVER_KEY, driverId)
                    payload.put(HAS_MEDIA_FILE_KEY, message2.hasMediaFile)
                    if (message2.fileData != null) {
                        payload.put(FILE_DATA_KEY, Gson().toJson(message2.fileData))
                    }
                    payload.put(TIME_KEY, message2.time)
                    realTime.publishEvent(payload)
                }
            } catch (e: Exception) {
                Log.d(TAG, "sendMessageByRealTime Fail message:" + e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * Only the primary slot counts; a second ride chat alone does not make this true.
     */
    fun hasActiveChat(): Boolean {
        return liveQueryClient != null && isLiveQueryConnected &&
                primaryChat != null
    }

    /**
     * Does nothing when the client is null or already marked connected.
     */
    fun reconnectLiveQuery() {
        Log.d(TAG, "reconnect: isConnected:" + isLiveQueryConnected + " ")
        if (!isLiveQueryConnected) liveQueryClient?.reconnect()
    }
}
