/*
 * Lists plain text messages and reports a tapped message to the listener given at construction.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageItemBinding

class MessageAdapter(
    private val messages: List<String>,
    private val listener: OnMessageClickListener
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = MessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    interface OnMessageClickListener {
        fun onMessageClick(message: String)
    }

    inner class MessageViewHolder(private val binding: MessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind and read by the click handler at click time, so a tap always reports the
         * message currently shown. Reading it before the first bind would throw.
         */
        private lateinit var message: String

        init {
            // Attached once per holder rather than per bind, since it reads the message field
            // instead of capturing a value.
            binding.root.setOnClickListener { listener.onMessageClick(message) }
        }

        fun bind(message: String) {
            this.message = message
            binding.messageText.text = message
        }
    }
}
