package com.quaderio.ui.rideCancel;

import androidx.annotation.NonNull;

public interface RideCancelView {
    /**
     * Messages come as a resource id here, or as literal text through showErrorMessage.
     */
    void showMessageResource(int resourceId);
    void showErrorMessage(@NonNull String message);
    void showCancelConfirmation(@NonNull String title,
                                @NonNull String message);
    void showLoading();
    void hideLoading();
    void onCancelSuccess();
    void navigateBack();
}
