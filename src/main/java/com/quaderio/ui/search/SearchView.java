/*
 * Declares the callbacks for a place search: results, an empty state, an error resource, setup of
 * the search type, and the place chosen.
 */
package com.quaderio.ui.search;

import androidx.annotation.NonNull;

import com.quaderio.data.Place;

import java.util.ArrayList;

public interface SearchView {
    void showPlaces(@NonNull ArrayList<Place> places);
    void showEmptyState();
    void showErrorMessage(int resourceId);
    void setupSearchType(@NonNull String type);
    void onPlaceSelected(@NonNull Place place);
}
