/*
 * Shows one campaign: its name, description, reward and dates, its goals list, and dialogs for
 * load errors and completion. The campaign comes from the intent, either as a full parcelable
 * under EXTRA_CAMPAIGN or as an id under EXTRA_CAMPAIGN_ID. The presenter, CampaignDetails, loads
 * from that and calls back showCampaign, showCampaignItems, showLoadError or
 * showCampaignCompleted. Both dialogs are kept in fields so they can be dismissed by button, by
 * timer or in onDestroy.
 */
package com.quaderio.ui.campaignsdetails

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CampaignBinding
import com.quaderio.R
import com.quaderio.data.Campaign
import com.quaderio.ui.adapters.CampaignGoalsAdapter
import com.quaderio.utils.DialogBuilder
import com.quaderio.utils.hide
import com.quaderio.utils.isActivityAlive
import com.quaderio.utils.runDelayed
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CampaignDetailsActivity : AppCompatActivity(), CampaignDetailsView {
  private val presenter: CampaignDetails = CampaignDetails(this)
  private lateinit var binding: CampaignBinding
  /**
   * Kept so that showLoadError does not stack a second error dialog while one is still showing.
   */
  private var errorDialog: AlertDialog? = null
  /**
   * Set to null after dismissal; both the button and the 4-second timer dismiss it, and whichever
   * runs second finds null and does nothing.
   */
  private var completeDialog: AlertDialog? = null
  
  private fun handleBackClick(view: View) {
    onBackPressed()
  }

  private fun onCompleteDialogClick(view: View) {
    completeDialog?.dismiss()
    completeDialog = null
  }

  private fun dismissCompleteDialog() {
    completeDialog?.dismiss()
    completeDialog = null
  }

  private fun onRetryClick(dialog: DialogInterface, which: Int) {
    // Retry reloads from the full Campaign extra, or by EXTRA_CAMPAIGN_ID when only the id was
    // passed.
    val campaign = intent.getParcelableExtra<Campaign>(EXTRA_CAMPAIGN)
    if (campaign != null) {
      presenter.loadCampaign(campaign)
    } else {
      val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
      if (campaignId != null) {
        presenter.loadCampaignById(campaignId)
      }
    }
  }

  private fun onExitClick(dialog: DialogInterface, which: Int) {
    onBackPressed()
  }

  override fun showCampaign(campaign: Campaign) {
    binding.titleCampaign.text = campaign.name

    var desc = campaign.description
    var reward = campaign.reward
    val criteria = campaign.criteria
    // Criteria keys change the text: byRaceQuantityRank replaces the description with a fixed
    // string. Only when that key is absent does debitExemption replace the reward with a fixed
    // string.
    if (criteria != null) {
      if (criteria.has("byRaceQuantityRank")) {
        desc = getString(R.string.subtitle_campaign_no_goals)
      } else if (criteria.has("debitExemption")) {
        reward = getString(R.string.reward_campaign_no_goals)
      }
    }
    val criteria1 = campaign.criteria
    // With debitExemption the description view is hidden, although its text is still set on the
    // next line.
    if (criteria1 != null && criteria1.has("debitExemption")) {
      binding.descriptionCampaign.hide()
    }
    binding.descriptionCampaign.text = desc
    binding.rewardCampaign.text = reward

    // The date pattern comes from resources and uses the device locale; start and end dates share
    // this format and are passed together into start_end_dates.
    val format: DateFormat = SimpleDateFormat(getString(R.string.full_date_format), Locale.getDefault())
    binding.dateCampaign.text =
      getString(R.string.start_end_dates, format.format(campaign.startDate), format.format(campaign.endDate))
  }

  override fun showLoadError() {
    Log.d(TAG, "showLoadError:")
    // Dialogs are only built while isActivityAlive reports the activity as alive.
    if (isActivityAlive(this)) {
      // A new dialog is built only when none exists or the previous one is no longer showing. It
      // is not cancelable, so the user must choose retry or back.
      if (errorDialog == null || errorDialog?.isShowing == false) {
        errorDialog = AlertDialog.Builder(this)
          .setCancelable(false)
          .setTitle(getString(R.string.load_error_head))
          .setMessage(getString(R.string.load_error_message))
          .setPositiveButton(getString(R.string.button_retry)) { dialog, which ->
            onRetryClick(
              dialog,
              which
            )
          }
          .setNegativeButton(getString(R.string.button_back_negative)) { dialog, which ->
            onExitClick(
              dialog,
              which
            )
          }
          .create()
        errorDialog?.show()
      }
    }
  }

  override fun showCampaignCompleted() {
    Log.d(TAG, "showCompleteCampaign:")
    if (isActivityAlive(this)) {
      val builder: DialogBuilder = DialogBuilder(this, layoutInflater).prepare()
      builder.setLayout(R.layout.view_completed_campaign)
      builder.setOnButtonClick { view -> onCompleteDialogClick(view) }
      completeDialog = builder.build()
      completeDialog?.setCancelable(false)
      completeDialog?.show()
      // Closes the completion dialog after 4000 ms unless its button already closed it.
      runDelayed(4000L) { dismissCompleteDialog() }
    }
  }

  override fun showCampaignItems(goals: ArrayList<CampaignDetails.CampaignGoal>) {
    // Flipper child 1 shows the goals list, and child 2 is the state for a campaign with no goals.
    if (!goals.isEmpty()) {
      binding.campaignsGoalsRecycler.adapter = CampaignGoalsAdapter(goals)
      binding.campaignsGoalsFlipper.displayedChild = 1
    } else {
      binding.campaignsGoalsFlipper.displayedChild = 2
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CampaignBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    val campaign = intent.getParcelableExtra<Campaign>(EXTRA_CAMPAIGN)
    // With the full Campaign, the header is drawn at once from the extra while the presenter loads
    // the rest. With only an id, nothing is drawn until the presenter calls showCampaign, and if
    // neither extra exists no load starts.
    if (campaign != null) {
      presenter.loadCampaign(campaign)
      showCampaign(campaign)
    } else {
      val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
      if (campaignId != null) {
        presenter.loadCampaignById(campaignId)
      }
    }
    binding.backButton.setOnClickListener { view -> handleBackClick(view) }
  }

  override fun onDestroy() {
    Log.d(TAG, "onDestroy:")
    // Dismissing open dialogs before the activity is destroyed keeps their windows from outliving
    // it.
    errorDialog?.dismiss()
    completeDialog?.dismiss()
    super.onDestroy()
  }

  companion object {
    private const val TAG = "DetailsCampaignActivity"
    const val EXTRA_CAMPAIGN: String = "CAMPAIGN_KEY_OBJ"
    const val EXTRA_CAMPAIGN_ID: String = "CAMPAIGN_KEY_ID"
  }
}
