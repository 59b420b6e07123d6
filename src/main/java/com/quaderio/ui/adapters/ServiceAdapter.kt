/*
 * Shows services by name in a mutable list that callers can append to or remove from. Each change
 * is followed by the matching notify call, so only the affected row updates. Taps resolve the
 * service from the holder's position at the moment of the tap.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.data.Service

class ServiceAdapter(private val services: MutableList<Service>, private val onClick: (Service) -> Unit) :
    RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    override fun getItemCount(): Int {
        return services.size
    }

    fun addService(service: Service) {
        // After add, the new item sits at lastIndex, so that is the position notified. Adding to a
        // list of 3 items notifies position 3.
        this.services.add(service)
        this.notifyItemInserted(services.lastIndex)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(this.services[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_services, parent, false)
        // A tap that arrives while the holder has no adapter position, reported as NO_POSITION, is
        // ignored.
        return ServiceViewHolder(view) { position -> if (position != RecyclerView.NO_POSITION) onClick(services[position]) }
    }

    fun removeServiceAt(position: Int) {
        // Positions at or past the end are ignored. For example, removeServiceAt(3) on a list of 3
        // items does nothing.
        if (this.services.size > position) {
            this.services.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class ServiceViewHolder(val view: View, onItemClicked: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(view) {
        /**
         * The listener is set once here because it reads adapterPosition when tapped, so rebinding
         * never has to replace it.
         */
        init {
            view.setOnClickListener {
                onItemClicked(this.adapterPosition)
            }
        }

        fun bind(service: Service) {
            val name = view.findViewById<TextView>(R.id.name)
            name.text = service.getName()
        }
    }
}
