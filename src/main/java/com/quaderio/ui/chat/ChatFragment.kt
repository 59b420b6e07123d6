/*
 * Runs a ride chat screen: it builds quick-reply chips, shows the message list and the client
 * header, sends typed or tapped text, and records voice notes while the record button is held. The
 * fragment creates its ChatPresenter in onCreateView, wires the listeners in onViewCreated and
 * calls presenter.start last, so the presenter exists before any listener can fire. The presenter
 * calls back through the ChatView methods such as showMessages, showMessage and showRecordingTime.
 * While the fragment is resumed, a local broadcast receiver forwards the session's last message to
 * the presenter. Recording state lives in touchDownTime, swipedToCancel and isRecording; the touch
 * listener sets them and finishRecording clears the flag.
 */
package com.quaderio.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.BaseFragment
import com.bumptech.glide.Glide
import com.quaderio.R
import com.quaderio.core.ChatManager
import com.quaderio.core.SessionManager
import com.quaderio.ui.adapters.ChatAdapter
import com.quaderio.ui.adapters.MessageAdapter
import com.quaderio.ui.rideinprogress.RideInProgressFragment
import com.quaderio.utils.DateFormatter
import com.quaderio.utils.ViewUtils
import app.ui.binding.ChatBinding

class ChatFragment : BaseFragment(), MessageAdapter.OnMessageClickListener, ChatView {

    private var _binding: ChatBinding? = null

    /**
     * Non-null view of _binding; reading it throws if it is used before onCreateView sets it.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: ChatPresenter

    private var vibrator: Vibrator? = null

    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP against SHORT_PRESS_MS.
     */
    private var touchDownTime = 0L
    /**
     * Set when a leftward drag passes the cancel threshold, and reset on each ACTION_DOWN.
     */
    private var swipedToCancel = false
    /**
     * True only between a granted ACTION_DOWN and finishRecording, so UP, CANCEL and MOVE end a
     * recording at most once.
     */
    private var isRecording = false

    companion object {

        @JvmStatic
        fun newInstance(isSecondRide: Boolean = false): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            args.putBoolean("isSecondRide", isSecondRide)
            fragment.arguments = args
            return fragment
        }

