/*
 * Screen contract for the sign-up finish step: shows a contact phone and errors, by code or by
 * text.
 */
package com.quaderio.ui.signup.finishsteps;

import androidx.annotation.NonNull;

import com.quaderio.ui.signup.SignUpView;

public interface FinishStepsView extends SignUpView {
    void showContactPhone(@NonNull String phone);
    void showError(int messageCode);
    void showErrorMessage(@NonNull String message);
}
