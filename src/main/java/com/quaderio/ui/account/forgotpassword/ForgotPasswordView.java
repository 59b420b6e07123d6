/*
 * Password-reset screen callbacks: loading state, success, going back, resource-id errors.
 */
package com.quaderio.ui.account.forgotpassword;

public interface ForgotPasswordView {
   void showLoading();

   void hideLoading();

   void showSuccess();

   void navigateBack();

   void showErrorRes(int messageRes);
}
