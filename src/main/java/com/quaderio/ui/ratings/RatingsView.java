/*
 * Declares the callbacks that show a non-null ratings list or an empty state instead.
 */
package com.quaderio.ui.ratings;

import androidx.annotation.NonNull;

import java.util.List;

public interface RatingsView {
    void showRatings(@NonNull List<RatingsActivity.Rating> ratings);
    void showEmptyState();
}
