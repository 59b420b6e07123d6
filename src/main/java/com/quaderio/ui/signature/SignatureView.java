/*
 * Declares the callbacks for a signature form: an error on one form field, a failed submit, and
 * finishing with the signer's full name, document and extra text.
 */
package com.quaderio.ui.signature;

import androidx.annotation.NonNull;

public interface SignatureView {
    void showFieldError(@NonNull SignatureActivity.FormField field,
                        int resourceId);
    void onSubmitFailed();

    void finishWithSigner(
            @NonNull String fullName,
            @NonNull String doc,
            @NonNull String extra);
}
