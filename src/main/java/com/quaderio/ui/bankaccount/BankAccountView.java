package com.quaderio.ui.bankaccount;

import K3.l_2;
import K3.m_2;

import com.quaderio.data.Bank;
import com.quaderio.data.BankAccount;

import java.util.List;

public interface BankAccountView {
   void showLoading();

   void hideLoading();

   void showEmptyBanks();

   void showBanks(@l_2 List<Bank> banks);

   /**
    * account is marked m_2, unlike banks, and both arrive in one call.
    */
   void showAccount(@m_2 BankAccount account, @l_2 List<Bank> banks);

   void onSaveSuccess();

   void showMessage(@l_2 String message);

   void showAccountDetails(@l_2 BankAccount account);

   /**
    * Delete and save success have separate callbacks.
    */
   void onDeleteSuccess();
}
