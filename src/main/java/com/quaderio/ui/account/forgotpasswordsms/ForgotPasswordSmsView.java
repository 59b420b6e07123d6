package com.quaderio.ui.account.forgotpasswordsms;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordSmsView {
   void setPassenger(boolean isPassenger);

   /**
    * How many codes have been sent so far. Resend enabling is a separate call.
    */
   void updateNumberOfSmsSent(int numberOfSmsSent);

   void onCodeVerified();

   /**
    * result tells what failed, and so which input shows the message (a string resource).
    */
   void onVerifySMSError(@NotNull String result, int messageCode);

   void onCodeSent(int codeSent);

   void showCodeInput();
}
