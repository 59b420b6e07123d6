package com.quaderio.ui.signin;

import androidx.annotation.NonNull;

import com.quaderio.data.AppConfig;

import java.util.List;

public interface SignInView {
    /**
     * The hint comes as a resource id plus an int country code, not as literal text.
     */
    void showPhoneHint(int resId,
                       int countryCode);
    void showLoading();
    void hideLoading();
    void showCountries(@NonNull List<AppConfig.CountryConfig> countries);
    void clearErrors();
    void showErrorMessage(int resourceId);
    /**
     * Both credentials are non-null strings.
     */
    void showCredentials(@NonNull String phone,
                         @NonNull String password);
    void onSignInSuccess();
    void onSignInFailed();
    void navigateToSignUp();
    void togglePasswordVisibility();
    void setRememberMe(boolean value);
    void navigateToRegister();
    void showLoading3();
    void showContinueButton();
}
