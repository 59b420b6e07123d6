package com.quaderio.ui.credits;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quaderio.core.DriverStore;

import java.util.List;

public interface CreditsView {
   void showBalance(double balance);

   void hideProgress();

   void showCredits(@NotNull List<DriverStore.CreditLog> credits);

   void showEmpty();

   /**
    * message is marked @Nullable here.
    */
   void showMessage(@Nullable String message);
}
