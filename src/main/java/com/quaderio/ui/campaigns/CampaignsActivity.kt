/*
 * Lists campaigns for the driver's city and opens the details screen for a tapped one. The
 * activity asks CampaignsPresenter to load with a filter constant. The presenter answers through
 * showCampaigns or showLoadError, and each of these picks a child of campaignsFlipper. The options
 * menu works as a two-way filter: picking one item unchecks the other, resets the flipper to child
 * 0 and starts a new load.
 */
package com.quaderio.ui.campaigns

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CampaignsBinding
import com.quaderio.R
import com.quaderio.data.Campaign
import com.quaderio.ui.adapters.CampaignAdapter
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.utils.hide
import com.quaderio.utils.show

class CampaignsActivity : AppCompatActivity(), CampaignsView, CampaignAdapter.OnCampaignClickListener {
  private lateinit var binding: CampaignsBinding
  /**
   * The presenter is built at field init with this activity as its view, and it only calls back
   * after loadActiveCampaigns has been called.
   */
  private val presenter: CampaignsPresenter = CampaignsPresenter(this)
  /**
   * Stored in onCreateOptionsMenu so onOptionsItemSelected can uncheck the other filter item; it
   * stays null until the menu is created, which is why it is read with ?. calls.
   */
  private var menu: Menu? = null

  override fun showCampaigns(campaigns: ArrayList<Campaign>) {
    if (campaigns.isEmpty()) {
      // Child 2 holds both alerts, so the empty path and the error path each show one alert and
      // hide the other; an empty list shows noDriversAlert.
      binding.campaignsFlipper.displayedChild = 2
      binding.loadErrorsAlert.hide()
      binding.noDriversAlert.show()
    } else {
      // A new adapter is created for every non-empty result, replacing whatever list was shown
      // before.
      binding.campaignsRecyclerView.adapter = CampaignAdapter(
        campaigns,
        this
      )
      binding.campaignsFlipper.displayedChild = 1
    }
  }

  override fun showLoadError() {
    binding.campaignsFlipper.displayedChild = 2
    binding.noDriversAlert.hide()
    binding.loadErrorsAlert.show()
  }

  override fun onCampaignSelected(campaign: Campaign) {
    val intent = Intent(this, CampaignDetailsActivity::class.java)
    // The whole Campaign goes as a parcelable extra, so the details screen can draw its header
    // without waiting for a load.
    intent.putExtra(CampaignDetailsActivity.EXTRA_CAMPAIGN, campaign)
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CampaignsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // The first load always uses the active filter, matching the actionActivesCampaigns menu item.
    presenter.loadActiveCampaigns(FILTER_ALL_ACTIVE)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_campanhas, menu)
    this.menu = menu
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Any selected item is marked checked, even one the when below does not handle, and the result
    // of super is returned.
    item.isChecked = true
    when (item.itemId) {
      R.id.actionActivesCampaigns -> {
        menu?.findItem(R.id.actionAllCampaigns)?.isChecked = false
        // Child 0 stays on screen while the new load runs. showCampaigns or showLoadError later
        // switches away from it.
        binding.campaignsFlipper.displayedChild = 0
        presenter.loadActiveCampaigns(FILTER_ALL_ACTIVE)
      }
      R.id.actionAllCampaigns -> {
        menu?.findItem(R.id.actionActivesCampaigns)?.isChecked = false
        binding.campaignsFlipper.displayedChild = 0
        // FILTER_ALL also goes through loadActiveCampaigns; the presenter chooses the query by
        // comparing the filter string.
        presenter.loadActiveCampaigns(FILTER_ALL)
      }
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    private const val TAG: String = "CampaignsActivity"
    const val FILTER_ALL_ACTIVE: String = "ALL_ACTIVE_ELEMENTS"
    const val FILTER_ALL: String = "ALL_ELEMENTS"
  }
}
