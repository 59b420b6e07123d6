/*
 * Declares the callbacks a partner screen uses to show a non-null partner list or an empty state
 * instead.
 */
package com.quaderio.ui.partnersession;

import androidx.annotation.NonNull;

import com.quaderio.data.Partners;

import java.util.List;

public interface PartnerSessionView {
    void showPartners(@NonNull List<Partners> partners);
    void showEmptyState();
}
