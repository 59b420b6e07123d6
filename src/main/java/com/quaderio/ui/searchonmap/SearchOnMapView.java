package com.quaderio.ui.searchonmap;

import androidx.annotation.NonNull;

import com.quaderio.data.Place;

/**
 * Only hideLoading is declared here; no matching showLoading exists in this contract.
 */
public interface SearchOnMapView {
    void showPlaceOnMap(@NonNull Place place);
    void hideLoading();
}
