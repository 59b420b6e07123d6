package com.quaderio.ui.campaignsdetails

import android.util.Log
import androidx.annotation.StringRes
import app.ui.BasePresenter
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.data.Campaign
import com.quaderio.data.ParseRide
import com.quaderio.utils.invoke
import kotlinx.coroutines.launch

/**
 * A campaign's goals for the driver: each criterion of the campaign (byRaceQuantityRank,
 * debitExemption, each with its goal) against the rides the driver finished between the
 * campaign's dates. When every goal is reached the screen shows the campaign as completed.
 */
class CampaignDetails(private val view: CampaignDetailsView) : BasePresenter() {

    enum class CampaignType(val key: String, @StringRes val titleRes: Int) {
        BY_RACE_QUANTITY("byRaceQuantityRank", R.string.campaign_goal_rides),
        DEBIT_EXEMPTION("debitExemption", R.string.campaign_goal_debit_exemption)
    }

    enum class LabelFormat(@StringRes val resId: Int) {
        GOAL(R.string.campaign_goal_format),
        SUB_GOAL(R.string.campaign_sub_goal_format)
    }

    /** A part of a goal; titleRes -1 means the literal title is shown. */
    data class SubGoal(@StringRes val titleRes: Int, val title: String?, val labelFormat: LabelFormat = LabelFormat.SUB_GOAL)

    data class CampaignGoal(
        val current: Int,
        val target: Int,
        val type: CampaignType,
        @StringRes val titleRes: Int = type.titleRes,
        val progressFormat: LabelFormat = LabelFormat.GOAL,
        val subGoals: List<SubGoal> = emptyList()
    )

    fun loadCampaign(campaign: Campaign) {
        launch {
            try {
                val criteria = campaign.criteria
                val types = CampaignType.values().filter { criteria?.has(it.key) == true }
                val rides = if (types.isEmpty()) 0 else finishedRides(campaign)
                val goals = types.map { CampaignGoal(rides, criteria!!.getJSONObject(it.key).optInt("goal"), it) }
                invoke {
                    view.showCampaignItems(ArrayList(goals))
                    if (goals.isNotEmpty() && goals.all { it.current >= it.target }) view.showCampaignCompleted()
                }
            } catch (e: Exception) {
                Log.d(TAG, "loadCampaign: ${e.message}")
                invoke { view.showLoadError() }
            }
        }
    }

    fun loadCampaignById(id: String) {
        launch {
            try {
                val campaign = ParseQuery.getQuery(Campaign::class.java).get(id)
                invoke { view.showCampaign(campaign) }
                loadCampaign(campaign)
            } catch (e: Exception) {
                Log.d(TAG, "loadCampaignById: ${e.message}")
                invoke { view.showLoadError() }
            }
        }
    }

    private suspend fun finishedRides(campaign: Campaign): Int =
        ParseQuery.getQuery<ParseObject>("Corrida")
            .whereEqualTo("taxista", DriverStore.loadInstanceAsync())
            .whereEqualTo("status", ParseObject.createWithoutData("StatusCorrida", ParseRide.Status.Completed().objectId))
            .whereGreaterThanOrEqualTo("createdAt", campaign.startDate)
            .whereLessThanOrEqualTo("createdAt", campaign.endDate)
            .count()

    companion object {
        private const val TAG = "CampaignDetails"
    }
}
