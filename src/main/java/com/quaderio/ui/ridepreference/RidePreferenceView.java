package com.quaderio.ui.ridepreference;

import androidx.annotation.NonNull;

import com.quaderio.data.RidePreference;

public interface RidePreferenceView {
    /**
     * Receives the preference together with an int index; showRemainingCount also works by index.
     */
    void showPreference(@NonNull RidePreference preference, int index);
    void showRemainingCount(int index);
    void showSavedMessage();
    void showStatusMessage(int resId);
    void openPlaceSearch();
}
