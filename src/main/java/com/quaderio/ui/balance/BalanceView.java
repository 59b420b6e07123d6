/*
 * Balance screen callback: shows tabs according to the wallet-enabled flag.
 */
package com.quaderio.ui.balance;

public interface BalanceView {
   void showTabs(boolean walletEnable);
}
