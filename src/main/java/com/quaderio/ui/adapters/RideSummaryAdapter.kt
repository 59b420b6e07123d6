/*
 * Shows a list of rides, each row holding a date, origin, destination and a total built from a
 * numeric value. RideItem carries those four values with getters and setters. RideItemViewHolder
 * copies them into the item_first_ride views on each bind. The list is read in place, so any
 * change to it needs a notify call on the adapter.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import java.text.NumberFormat
import java.util.ArrayList

class RideSummaryAdapter(private val items: ArrayList<RideSummaryAdapter.RideItem>) :
    RecyclerView.Adapter<RideSummaryAdapter.RideItemViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_first_ride, parent, false)
        return RideItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RideItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class RideItem : ViewModel {
        private var date: String
        private var destiny: String
        private var origin: String
        private var value: Double

        /**
         * The parameter order is date, origin, destiny, value, which differs from the field
         * declaration order. Callers must pass origin before destiny.
         */
        constructor(date: String, origin: String, destiny: String, value: Double) : super() {
            this.date = date
            this.origin = origin
            this.destiny = destiny
            this.value = value
        }

        fun getDate(): String {
            return date
        }

        fun getDestiny(): String {
            return destiny
        }

        fun getOrigin(): String {
            return origin
        }

        fun getValue(): Double {
            return value
        }

        fun setDate(date: String) {
            this.date = date
        }

        fun setDestiny(destiny: String) {
            this.destiny = destiny
        }

        fun setOrigin(origin: String) {
            this.origin = origin
        }

        fun setValue(value: Double) {
            this.value = value
        }
    }

    class RideItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up again on every bind instead of being stored in the holder.
         */
        fun bind(parseRide: RideItem) {
            val date = view.findViewById<TextView>(R.id.textDate)
            val destiny = view.findViewById<TextView>(R.id.textDestiny)
            val origin = view.findViewById<TextView>(R.id.textOrigin)
            val total = view.findViewById<TextView>(R.id.textTotal)
            
            date.text = parseRide.getDate()
            destiny.text = parseRide.getDestiny()
            origin.text = parseRide.getOrigin()
            
            // The value is formatted with the default locale's currency and then inserted into the
            // total_with_value string. For example, 12.5 shows as "$12.50" under a US locale and
            // "12,50 €" under a French one.
            val totalFormatted = NumberFormat.getCurrencyInstance().format(parseRide.getValue())
            total.text = view.context.getString(R.string.total_with_value, totalFormatted)
        }
    }
}
