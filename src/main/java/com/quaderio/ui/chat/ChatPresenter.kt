package com.quaderio.ui.chat

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.ui.BasePresenter
import com.google.gson.Gson
import com.parse.ParseFile
import com.parse.ParseObject
import com.quaderio.R
import com.quaderio.core.ChatManager
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.services.RetrofitClient
import com.quaderio.ui.adapters.ChatAdapter
import com.quaderio.utils.DateFormatter
import com.quaderio.utils.runOnMain
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The chat with the passenger of the ride in progress (or of the second ride): the messages of the
 * ride's LogChatCorrida, new ones as ChatManager hears them, text and recorded voice sent through
 * ChatManager, voice messages fetched and played.
 */
class ChatPresenter(private val view: ChatView, private val isSecondRide: Boolean) : BasePresenter(),
    ChatManager.ChatListener {

    private var chatId: String? = null
    private var cacheDirectory: String? = null
    private var recorder: MediaRecorder? = null
    private var audioManager: AudioManager? = null
    private var recordFile: File? = null
    private var recordStart = 0L
    private var player: MediaPlayer? = null
    private var playing: ChatInputListener? = null
    private val handler = Handler(Looper.getMainLooper())

    private val recordTicker = object : Runnable {
        override fun run() {
            view.showRecordingTime((System.currentTimeMillis() - recordStart).toString())
            handler.postDelayed(this, 1000)
        }
    }

    fun start() {
        ChatManager.registerListener(this)
        launch {
            try {
                val ride = (if (isSecondRide) SessionManager.getInstance().nextRides.firstOrNull()?.rideId
                    else RideManager.getTaximeterRide()?.id)?.let { ParseRide.get(it) }
                val chat = ride?.chat?.fetch<ParseObject>()
                if (ride == null || chat == null) {
                    runOnMain { view.showChatUnavailable() }
                    return@launch
                }
                chatId = chat.objectId
                // The first ride's chat is heard from here on; a second ride's is from its accept
                if (!isSecondRide && !ChatManager.hasActiveChat()) ChatManager.initPrimaryChatListener(chat.objectId)
                val array = chat.getJSONArray("chat")
                // In the order they were written; the stored array may not keep it
                val messages = ArrayList((0 until (array?.length() ?: 0)).map { toMessage(chat.objectId, array!!.getJSONObject(it)) }.sortedBy { it.time })
                runOnMain {
                    view.showClient(ride.clientName ?: "", ride.clientImage)
                    view.showMessages(messages)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain { view.showChatUnavailable() }
            }
        }
    }

    // An entry of the chat array; the driver's own carry the driver key
    private fun toMessage(chatId: String, entry: JSONObject) = ChatManager.ChatMessage(
        chatId,
        entry.optString("mensagem"),
        entry.optLong("time"),
        if (entry.has("motorista")) ChatManager.ChatStatus.SEND else ChatManager.ChatStatus.RECEIVED,
        entry.optString("messageId").ifEmpty { null },
        entry.optBoolean(ChatManager.HAS_MEDIA_FILE_KEY),
        entry.opt(ChatManager.FILE_DATA_KEY)?.let { Gson().fromJson(it.toString(), ChatManager.FileData::class.java) },
        isSecondRide
    )

    fun pause() {
        ChatManager.unregisterListener(this)
        playing?.let { stopPlaying(it) }
    }

    override fun onChatMessage(message: ChatManager.ChatMessage) {
        if (message.isSecondRide == isSecondRide) runOnMain { view.showMessage(message) }
    }

    fun setCacheDirectory(directory: String) {
        cacheDirectory = directory
    }

    fun sendMessage(text: String) = send(ChatManager.ChatMessage(chatId, text, Date().time, ChatManager.ChatStatus.SEND,
        isSecondRide = isSecondRide))

    private fun send(message: ChatManager.ChatMessage) {
        launch {
            when (ChatManager.sendChatMessage(message)) {
                ChatManager.ChatStatus.SEND -> runOnMain { view.showMessage(message) }
                ChatManager.ChatStatus.CHAT_IS_NULL -> runOnMain { view.showChatUnavailable() }
                else -> runOnMain { view.showToast(R.string.chat_error_add_message) }
            }
        }
    }

    fun startRecording(audioManager: AudioManager) {
        // Music and alerts of other apps keep quiet while the driver speaks
        this.audioManager = audioManager
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        recordFile = File(cacheDirectory ?: return, "chat_${System.currentTimeMillis()}.m4a")
        try {
            @Suppress("DEPRECATION")
            recorder = MediaRecorder()
            recorder!!.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordFile!!.absolutePath)
                prepare()
                start()
            }
            recordStart = System.currentTimeMillis()
            handler.post(recordTicker)
        } catch (e: Exception) {
            e.printStackTrace()
            cancelRecording()
        }
    }

    private fun endRecording(): File? {
        handler.removeCallbacks(recordTicker)
        val file = recordFile
        recordFile = null
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
            return null
        } finally {
            recorder?.release()
            recorder = null
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(null)
        }
        return file
    }

    fun cancelRecording() {
        endRecording()?.delete()
    }

    // The recording goes up as a Parse file; the message carries its link
    fun stopRecording(onSent: () -> Unit) {
        val file = endRecording() ?: return onSent()
        launch {
            try {
                val parseFile = ParseFile(file.name, file.readBytes())
                parseFile.save()
                val fileData = ChatManager.FileData(file.nameWithoutExtension, file.extension, parseFile.url, parseFile.name, true)
                send(ChatManager.ChatMessage(chatId, "", Date().time, ChatManager.ChatStatus.SEND, null, true, fileData, isSecondRide))
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain { view.showToast(R.string.chat_error_add_message) }
            } finally {
                runOnMain { onSent() }
            }
        }
    }

    private fun audioFile(message: ChatManager.ChatMessage) =
        message.fileData?.let { File(cacheDirectory ?: return null, "${it.fileKey}.${it.extension}") }

    // Fetched once into the cache; the wave is drawn from the bytes
    fun loadAudio(message: ChatManager.ChatMessage, holder: ChatAdapter.ChatViewHolder) {
        val link = message.fileData?.link ?: return
        launch {
            try {
                val file = audioFile(message) ?: return@launch
                if (!file.exists()) {
                    val body = RetrofitClient.fileApi().downloadFile(link).execute().body() ?: return@launch
                    file.writeBytes(body.bytes())
                }
                val bytes = file.readBytes()
                val duration = MediaPlayer().run {
                    try {
                        setDataSource(file.absolutePath)
                        prepare()
                        duration.toLong()
                    } catch (e: Exception) {
                        0L
                    } finally {
                        release()
                    }
                }
                runOnMain { view.showAudio(bytes, duration, holder) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun playAudio(message: ChatManager.ChatMessage, holder: ChatInputListener) {
        val file = audioFile(message)?.takeIf { it.exists() } ?: return
        playing?.let { stopPlaying(it) }
        try {
            player = MediaPlayer()
            player!!.apply {
                setDataSource(file.absolutePath)
                prepare()
                setOnCompletionListener { stopPlaying(holder) }
                start()
            }
            playing = holder
            holder.onPlaybackStarted()
            handler.post(object : Runnable {
                override fun run() {
                    val current = player ?: return
                    if (playing != holder) return
                    holder.onPlaybackProgress(100f * current.currentPosition / current.duration.coerceAtLeast(1))
                    holder.onPlaybackTime(DateFormatter.format(current.currentPosition.toLong(), "mm:ss"))
                    handler.postDelayed(this, 200)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlaying(holder)
        }
    }

    fun stopPlaying(holder: ChatInputListener) {
        player?.release()
        player = null
        playing = null
        holder.onPlaybackStopped()
    }
}
