package com.quaderio.ui.bankaccount;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quaderio.data.Bank;
import com.quaderio.data.BankAccount;

import java.util.List;

public interface BankAccountView {
   void showLoading();

   void hideLoading();

   void showEmptyBanks();

   void showBanks(@NotNull List<Bank> banks);

   /**
    * account is marked @Nullable, unlike banks, and both arrive in one call.
    */
   void showAccount(@Nullable BankAccount account, @NotNull List<Bank> banks);

   void onSaveSuccess();

   void showMessage(@NotNull String message);

   void showAccountDetails(@NotNull BankAccount account);

   /**
    * Delete and save success have separate callbacks.
    */
   void onDeleteSuccess();

   /** The deletion was taken as a request that the back office completes. */
   void showRequestMessage();

   /** No account yet: the form of the gateway's kind. */
   void showEmptyBankAccount(@NotNull String gateway);

   void navigateBack();
}
