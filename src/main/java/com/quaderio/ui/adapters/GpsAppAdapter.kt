/*
 * Shows a fixed list of summary items, giving each row a label, an info text and a value converted
 * to text.
 */
package com.quaderio.ui.adapters

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GpsAppItemBinding

class GpsAppAdapter(

    private val gpsApps: List<SummaryItem>

) : RecyclerView.Adapter<GpsAppAdapter.GpsAppViewHolder>() {

    /**
     * Callback contract that takes the chosen ResolveInfo; the adapter itself keeps no instance of
     * it.
     */
    interface OnGpsAppSelectedListener {
        fun onGpsAppSelected(resolveInfo: ResolveInfo)
    }

    /**
     * Binding happens only in bind, so each reuse of a row overwrites all three texts.
     */
    inner class GpsAppViewHolder(private val binding: GpsAppItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(gpsApp: SummaryItem) {
            binding.appLabel.setText(gpsApp.readLabel())
            binding.appInfo.setText(gpsApp.readInfo())
            binding.appValue.text = gpsApp.readValue().toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GpsAppViewHolder {
        val binding = GpsAppItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GpsAppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GpsAppViewHolder, position: Int) {
        holder.bind(gpsApps[position])
    }

    override fun getItemCount(): Int = gpsApps.size

}
