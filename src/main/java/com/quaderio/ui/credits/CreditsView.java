package com.quaderio.ui.credits;

import K3.l_2;
import K3.m_2;

import com.quaderio.core.DriverStore;

import java.util.List;

public interface CreditsView {
   void showBalance(double balance);

   void hideProgress();

   void showCredits(@l_2 List<DriverStore.CreditLog> credits);

   void showEmpty();

   /**
    * message is marked m_2 here.
    */
   void showMessage(@m_2 String message);
}
