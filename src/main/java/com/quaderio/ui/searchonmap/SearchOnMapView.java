package com.quaderio.ui.searchonmap;

import androidx.annotation.NonNull;

import com.quaderio.data.Place;

/**
 * Only showAddressError is declared here; no matching showLoading exists in this contract.
 */
public interface SearchOnMapView {
    void showPlaceOnMap(@NonNull Place place);
    void showAddressError();
}
