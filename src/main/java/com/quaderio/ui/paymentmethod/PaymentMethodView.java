/*
 * Declares the callbacks a payment-method screen receives: a loading state to hide, method lists
 * to show or refresh, a Pix key to show, copy or edit, and errors given as text resource ids.
 */
package com.quaderio.ui.paymentmethod;

import androidx.annotation.NonNull;

import com.quaderio.data.PaymentMethod;

import java.util.ArrayList;

public interface PaymentMethodView {
    void onPixKeySaved();

    void hideLoading();

    void showPaymentMethodsWithDefault(
            @NonNull ArrayList<PaymentMethod> methods,
            @NonNull ArrayList<String> defaults);

    /**
     * Takes a resource id rather than literal text.
     */
    void showStatusMessage(int resourceId);

    void onPaymentMethodsUpdated(@NonNull ArrayList<PaymentMethod> methods);

    void copyPixKey(@NonNull String pixKey);

    void showLoadError();

    void showErrorResource(int resourceId);

    void showPixKey(@NonNull String pixKey, @NonNull String typePixKey);

    void showPixKeyForm();
}
