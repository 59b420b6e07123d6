/*
 * Callbacks for a password change: a per-field error, or success with a phone.
 */
package com.quaderio.ui.account.changepassword;

import org.jetbrains.annotations.NotNull;

public interface ChangePasswordView {
   void showFieldError(@NotNull String message, int field);

   void onPasswordChanged(@NotNull String userPhone);
}
