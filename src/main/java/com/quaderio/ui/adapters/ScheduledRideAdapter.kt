/*
 * Shows scheduled rides with date, origin, destination and fare, plus accept and reject buttons on
 * each row. A button tap passes the holder's adapter position to callbacks built in
 * onCreateViewHolder. Those callbacks look the ride up in the list again and forward it only when
 * it is not null.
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

class ScheduledRideAdapter(
    private val rides: List<ScheduledRide?>,
    private val onAcceptRide: (ScheduledRide?) -> Unit,
    private val onRejectRide: (ScheduledRide?) -> Unit
) : RecyclerView.Adapter<ScheduledRideAdapter.ScheduledRideViewHolder?>() {

    /**
     * Holds position-based callbacks rather than the ride, so one holder can be rebound to other
     * rides without needing new callbacks.
     */
    class ScheduledRideViewHolder(
        val view: View,
        private val onAcceptCallback: (position: Int) -> Unit,
        private val onRejectCallback: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        fun bind(ride: ScheduledRide?) {
            // A null ride clears the fields and sets no button listeners.
            if (ride == null) {
                view.findViewById<TextView>(R.id.scheduledRideItemDate).text = ""
                view.findViewById<TextView>(R.id.scheduledRideItemDestiny).text = ""
                view.findViewById<TextView>(R.id.scheduledRideItemOrigin).text = ""
                view.findViewById<TextView>(R.id.scheduledRideItemValue).text = ""
                return
            }

            view.findViewById<TextView>(R.id.scheduledRideItemDate).text =
                ride.getDateAndTimeAsString(view.context)
            view.findViewById<TextView>(R.id.scheduledRideItemDestiny).text = ride.destiny

            view.findViewById<TextView>(R.id.scheduledRideItemOrigin).text = ride.origin

            // The fare is formatted as currency in the device's default locale before it is placed
            // into the message string.
            view.findViewById<TextView>(R.id.scheduledRideItemValue).text = view.context.getString(
                R.string.message_fare_value,
                NumberFormat.getCurrencyInstance().format(ride.value)
            )

            view.findViewById<ImageButton>(R.id.scheduledRideItemAccept)
                .setOnClickListener {
                    // The position is read at click time, so a recycled holder reports the row it
                    // currently shows.
                    onAcceptCallback.invoke(adapterPosition)
                }

            view.findViewById<ImageButton>(R.id.scheduledRideItemReject)
                .setOnClickListener {
                    onRejectCallback.invoke(adapterPosition)
                }

        }
    }


    override fun getItemCount(): Int = rides.size

    override fun onBindViewHolder(rideViewHolder: ScheduledRideViewHolder, position: Int) {
        rideViewHolder.bind(rides[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledRideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scheduled_ride, parent, false)

        // Looks up rides[it] at tap time and drops the tap when that entry is null, so
        // onAcceptRide and onRejectRide only receive non-null rides from here.
        return ScheduledRideViewHolder(
            view = view,
            onAcceptCallback = {
                rides[it]?.let { ride ->
                    onAcceptRide.invoke(ride)
                }
            },
            onRejectCallback = {
                rides[it]?.let { ride ->
                    onRejectRide.invoke(ride)
                }
            }
        )
    }
}
