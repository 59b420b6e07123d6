/*
 * Callbacks for a balance report: show it by URL, or report failure.
 */
package com.quaderio.ui.balance;

import org.jetbrains.annotations.NotNull;

public interface BalanceMessageView {
   /**
    * Takes the report's URL.
    */
   void showReport(@NotNull String url);

   void showReportFailed();
}
