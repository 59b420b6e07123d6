/*
 * Lists credit usage log entries and passes a tapped entry to the fragment's OnItemClickListener.
 * Each row shows the date, event id, debit type, status with the debited amount, and the balance
 * before and after. All text except the date comes from formatted string resources filled with the
 * item's fields.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.ui.credits.CreditsFragment
import com.quaderio.utils.ViewUtils
import app.ui.binding.CreditItemBinding

class CreditsAdapter(
    private val creditsUsageLogList: List<CreditsFragment.CreditsLogItem>,
    private val callback: CreditsFragment.OnItemClickListener
) : RecyclerView.Adapter<CreditsAdapter.CreditsViewHolder>() {

    inner class CreditsViewHolder(private val binding: CreditItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditsFragment.CreditsLogItem) {
            // Runs on the row's context so getString resolves resources directly. The click
            // listener is replaced on every bind so it always carries the currently bound item.
            binding.root.context.run {
                binding.root.setOnClickListener {
                    callback.onItemClicked(item)
                }

                binding.creditDate.text = item.createdAt
                binding.eventId.text = getString(R.string.event_id, item.rideId)

                binding.creditValueText.text = getString(R.string.credit_value_text, item.valueTypeOfDebit)

                // Amounts are converted to Double before ViewUtils formats them as currency.
                binding.creditStatus.text = getString(
                    R.string.credit_status, item.status, ViewUtils.formatCurrency(item.debitedAmount.toDouble())
                )

                binding.initialCredit.text = getString(R.string.initial_credit, ViewUtils.formatCurrency(item.previousBalance.toDouble()))

                binding.balanceText.text = getString(R.string.new_balance_text, ViewUtils.formatCurrency(item.subsequentBalance.toDouble()))

                // A debit type of exactly "fixo" shows the fixed-cost label. Any other value shows
                // the offline-ride text filled with isOfflineRide.
                if (item.typeOfDebit == "fixo") {
                    binding.isOffline.text = getString(R.string.event_fixed_cost)
                } else {
                    binding.isOffline.text = getString(R.string.is_offline_ride, item.isOfflineRide)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return creditsUsageLogList.size
    }

    override fun onBindViewHolder(holder: CreditsViewHolder, position: Int) {
        val item = creditsUsageLogList[position]
        return holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsViewHolder {
        return CreditsViewHolder(
            CreditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
