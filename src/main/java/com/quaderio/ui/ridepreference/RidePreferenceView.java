package com.quaderio.ui.ridepreference;

import androidx.annotation.NonNull;

import com.quaderio.data.RidePreference;

public interface RidePreferenceView {
    /**
     * Receives the preference together with an int index; selectOption also works by index.
     */
    void showPreference(@NonNull RidePreference preference, int index);
    void selectOption(int index);
    void showSavedMessage();
    void showStatusMessage(int resId);
    void navigateBack();
}
