/*
 * Loads the campaigns of the current DriverStore instance's city in a coroutine and reports the
 * list or a failure to CampaignsView, letting only the most recent call update the view.
 */
package com.quaderio.ui.campaigns

import android.util.Log
import com.quaderio.core.DriverStore
import com.quaderio.data.Campaign
import com.quaderio.utils.invoke
import kotlinx.coroutines.launch
import app.ui.BasePresenter

class CampaignsPresenter(private val view: CampaignsView) : BasePresenter() {
  @Volatile
  private var loadGeneration = 0

  fun loadActiveCampaigns(filter: String) {
    Log.d(TAG, "loadActiveCampaigns:")
    val generation = ++loadGeneration
    launch {
      try {
        // A null cityId throws here, and any exception from the store or the queries lands in the
        // catch and becomes showLoadError.
        val cityId: String = DriverStore.ensureInstanceAsync().cityId!!
        val campaigns: List<Campaign> =
          if (filter == CampaignsActivity.FILTER_ALL_ACTIVE) Campaign.findAllActiveByCity(cityId) else Campaign.findAllByCity(cityId)
        invoke {
          if (generation == loadGeneration) view.showCampaigns(
            ArrayList(
              campaigns
            )
          )
        }
      } catch (e: Exception) {
        Log.d(TAG, "loadActiveCampaigns error: ${e.message}")
        e.printStackTrace()
        invoke { if (generation == loadGeneration) view.showLoadError() }
      }
    }
  }

  companion object {
    private const val TAG = "CampaignsPresenter"
  }
}
