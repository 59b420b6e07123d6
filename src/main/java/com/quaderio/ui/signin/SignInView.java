/*
 * Declares the callbacks for a sign-in screen: input and general errors, the country list, the
 * password field and its visibility, the remember-me state, the continue button and its loading
 * state, and routes to recovery, phone confirmation for sign-up, registration or success.
 */
package com.quaderio.ui.signin;

import androidx.annotation.NonNull;

import com.quaderio.data.AppConfig;

import java.util.List;

public interface SignInView {
    void showInputError(int inputFocus,
                        int message);
    void showRecoverPasswordInfo();
    void openPasswordRecovery();
    void showCountries(@NonNull List<AppConfig.CountryConfig> countries);
    void clearErrors();
    void showErrorMessage(int resourceId);
    void confirmPhoneForSignUp(@NonNull String phone,
                               @NonNull String countryIsoCode);
    void onSignInSuccess();
    void openSmsPasswordRecovery();
    void showPasswordField();
    void togglePasswordVisibility();
    void setRememberMe(boolean value);
    void navigateToRegister();
    void showContinueLoading();
    void showContinueButton();
}
