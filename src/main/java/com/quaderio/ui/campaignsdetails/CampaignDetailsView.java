package com.quaderio.ui.campaignsdetails;

import K3.l_2;

import com.quaderio.data.Campaign;

import java.util.ArrayList;

public interface CampaignDetailsView {
   void showCampaign(@l_2 Campaign campaign);

   void showLoading();

   void hideLoading();

   /**
    * Goal items arrive separately from showCampaign.
    */
   void showCampaignItems(@l_2 ArrayList<CampaignDetailsItems.CampaignGoal> items);
}
