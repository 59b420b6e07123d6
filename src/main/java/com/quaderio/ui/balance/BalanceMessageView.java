package com.quaderio.ui.balance;

import K3.l_2;

public interface BalanceMessageView {
   /**
    * Takes message text directly, not a resource id.
    */
   void showError(@l_2 String message);
}
