package com.quaderio.ui.credits;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quaderio.core.DriverStore;

import java.util.List;

public interface CreditsView {
   void showBalance(double balance);

   void showNoCreditLogs();

   void showCredits(@NotNull List<DriverStore.CreditLog> credits);

   void showEmpty();

   /**
    * url is the purchase address, or null when there is none.
    */
   void showRechargeButton(@Nullable String url);
}
