package com.quaderio.ui.ridepreference;

import androidx.annotation.NonNull;

import com.quaderio.data.RidePreference;

public interface RidePreferenceView {
    /**
     * Receives the preference together with the limit of uses; showRemainingCount shows the uses
     * left when there is no preference.
     */
    void showPreference(@NonNull RidePreference preference, int limitCount);
    void showRemainingCount(int count);
    void showSavedMessage();
    void showStatusMessage(int resId);
    void openPlaceSearch();
}
