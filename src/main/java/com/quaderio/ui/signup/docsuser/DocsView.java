package com.quaderio.ui.signup.docsuser;

import androidx.annotation.NonNull;

import com.quaderio.ui.signup.SignUpView;

public interface DocsView extends SignUpView {
    void showUploadError(int messageCode);
    /** Asks again for the camera, when it was refused before. */
    void showPermissionAlert();
    /** The document to photograph next, by its code (CNH, FOTO, ...). */
    void showDocument(@NonNull String documentCode);
}
