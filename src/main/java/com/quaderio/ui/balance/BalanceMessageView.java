package com.quaderio.ui.balance;

import org.jetbrains.annotations.NotNull;

public interface BalanceMessageView {
   /**
    * Takes message text directly, not a resource id.
    */
   void showError(@NotNull String message);

   void showReportFailed();
}
