/*
 * Adds delivery steps to the in-progress ride callbacks of RideInProgressView2: items as a raw
 * JSON array, confirmation, finish, a price prompt, and button and navigation visibility.
 */
package com.quaderio.ui.ridedelivery;

import androidx.annotation.NonNull;

import com.quaderio.ui.rideinprogress.RideInProgressView2;

import org.json.JSONArray;

public interface RideDeliveryView extends RideInProgressView2 {
    void showDeliveryItems(@NonNull JSONArray items);
    void showDeliveryComplete();

    void onDeliveryConfirmed();

    void onDeliveryFinished();
    void askPrice();

    void setNavigationVisible(boolean visible);

    void setButtonsEnabled2(boolean enabled, boolean visible);
    void showSecondRideSpotlight();
}
