/*
 * Renders Campaign objects as rows showing a name and a start-to-end date range, and hands the
 * chosen campaign to an OnCampaignClickListener. Each bind rewrites the text and replaces both
 * click listeners, so a recycled row reports the campaign it currently shows rather than the one
 * it showed before.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.data.Campaign
import app.ui.binding.CampaignItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class CampaignAdapter(
    private val list: ArrayList<Campaign>,
    private val onClickListener: OnCampaignClickListener
) : RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    interface OnCampaignClickListener {
        fun onCampaignSelected(campaign: Campaign)
    }

    inner class CampaignViewHolder(
        private val binding: CampaignItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Campaign) {
            binding.nameTextView.text = item.name

            // The date pattern comes from a string resource and is applied in the device's default
            // locale. Both dates are formatted with it and then inserted into the range string
            // resource.
            val formattedDate = binding.root.context.run {
                val dateFormat = SimpleDateFormat(getString(R.string.date_format), Locale.getDefault())
                getString(R.string.campaign_date_ampm_range,
                    dateFormat.format(item.startDate), dateFormat.format(item.endDate))
            }

            binding.dateRangeTextView.text = formattedDate
            // The details button and the whole row both send this item to the same callback.
            binding.detailsButton.setOnClickListener {
                onClickListener.onCampaignSelected(item)
            }
            binding.root.setOnClickListener {
                onClickListener.onCampaignSelected(item)
            }
        }

    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = list[position]
        holder.bind(campaign)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(
            CampaignItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
