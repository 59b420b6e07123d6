/*
 * Renders each campaign goal as a card with a title, a goal text, an optional progress indicator
 * and a list of sub-goal labels. onBindViewHolder passes the goal at a position to the holder's
 * bind, which fills every view. Holders are recycled, so bind resets each view that another goal
 * may have changed: text size, indicator visibility and the sub-goal rows.
 */
package com.quaderio.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import databinding.CampaignItemBinding
import com.quaderio.R
import com.quaderio.ui.campaignsdetails.CampaignDetails
import com.quaderio.utils.hide
import com.quaderio.utils.show
import java.text.DecimalFormat
import java.text.NumberFormat

class CampaignGoalsAdapter(
    private val goals: ArrayList<CampaignDetails.CampaignGoal>
) : RecyclerView.Adapter<CampaignGoalsAdapter.CampaignViewHolder>() {

    inner class CampaignViewHolder(private val binding: CampaignItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once at construction, in pixels, so the else branch can restore it after a
         * race-quantity goal set 18f sp on the same recycled view.
         */
        private val defaultGoalTextSize = binding.tvGoal.textSize

        fun bind(goal: CampaignDetails.CampaignGoal) {

            val context = binding.root.context

            binding.tvTitle.text = context.getString(
                goal.progressFormat.resId,
                context.getString(goal.titleRes)
            )

            // Race-quantity goals show only the raw current count, with no percentage or progress
            // bar.
            val goalTxt = if (goal.type == CampaignDetails.CampaignType.BY_RACE_QUANTITY) {

                binding.rlProgressIndicator.hide()
                binding.tvGoal.textSize = 18f
                goal.current.toString()

            } else {

                binding.tvGoal.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultGoalTextSize)

                // A target of zero or less divides by 1, so current 3 with target 0 gives 300%.
                val targetValue = if (goal.target <= 0) 1 else goal.target

                // This is a ratio, not a percent. Current 1 of target 3 gives 0.3333, which the %
                // pattern prints as 33.33% and the bar receives as 33.
                val percent: Double = (goal.current.toDouble() / targetValue.toDouble())
                val format: NumberFormat = DecimalFormat("##.##%")
                binding.tvPercentage.text = format.format(percent)

                if (goal.type == CampaignDetails.CampaignType.DEBIT_EXEMPTION) {
                    binding.rlProgressIndicator.hide()
                } else {
                    binding.rlProgressIndicator.show()
                    binding.progressBar.progress = (percent * 100).toInt()
                }

                // Shows the stored target, so a zero target still reads as 0 here even though 1
                // was used for the ratio.
                context.getString(
                    R.string.message_race_progress,
                    goal.current.toString(),
                    goal.target.toString()
                )

            }

            binding.tvGoal.text = goalTxt

            // Clears rows added on an earlier bind; the list stays hidden unless at least one
            // sub-goal follows.
            binding.subGoalsContainer.removeAllViews()
            binding.subGoalsList.hide()

            goal.subGoals.forEach {

                binding.subGoalsList.show()

                // A titleRes of -1 means the title is given as text, which must then be non-null.
                val subGoalName = if (it.titleRes != -1) context.getString(it.titleRes)
                else it.title!!

                val textView = AppCompatTextView(context)
                textView.textSize = 11f
                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                textView.text = context.getString(it.labelFormat.resId, subGoalName)

                binding.subGoalsContainer.addView(textView)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val binding = CampaignItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(goals[position])
    }

    override fun getItemCount(): Int = goals.size
}
