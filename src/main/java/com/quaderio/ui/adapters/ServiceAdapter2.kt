/*
 * Shows a checklist of services and writes each checkbox change back into the item's isSelected.
 * The list passed in therefore holds the current selection for whoever reads services later.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceItemBinding
import com.quaderio.ui.services.ServiceCatalog

class ServiceAdapter2(
    val services: List<ServiceCatalog.ServiceItem>
) : RecyclerView.Adapter<ServiceAdapter2.ServiceViewHolder>() {

    inner class ServiceViewHolder(private val binding: ServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(service: ServiceCatalog.ServiceItem) {
            binding.serviceName.text = service.name
            // Set before the new listener is attached. The listener writes to the item at the
            // holder's adapter position at the moment of the change, not to the service passed to
            // bind.
            binding.serviceCheck.isChecked = service.isSelected

            binding.serviceCheck.setOnCheckedChangeListener { _, isChecked ->
                services[adapterPosition].isSelected = isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ServiceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(services[position])
    }

    override fun getItemCount(): Int = services.size
}
