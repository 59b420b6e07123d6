/*
 * Displays chat messages as left- or right-aligned bubbles holding either text or an audio player,
 * and relays playback events from the presenter back to the row. The adapter owns the message
 * list, appends to it through addMessage and binds rows from it. Each holder passes itself to the
 * presenter as the ChatInputListener that receives play state, progress and elapsed time. The
 * adapter-level playingView is shared by all holders, so starting a clip in one row stops the clip
 * last started in another.
 */
package com.quaderio.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.core.ChatManager
import com.quaderio.ui.chat.ChatInputListener
import com.quaderio.ui.chat.ChatPresenter
import app.ui.binding.ChatItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ChatAdapter(
    private val messages: ArrayList<ChatManager.ChatMessage>,
    private val presenter: ChatPresenter
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    /**
     * Holder that most recently started playback. A different holder stops it before playing its
     * own clip.
     */
    private var playingView: ChatInputListener? = null

    inner class ChatViewHolder(
        val binding: ChatItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ChatInputListener {

        fun bind(message: ChatManager.ChatMessage) {
            val context = binding.root.context
            val chatLayoutParams = binding.chatLayout.layoutParams as RelativeLayout.LayoutParams

            val timeTextParams = binding.timeText.layoutParams as RelativeLayout.LayoutParams

            // Incoming bubbles keep white text and sent ones switch to dark grey below. The same
            // colour is reused for the audio wave and timer.
            var textColor = ContextCompat.getColor(context, R.color.white)

            if (message.status == ChatManager.ChatStatus.SEND) {
                binding.chatLayout.setBackgroundResource(R.drawable.chat_bubble)
                // The opposite alignment rule is cleared with 0 because a recycled row may still
                // carry the rule from a message going the other way. The 300 margin on the far
                // side keeps the bubble off that edge.
                chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                chatLayoutParams.setMargins(300, 8, 16, 8)

                timeTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                timeTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                textColor = ContextCompat.getColor(context, R.color.darkgrey)
            } else {
                binding.chatLayout.setBackgroundResource(R.drawable.chat_bubble_in)
                chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                chatLayoutParams.setMargins(16, 8, 300, 8)
            }

            // Audio rows need both the media flag and file data marked as audio. Any other message
            // shows its text instead.
            if (message.hasMediaFile && message.fileData?.isAudio == true) {
                binding.audioLayout.root.visibility = View.VISIBLE
                binding.messageText.visibility = View.GONE
                binding.audioLayout.wave.waveColor = textColor
                binding.audioLayout.time.setTextColor(textColor)
                // A failure while loading audio is only logged, so the rest of the row still
                // binds.
                try {
                    presenter.loadAudio(message, this)
                } catch (playError: Exception) {
                    Log.e("ChatPresenter", "Load Audio Error: ", playError)
                }
                binding.audioLayout.play.setOnClickListener {
                    if (playingView != null && playingView != this) {
                        presenter.stopPlaying(playingView!!)
                    }
                    presenter.playAudio(message, this)
                    playingView = this
                }
            } else {
                binding.audioLayout.root.visibility = View.GONE
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = message.message
                binding.messageText.setTextColor(textColor)
            }

            val dateFormat = SimpleDateFormat(context.getString(R.string.chat_time_format), Locale.getDefault())
            val timeString = dateFormat.format(message.time)

            // Compares this message with the following one. For a formatted time such as "10:42
            // PM", the part before the first space splits into [10, 42]. If the next message also
            // gives 10 and 42, this row's time is hidden and the return skips setting its text.
            if (messages.size > this.position + 1) {
                val currentChatHrMin = timeString.split(" ")[0].split(":").map { it.toInt() }
                val nextChatHrMin = dateFormat.format(messages[this.position + 1].time)
                    .split(" ")[0].split(":").map { it.toInt() }

                if (nextChatHrMin[0] == currentChatHrMin[0] && nextChatHrMin[1] == currentChatHrMin[1]) {
                    //Hide time if next chat bubble has same hour and mins.
                    binding.timeText.visibility = View.GONE
                    return
                }
            }
            binding.timeText.text = timeString
            binding.timeText.visibility = View.VISIBLE
        }

        /**
         * Swaps the button to a pause icon; onPlaybackStopped swaps it back to play.
         */
        override fun onPlaybackStarted() {
            val context = binding.root.context
            binding.audioLayout.play.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_controls_pause_32)
            )
        }

        override fun onPlaybackStopped() {
            val context = binding.root.context
            binding.audioLayout.play.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_controls_play_32)
            )
        }

        override fun onPlaybackProgress(percent: Float) {
            // Values outside 0 to 100 are dropped, so the wave is only given progress within that
            // range.
            if (percent in 0.0..100.0) {
                binding.audioLayout.wave.progress = percent
            }
        }

        override fun onPlaybackTime(timestamp: String) {
            binding.audioLayout.time.text = timestamp
        }
    }

    /**
     * Appends to the list and reports only the new last index, so existing rows are not rebound.
     * For example, with 5 messages before the call, the insert is reported at index 5.
     */
    fun addMessage(chatMessage: ChatManager.ChatMessage) {
        messages.add(chatMessage)
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = messages[position]
        holder.bind(item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            ChatItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false

            )
        )
    }
}