        private const val REQUEST_RECORD_AUDIO = 109
        private val RECORD_AUDIO_PERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)
        /**
         * A hold of this length or shorter discards the recording instead of sending it.
         */
        private const val SHORT_PRESS_MS = 1000L

        private const val APP_VERSION = "3.19.0"
        private const val LIBRARY_VERSION = "10.1.0"
        private const val PLATFORM = "android"

        const val TAG = "ChatFragment"
        const val TAG_SECOND_RIDE = "ChatFragmentSecondRide"
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it requests the permission
     * and returns false, so the press that triggered the request starts no recording. With no
     * attached context it returns false without asking.
     */
    private fun ensureRecordPermission(): Boolean {
        val context = context ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestPermissions(RECORD_AUDIO_PERMISSION, REQUEST_RECORD_AUDIO)
            return false
        }
        return true
    }

    /**
     * Resets the recording UI and ends the recording either way. On cancel the presenter discards
     * it; otherwise stopRecording gets a callback that hides the overlay, which the ACTION_UP
     * branch shows right after this call.
     */
    private fun finishRecording(cancel: Boolean) {
        isRecording = false
        binding.recordButton.setIdle()

        if (cancel) {
            presenter.cancelRecording()
        } else {
            presenter.stopRecording { binding.overlay.visibility = GONE }
        }

        binding.messageInput.visibility = VISIBLE
        binding.recordingIndicator.visibility = GONE
    }

    /**
     * Tapping a quick reply sends its text as a message, unchanged.
     */
    override fun onMessageClick(suggestion: String) {
        presenter.sendMessage(suggestion)
    }

    /**
     * The error toast and the back navigation happen only while the context is active; otherwise
     * the call does nothing.
     */
    override fun showChatUnavailable() {
        context?.takeIf { context -> ViewUtils.isActive(context) }?.let { context ->
            Toast.makeText(context, R.string.chat_error_add_message, Toast.LENGTH_LONG)
                .show()
            activity?.onBackPressed()
        }
    }

    /**
     * Appends to the existing adapter and scrolls to the new last item. If no adapter is set yet,
     * it builds one from this single message through showMessages.
     */
    override fun showMessage(message: ChatManager.ChatMessage) {
        context?.let { context ->
            ViewUtils.whenReady(context) {
                activity?.runOnUiThread {
                    val recycler = binding.chatMessagesRecyclerView
                    (recycler.adapter as ChatAdapter?)?.apply {
                        addMessage(message)
                        recycler.scrollToPosition(itemCount - 1)
                    } ?: showMessages(arrayListOf(message))
                }
            }
        }
    }

    /**
     * Replaces the adapter with a new one for the full list, so any earlier items are dropped.
     * With a non-empty list it smooth-scrolls to the last index after 500 ms; for example, 12
     * messages scroll to position 11.
     */
    override fun showMessages(messages: ArrayList<ChatManager.ChatMessage>) {
        activity?.runOnUiThread {
            val recycler = binding.chatMessagesRecyclerView
            recycler.adapter = ChatAdapter(messages, presenter)
            if (messages.size > 0)
                ViewUtils.postDelayed(500) { binding.chatMessagesRecyclerView.smoothScrollToPosition(messages.size - 1) }

            ViewUtils.hide(binding.loadingMessages)
            ViewUtils.show(binding.chatMessagesRecyclerView)
        }
    }

    /**
     * The name is set at once, but the avatar loads only while the context is active. It is
     * circle-cropped with a placeholder, and a null image URL loads the placeholder drawable
     * itself.
     */
    override fun showClient(clientName: String, clientImage: String?) {
        binding.clientName.text = clientName

        context?.takeIf { context -> ViewUtils.isActive(context) }?.let { context ->
            if (clientImage == null || Glide.with(context)
                    .load(clientImage)
                    .placeholder(R.drawable.img_fotosemfoto)
                    .circleCrop()
                    .into(binding.clientAvatar) == null
            ) {
                Glide.with(context)
                    .load(R.drawable.img_fotosemfoto)
                    .circleCrop()
                    .into(binding.clientAvatar)
            }
        }
    }

    override fun showAudio(
        bytes: ByteArray,
        duration: Long,
        audioChatView: ChatAdapter.ChatViewHolder
    ) {
        // Formats the duration as mm:ss for this audio row's label and hands the raw bytes to its
        // waveform view.
        audioChatView.binding.audioLayout.time.text =
            DateFormatter.format(duration, "mm:ss")
        audioChatView.binding.audioLayout.wave.setRawData(
            bytes,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ChatBinding.inflate(inflater, container, false)

        val isSecondRide = arguments?.getBoolean("isSecondRide", false) ?: false
        // The presenter is built here, before onViewCreated calls start, using the same
        // second-ride flag.
        presenter = ChatPresenter(this, isSecondRide)

        return binding.root
    }

    override fun onDestroy() {
        // Hides the keyboard when the fragment is destroyed, as onPause also does.
        activity?.let { ViewUtils.hideKeyboard(it) }
        super.onDestroy()
    }

    // While the availability service hears the chat first, its notification stores each message
    // and announces it; the open chat shows it then.
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            SessionManager.getInstance().lastMessage?.let { presenter.onChatMessage(it) }
        }
    }

    override fun onPause() {
        activity?.let { ViewUtils.hideKeyboard(it) }
        super.onPause()
        presenter.pause()
        // Unregistering here pairs with the registration in onResume, so broadcast messages reach
        // the presenter only while the screen is resumed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(messageReceiver, IntentFilter(RideInProgressFragment.ACTION_NEW_MESSAGE_CHAT))
        // The cache path is passed only when external storage provides one; otherwise
        // setCacheDirectory is not called.
        requireContext().externalCacheDir?.absolutePath?.let {
            presenter.setCacheDirectory(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSecondRide = arguments?.getBoolean("isSecondRide", false) ?: false
        // Quick replies; on a second ride its own replies come first
        val suggestions =
            view.context.resources.getStringArray(R.array.chat_quick_responses).toMutableList()
        if (isSecondRide) {
            val newSuggestions =
                view.context.resources.getStringArray(R.array.chat_quick_responses_second_ride)
                    .toMutableList()
            // For example, 2 second-ride replies followed by 5 general ones give 7 chips, with the
            // second-ride ones in positions 0 and 1.
            newSuggestions.addAll(suggestions)
            binding.suggestionsRecyclerView.adapter = MessageAdapter(newSuggestions, this)
        } else {
            binding.suggestionsRecyclerView.adapter = MessageAdapter(suggestions, this)
        }

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.sendButton.setOnClickListener {
            // Blank or whitespace-only input is ignored, and the field is cleared only after the
            // text is handed to the presenter.
            if (!binding.messageInput.text.isNullOrBlank()) {
                presenter.sendMessage(binding.messageInput.text.toString())
                binding.messageInput.text.clear()
            }
        }

        binding.recordButton.visibility = VISIBLE
        // The listener returns true to keep receiving the gesture, except right after a swipe
        // cancel, where it returns false.
        binding.recordButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The send button hides and the press time resets on every touch, even when
                    // permission is missing and no recording starts.
                    binding.sendButton.visibility = GONE
                    touchDownTime = System.currentTimeMillis()
                    swipedToCancel = false

                    if (ensureRecordPermission()) {
                        // API 31 and later take the default vibrator from VibratorManager; older
                        // versions use the vibrator service directly.
                        vibrator = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                                (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                            else -> context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        }

                        vibrator?.apply {
                            // API 26 and later give a one-shot 200 ms pulse at amplitude 150 out
                            // of 255; older versions give a plain 200 ms vibration.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrate(
                                    VibrationEffect.createOneShot(
                                        200,
                                        150
                                    )
                                )
                            } else {
                                vibrate(200)
                            }
                        }

                        binding.recordButton.setPulsing()
                        binding.messageInput.visibility = GONE
                        binding.recordingIndicator.visibility = VISIBLE

                        // The flag is set before startRecording, so later touch events see the
                        // recording as active.
                        isRecording = true
                        presenter.startRecording(requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    binding.sendButton.visibility = VISIBLE
                    binding.slideContainer.translationX = 0f

                    // Order matters: a short hold is discarded first, then a swipe cancel, and
                    // only then is the recording sent. For example, a hold of 800 ms is dropped,
                    // while a hold of 3 s released in place is sent and the overlay is shown.
                    if (isRecording) when {
                        System.currentTimeMillis() - touchDownTime <= SHORT_PRESS_MS -> {
                            // When the duration of the message is less than a second cancel immediately
                            finishRecording(true)
                        }
                        swipedToCancel -> {
                            finishRecording(true)
                        }
                        else -> {
                            finishRecording(false)
                            binding.overlay.visibility = VISIBLE
                        }
                    }
                }
                // A cancelled gesture discards any active recording and resets the slide offset.
                MotionEvent.ACTION_CANCEL -> {
                    binding.sendButton.visibility = VISIBLE
                    binding.slideContainer.translationX = 0f
                    if (isRecording) finishRecording(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // The threshold is a third of the screen width, measured leftward from the
                    // button. On a 1080 px wide screen it is -360, so dragging past x = -360
                    // cancels the recording.
                    val threshold = -(resources.displayMetrics.widthPixels / 3)

                    // Only leftward positions move the slider; moves to the right leave it where
                    // it is.
                    if (event.x < 0) {
                        binding.slideContainer.translationX = event.x

                        if (isRecording && event.x < threshold) {
                            swipedToCancel = true
                            finishRecording(true)
                            return@setOnTouchListener false
                        }
                    }
                }
            }

            return@setOnTouchListener true
        }

        presenter.start()
    }

    override fun showRecordingTime(duration: String) {
        // The duration arrives as a numeric string. It is parsed with toLong, which throws
        // NumberFormatException on non-numeric text, and then formatted as mm:ss.
        binding.durationText.text = DateFormatter.format(duration.toLong(), "mm:ss")
    }
}
