/*
 * Lists wallet log entries and shows any null entry with the empty-row layout instead of a log.
 * The list starts null, which gives zero rows. setLogs replaces the list and redraws everything,
 * and appendLoadingRow adds a null row at the end. Tapping a log row passes that log to the
 * listener.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.WalletLog
import com.quaderio.utils.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WalletLogAdapter(private val listener: OnWalletLogClickListener) : RecyclerView.Adapter<WalletLogAdapter.WalletLogViewHolder?>() {

    companion object {

        /**
         * These view types are chosen by getItemViewType: 1 for a present log, 2 for a null entry.
         */
        private const val TYPE_LOG = 1

        private const val TYPE_EMPTY = 2

    }

    private var logs: List<WalletLog?>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): WalletLogViewHolder {
        val layout = if (type == TYPE_LOG) {
            R.layout.item_wallet_log
        } else {
            R.layout.item_wallet_log_empty
        }

        val view = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)

        return WalletLogViewHolder(view)
    }

    override fun onBindViewHolder(walletLogViewHolder: WalletLogViewHolder, i: Int) {

        // Empty rows are left as inflated, with no data bound and no click listener.
        if (getItemViewType(i) == TYPE_LOG) {

            val log = logs?.get(i)
            log?.let {
                walletLogViewHolder.bind(log)
                walletLogViewHolder.itemView.setOnClickListener { listener.onWalletLogClicked(log) }
            }

        }
    }

    override fun getItemCount(): Int {
        return if (logs == null) 0 else logs!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only called while logs is non-null, since getItemCount returns 0 otherwise.
        return if (logs?.get(position) == null) TYPE_EMPTY
        else TYPE_LOG
    }

    fun setLogs(logs: List<WalletLog?>?) {
        // A null argument is ignored, so the previous list stays shown.
        if (logs == null) return

        this.logs = logs
        notifyDataSetChanged()
    }

    fun appendLoadingRow() {
        logs?.firstOrNull()

        // Appends a blank item at the end of the list
        logs = logs?.plus(null) ?: logs?.drop(1)
        // Redraws the whole list, so the new last null row appears with the empty layout.
        notifyDataSetChanged()
    }

    class WalletLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(log: WalletLog) {

            itemView.findViewById<AppCompatImageView>(R.id.ctc_icon)
                ?.setImageDrawable(ContextCompat.getDrawable(itemView.context, log.type.getIcon()))

            itemView.findViewById<TextView>(R.id.ctc_description)?.text =
                itemView.context.getString(log.type.getDescription())

            itemView.findViewById<TextView>(R.id.ctc_value)
                ?.text = CurrencyFormatter.format(log.value, SessionManager.getInstance().countryConfig.currency)

            val date: Date = log.date
            // Two-digit day and abbreviated month name in the device's locale; the year is not
            // shown.
            val format = SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)

            itemView.findViewById<TextView>(R.id.ctc_date)?.text = format

        }
    }

    interface OnWalletLogClickListener {
        fun onWalletLogClicked(log: WalletLog)
    }

}
