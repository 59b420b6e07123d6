/*
 * Shows place suggestions, filling each row from a Place's primary and secondary text through a
 * generated binding. A tap on a row sends that row's Place to the listener. The adapter reads the
 * given list in place, so whoever changes it must notify the adapter.
 */
package com.quaderio.ui.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.data.Place
import app.ui.binding.PlaceSuggestionBinding
import java.util.ArrayList

class PlaceAdapter(
    private val places: ArrayList<Place>,
    private val listener: PlaceClickListener
) : RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>() {

    override fun getItemCount(): Int = places.size

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(places[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(
            PlaceSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class PlaceViewHolder(private val binding: PlaceSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Place) {
            with(binding) {
                address.text = item.getPrimaryText()
                // The row whose primary text equals the my_position string is bold. Every other
                // row is reset to a normal face, because a recycled row may still carry bold from
                // an earlier bind.
                if (item.getPrimaryText() == root.context.getString(R.string.my_position)) {
                    address.setTypeface(address.typeface, Typeface.BOLD)
                } else {
                    address.setTypeface(Typeface.create(address.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
                secondary.text = item.getSecondaryText()
                // The listener is replaced on every bind, so a tap always reports the item this
                // recycled row shows now.
                root.setOnClickListener {
                    listener.onPlaceClick(item)
                }
            }
        }
    }

    interface PlaceClickListener {
        fun onPlaceClick(place: Place)
    }
}
