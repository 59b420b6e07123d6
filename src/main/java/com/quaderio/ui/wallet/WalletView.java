/*
 * Screen contract for the wallet: balance, bank account, the paged statement, entry details and
 * withdrawal results.
 */
package com.quaderio.ui.wallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.data.BankAccount;
import com.quaderio.data.WalletLog;

import java.util.ArrayList;

public interface WalletView {
    void showBalance(double currentBalance, double withdrawFee, boolean isShowWithdraw);

    /**
     * Called with null when the balance is negative.
     */
    void showBalanceStatus(@Nullable String url);

    void showBankAccount(@Nullable BankAccount bankAccount, @Nullable String bankName);

    void showBankAccountDetails(@NonNull BankAccount bankAccount);

    /**
     * listIsFinish is true when the last page came back shorter than a full page, so no further
     * page should be requested.
     */
    void showLogs(@NonNull ArrayList<WalletLog> logs, boolean listIsFinish);

    void showEmptyState();

    void showStatementError();

    void showLogDialog(@NonNull WalletPresenter.WalletTransaction log);

    void showInfoDialog(int message);

    void showToast2(int message);

    void showLoadError();

    void showWithdrawSuccess();

    void showWithdrawError(int errorMessageId);
}
