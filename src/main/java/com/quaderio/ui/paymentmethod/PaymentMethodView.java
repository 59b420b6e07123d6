package com.quaderio.ui.paymentmethod;

import androidx.annotation.NonNull;

import com.quaderio.data.PaymentMethod;

import java.util.ArrayList;

public interface PaymentMethodView {
    void showLoading();

    void hideLoading();

    /**
     * Both lists are non-null; defaults holds strings kept apart from the PaymentMethod objects.
     */
    void showPaymentMethodsWithDefault(
            @NonNull ArrayList<PaymentMethod> methods,
            @NonNull ArrayList<String> defaults);

    /**
     * Takes a resource id rather than literal text, unlike showError.
     */
    void showStatusMessage(int resourceId);

    void onPaymentMethodsUpdated(@NonNull ArrayList<PaymentMethod> methods);

    void showError(@NonNull String message);

    void navigateToAddCard();

    void showErrorResource(int resourceId);

    void showConfirmation(@NonNull String title, @NonNull String message);

    void navigateBack();
}
