package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationItemBinding
import com.quaderio.R
import com.quaderio.data.db.models.Notification
import com.quaderio.utils.gone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * highlightFirst hides the unread icon of the row at position 0 whatever its wasRead value.
 */
class NotificationListAdapter(
    private val notificationList: Array<Notification>,
    private var itemClickListener: NotificationClickListener,
    private val highlightFirst: Boolean,
) : RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {
    inner class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun handleItemClick(
            binding: NotificationItemBinding,
            adapter: NotificationListAdapter,
            item: Notification,
            view: View,
        ) {
            // The icon is hidden at once on click; the Notification itself is not changed here,
            // only passed to the listener.
            binding.wasReadIcon.gone()

            adapter.itemClickListener.onNotificationClick(item)
        }

        fun bind(item: Notification) {
            binding.run {
                // createdAt is taken as epoch milliseconds and formatted with a pattern from
                // resources in the default locale.
                val dateNow = Date()
                dateNow.setTime(item.createdAt)

                notificationCreatedAt.text =
                    SimpleDateFormat(root.context.getString(R.string.full_date_time), Locale.getDefault()).format(dateNow.time)

                // The first item is also treated as read when highlightFirst is set
                if (item.wasRead == 1 || (highlightFirst && position == 0)) {
                    binding.wasReadIcon.gone()
                }

                // A null or empty title hides the title view; a null message shows as empty text.
                if (item.title.isNullOrEmpty()) {
                    notificationTitle.gone()
                } else {
                    notificationTitle.text = item.title
                }
                notificationPreview.text = item.message ?: ""
            }

            // The listener is set again on each bind so the click reports this row's current item.
            binding.root.setOnClickListener { handleItemClick(binding, this@NotificationListAdapter, item, it) }
        }
    }

    interface NotificationClickListener {
        fun onNotificationClick(notification: Notification)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int,
    ) {
        holder.bind(notificationList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
