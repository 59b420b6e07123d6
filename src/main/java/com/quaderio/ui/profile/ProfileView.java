package com.quaderio.ui.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProfileView {
    /**
     * avatarUrl may be null, so implementations must handle a missing avatar.
     */
    void showAvatar(@Nullable String avatarUrl);
    void showLoading();
    void onSaveSuccess();
    void showErrorMessage(int resourceId);
    void showProfileName(@NonNull String firstName,
                         @NonNull String lastName);
    /**
     * Only assetName, placeholder and title are non-null; every other text may be null and must be
     * handled.
     */
    void showProfileDetails(
            @Nullable String name,
            @Nullable String description,
            @Nullable String phone,
            @Nullable String birthDate,
            @Nullable String gender,
            @Nullable String city,
            @Nullable String email,
            @Nullable String carModel,
            @Nullable String carColor,
            @NonNull String assetName,
            @NonNull String placeholder,
            @NonNull String title,
            @Nullable String subtitle,
            int avatarResId);

    void showAddress(@Nullable String address,
                     @Nullable String city);
    void showDocument(@Nullable String document);

    void showToggles(boolean value1, boolean value2);
}
