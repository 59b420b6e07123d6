/*
 * Lists rides, turning each ParseRide into date, hour, origin, payment and total strings and
 * drawing them into an item_ride row. Null entries get a separate empty layout. getItemViewType
 * picks the row kind for each position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds only non-null rides and forwards taps to the RideClickListener. The
 * showActions flag is fixed at construction and, together with the ride's in-progress state,
 * decides whether the actions view appears.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class RideListAdapter(private val rides: List<ParseRide?>, private var listener: RideClickListener, private val showActions: Boolean = false) :
    RecyclerView.Adapter<RideListAdapter.RideViewHolder>() {
    
    companion object {
        /**
         * These are the view type ids returned by getItemViewType. onCreateViewHolder checks only
         * for typeRide, so any other value gets the empty layout.
         */
        private const val typeEmpty = 1
        private const val typeRide = 0
    }

    interface RideClickListener {
        fun onRideClick(ride: ParseRide)
    }

    /**
     * Subclasses RideViewHolder so both row kinds fit the adapter's single holder type. It is
     * never bound, because onBindViewHolder skips null entries.
     */
    class EmptyViewHolder(view: View) : RideViewHolder(view)

    override fun getItemCount(): Int = rides.size

    // A null entry is shown as the empty placeholder row
    override fun getItemViewType(position: Int): Int =
        if (rides[position] == null) typeEmpty else typeRide

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder {
        return if (viewType == typeRide) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ride, parent, false)
            RideViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ride_empty, parent, false)
            EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        if (rides.isNotEmpty()) {
            val ride = rides[position]
            // A null ride stays as inflated from item_ride_empty, and no click listener is
            // attached to it here.
            if (ride != null) {
                holder.bind(ride, showActions)
                holder.itemView.setOnClickListener { 
                    listener.onRideClick(ride) 
                }
            }
        }
    }

    open class RideViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(parseRide: ParseRide, showActions: Boolean) {
            // The date and the hour both come from graphTime, formatted with two pattern strings
            // from resources in the device's default locale.
            val timePattern = view.context.getString(R.string.format_time)
            val date = SimpleDateFormat(timePattern, Locale.getDefault()).format(parseRide.graphTime)
            val timePattern2 = view.context.getString(R.string.format_hour)
            val hour = SimpleDateFormat(timePattern2, Locale.getDefault()).format(parseRide.graphTime)
            val origin = parseRide.addressOriginText
            // Taximeter rides show no payment text. For other rides, paymentMethodText is a string
            // resource id resolved here.
            val payment = if (parseRide.isTaximeter) {
                ""
            } else {
                view.context.getString(parseRide.paymentMethodText)
            }
            // Only a Completed ride shows a total, formatted in the currency of the session's
            // country config. Every other status leaves the total empty.
            val total = if (parseRide.status is ParseRide.Status.Completed) {
                CurrencyFormatter.format(
                    parseRide.paymentValue,
                    SessionManager.getInstance().countryConfig.currency
                )
            } else {
                ""
            }
            val rideSummary = RideSummary(date, hour, origin, payment, total)
            
            // actions is read with a safe call, so a layout without that view still binds. The
            // other five views are used directly and must exist in item_ride.
            val actions = itemView.findViewById<TextView>(R.id.actions)
            val tvOrigin = itemView.findViewById<TextView>(R.id.origin)
            val tvTime = itemView.findViewById<TextView>(R.id.date)
            val tvHour = itemView.findViewById<TextView>(R.id.hour)
            val tvTotal = itemView.findViewById<TextView>(R.id.total)
            val tvPayment = itemView.findViewById<TextView>(R.id.payment)
            
            // Actions appear only for an in-progress ride in an adapter built with showActions.
            // Every other case hides them, which also resets recycled rows.
            if (parseRide.isInProgress && showActions) {
                actions?.let { ViewUtils.show(it) }
            } else {
                actions?.let { ViewUtils.hide(it) }
            }
            tvOrigin.text = rideSummary.getOrigin()
            // Tapping the origin sets the view's selected state. Nothing in this adapter clears
            // it.
            tvOrigin.setOnClickListener {
                it.isSelected = true
            }
            tvTime.text = rideSummary.getDate()
            tvHour.text = rideSummary.getHour()
            tvTotal.text = rideSummary.getTotal()
            tvPayment.text = rideSummary.getPaymentMethod()
        }
    }

    /**
     * Holds the five display strings with getters and setters. In this file it is built once per
     * bind and only read.
     */
    class RideSummary(
        private var date: String,
        private var hour: String,
        private var origin: String,
        private var paymentMethod: String,
        private var total: String
    ) : ViewModel() {

        fun getDate(): String = date

        fun getHour(): String = hour

        fun getOrigin(): String = origin

        fun getPaymentMethod(): String = paymentMethod

        fun getTotal(): String = total

        fun setDate(date: String) {
            this.date = date
        }

        fun setHour(hour: String) {
            this.hour = hour
        }

        fun setOrigin(origin: String) {
            this.origin = origin
        }

        fun setPaymentMethod(paymentMethod: String) {
            this.paymentMethod = paymentMethod
        }

        fun setTotal(total: String) {
            this.total = total
        }
    }
}
