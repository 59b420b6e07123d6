/*
 * Lists scheduled rides with date, origin, destination and total, plus a start and a remove button
 * on each row. The adapter gives each holder two callbacks that take an adapter position. At click
 * time they look up the ride at that position and pass it to onStartRide or onRemoveRide only when
 * it is non-null. Null entries render as rows with blank texts.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.data.ScheduledRide
import java.text.NumberFormat

class ScheduledRidesAdapter(
    private val rides: List<ScheduledRide?>,
    private val onStartRide: (ScheduledRide?) -> Unit,
    private val onRemoveRide: (ScheduledRide?) -> Unit
) : RecyclerView.Adapter<ScheduledRidesAdapter.ScheduledRideViewHolder>() {

    override fun getItemCount(): Int = rides.size

    override fun onBindViewHolder(holder: ScheduledRideViewHolder, position: Int) {
        holder.bind(rides[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledRideViewHolder {
        // The ride is resolved from the position when tapped, not captured at bind, so the
        // callback sees the list as it is at the moment of the tap. The ?.let keeps null entries
        // from reaching the outer lambdas, even though their type allows null.
        return ScheduledRideViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ride_scheduled, parent, false),
            { position -> rides[position]?.let { onStartRide(it) } },
            { position -> rides[position]?.let { onRemoveRide(it) } }
        )
    }

    class ScheduledRideViewHolder(
        private val view: View,
        private val startRideListener: (Int) -> Unit,
        private val removeRideListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun bind(ride: ScheduledRide?) {
            val date = view.findViewById<TextView>(R.id.textDate)
            val destiny = view.findViewById<TextView>(R.id.textDestiny)
            val origin = view.findViewById<TextView>(R.id.textOrigin)
            val total = view.findViewById<TextView>(R.id.textTotal)
            // A null entry shows an empty row.
            val currentRide = ride ?: run {
                date.text = ""
                destiny.text = ""
                origin.text = ""
                total.text = ""
                return
            }
            
            // ScheduledRide does the date and time formatting and needs the context for it.
            date.text = currentRide.getDateAndTimeAsString(view.context)
            destiny.text = currentRide.destiny
            origin.text = currentRide.origin
            
            // The total uses the default locale's currency format and is inserted into
            // total_with_value, the same way as in RideSummaryAdapter.
            val totalFormatted = NumberFormat.getCurrencyInstance().format(currentRide.value)
            total.text = view.context.getString(R.string.total_with_value, totalFormatted)
            
            val ivStart = view.findViewById<ImageButton>(R.id.ivStart)
            ivStart.setOnClickListener {
                onStartClicked()
            }
            
            val ivRemove = view.findViewById<ImageButton>(R.id.ivRemove)
            ivRemove.setOnClickListener {
                onRemoveClicked()
            }
        }

        private fun onRemoveClicked() {
            // adapterPosition is read at tap time, so the callback gets the row's current position
            // after earlier inserts or removals.
            removeRideListener(adapterPosition)
        }

        private fun onStartClicked() {
            startRideListener(this.adapterPosition)
        }
    }
}
