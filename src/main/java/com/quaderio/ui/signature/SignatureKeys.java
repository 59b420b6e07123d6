/*
 * Holds three shared non-null string constants used as keys for the signer's full name, document
 * and extra note.
 */
package com.quaderio.ui.signature;

import androidx.annotation.NonNull;

public final class SignatureKeys {
    @NonNull
    public static final String FULL_NAME_KEY = "fullName";

    @NonNull
    public static final String DOC_KEY = "doc";

    @NonNull
    public static final String EXTRA_NOTE_KEY = "extraNote";
}
