/*
 * Binds each Partners item to a row. Glide loads the logo circle-cropped and the background
 * center-cropped, and a null image falls back to the alert drawable. The name and address are set
 * as text. Tapping a row passes that row's item to the PartnerClickListener given at construction.
 * The adapter keeps the list reference it was given and reads it by position on every bind.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PartnerItemBinding
import com.bumptech.glide.Glide
import com.quaderio.R
import com.quaderio.data.Partners

class PartnerListAdapter(private val listPartner: MutableList<Partners>, private val onClickListener: PartnerClickListener) :
    RecyclerView.Adapter<PartnerListAdapter.PartnerViewHolder>() {
    inner class PartnerViewHolder(val binding: PartnerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun handleItemClick(adapter: PartnerListAdapter, item: Partners, view: View) {
            adapter.onClickListener.onPartnerClick(item)
        }

        fun bind(item: Partners) {
            binding.run {
                // A null logo loads the alert drawable instead, and the same drawable is the
                // placeholder.
                Glide.with(root.context)
                    .load(item.logo ?: R.drawable.alert)
                    .placeholder(R.drawable.alert)
                    .circleCrop()
                    .into(binding.partnerLogo)

                // The background follows the same fallback rule as the logo, but it is
                // center-cropped to fill its view.
                Glide.with(root.context)
                    .load(item.background ?: R.drawable.alert)
                    .placeholder(R.drawable.alert)
                    .centerCrop()
                    .into(binding.partnerBackground)

                partnerName.text = item.name
                partnerAddress.text = item.address
            }

            // The click listener is replaced on every bind, so a recycled row reports the item it
            // now shows rather than an earlier one.
            binding.root.setOnClickListener { handleItemClick(this@PartnerListAdapter, item, it) }
        }
    }

    interface PartnerClickListener {
        fun onPartnerClick(partners: Partners)
    }

    override fun getItemCount(): Int {
        return listPartner.size
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bind(listPartner[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = PartnerViewHolder(PartnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
