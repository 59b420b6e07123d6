/*
 * Campaign detail screen callbacks: show a campaign and its goal items as an ArrayList, mark the
 * campaign completed, or report a load failure.
 */
package com.quaderio.ui.campaignsdetails;

import org.jetbrains.annotations.NotNull;

import com.quaderio.data.Campaign;

import java.util.ArrayList;

public interface CampaignDetailsView {
   void showCampaign(@NotNull Campaign campaign);

   void showLoadError();

   void showCampaignCompleted();

   void showCampaignItems(@NotNull ArrayList<CampaignDetails.CampaignGoal> items);
}
