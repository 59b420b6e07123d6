/*
 * Declares the callbacks that fill a driver profile screen: personal and vehicle details,
 * description, services, social and terms links, and loading, logout and error states. Most texts
 * arrive nullable, so each implementation decides how to draw an absent value.
 */
package com.quaderio.ui.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ProfileView {
    /**
     * driverDescription may be null, so implementations must handle a missing description.
     */
    void showDescription(@Nullable String driverDescription);
    void showLoading();
    void onLoggedOut();
    void showErrorMessage(int resourceId);
    /**
     * Unlike the terms links, both social links are declared non-null.
     */
    void showSocialLinks(@NonNull String instagramLink,
                         @NonNull String facebookLink);
    /**
     * Only driverFinishedRidesCounter, driverRatingAverage and vehicleColor are non-null; every
     * other text may be null and must be handled.
     */
    void showProfileDetails(
            @Nullable String driverId,
            @Nullable String driverName,
            @Nullable String driverProfileImageUrl,
            @Nullable String driverEmail,
            @Nullable String driverPhone,
            @Nullable String driverPermissionNumber,
            @Nullable String driverLicensePlate,
            @Nullable String driverVehicleModel,
            @Nullable String driverVehicleYear,
            @NonNull String driverFinishedRidesCounter,
            @NonNull String driverRatingAverage,
            @NonNull String vehicleColor,
            @Nullable String driverService,
            int gender);

    void showTermsLinks(@Nullable String termsOfUseLink,
                        @Nullable String termsOfPrivacyLink);
    void showServices(@Nullable String services);

    /**
     * The two flags are independent, so one call can ask for either prompt, both or neither.
     */
    void askMissingColorAndGender(boolean isVehicleColorMissing, boolean isGenderMissing);
}
