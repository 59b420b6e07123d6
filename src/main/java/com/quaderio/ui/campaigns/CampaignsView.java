package com.quaderio.ui.campaigns;

import K3.l_2;

import com.quaderio.data.Campaign;

import java.util.ArrayList;

public interface CampaignsView {
   /**
    * Requires an ArrayList. Empty results go through showEmpty instead.
    */
   void showCampaigns(@l_2 ArrayList<Campaign> campaigns);

   void showEmpty();
}
