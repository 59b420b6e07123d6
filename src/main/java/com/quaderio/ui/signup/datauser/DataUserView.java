package com.quaderio.ui.signup.datauser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.ui.signup.SignUpView;

public interface DataUserView extends SignUpView {
    /**
     * The data of the passenger account being turned into a driver; gender is an index into
     * R.array.genders, -1 for none.
     */
    void fillForm(@Nullable String cpf, @Nullable String name, @NonNull String phone, int gender);
    void showPhone(@NonNull String phone);
    void hideTerms();
    void showLoadError(int messageCode);
    void setupGenderField();
    void showRetryDialog();
    void showTerms(@Nullable String termsUseUrl, @Nullable String termsPrivacyUrl);
}
