/*
 * Declares the sign-up flow callbacks: field errors keyed by SignupError with a resource id,
 * navigation to steps by destination id, dialogs, toasts and leaving the flow.
 */
package com.quaderio.ui.signup;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface SignUpView {
    void showFieldError(@NonNull SignupError errorType,
                        int resourceId);
    void navigateToStep(boolean isClient,
                        int destinationId);
    void onDocumentsDone();
    void navigateTo(int destinationId);
    void showReferrerDialog(int messageId);
    void showToast(int message);
    /**
     * This overload adds an isBike flag, and callers choose between the two by argument count.
     */
    void navigateToStep(boolean isClient,
                        boolean isBike,
                        int destinationId);
    void showExitDialog(boolean updatingTerms);
    void leaveSignUp();

    public static enum SignupError {
        ERROR_NAME,
        ERROR_PHONE,
        ERROR_RG,
        ERROR_CPF,
        ERROR_BIRTH_DATE,
        ERROR_CITY,
        ERROR_GENDER,
        ERROR_MODEL,
        ERROR_YEAR,
        ERROR_LICENSE_PLATE,
        ERROR_GOV_LICENSE,
        ERROR_RNV,
        ERROR_SERVICE,
        ERROR_COLOR,
        ERROR_EMAIL,
        ERROR_PASSWORD,
        ERROR_PASSWORD_CONFIRM,
        ERROR_REFERRER;

        /**
         * The entries are built once from values() through the Kotlin runtime, so every getEntries
         * call returns this same list of all eighteen constants in declaration order.
         */
        private static final EnumEntries<SignupError> entries = EnumEntriesKt.enumEntries(values());

        @NonNull
        public static EnumEntries<SignupError> getEntries() {
            return entries;
        }
    }
}
