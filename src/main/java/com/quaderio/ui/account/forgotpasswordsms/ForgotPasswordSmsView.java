package com.quaderio.ui.account.forgotpasswordsms;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordSmsView {
   void setResendEnabled(boolean enabled);

   /**
    * Takes seconds as an int. Resend enabling is a separate call.
    */
   void showTimerSeconds(int seconds);

   void showCodeSent();

   /**
    * field tells which input shows the message.
    */
   void showCodeError(@NotNull String message, int field);

   void showAttempts(int attempts);

   void onVerified();
}
