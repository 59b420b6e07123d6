package com.quaderio.ui.campaigns;

import org.jetbrains.annotations.NotNull;

import com.quaderio.data.Campaign;

import java.util.ArrayList;

public interface CampaignsView {
   /**
    * Requires an ArrayList. Empty results go through showLoadError instead.
    */
   void showCampaigns(@NotNull ArrayList<Campaign> campaigns);

   void showLoadError();
}
