/*
 * Declares the callbacks that show a service catalog, an empty state or an error resource.
 */
package com.quaderio.ui.services;

import androidx.annotation.NonNull;

import java.util.List;

public interface ServicesView {
    void showServices(@NonNull List<ServiceCatalog.ServiceItem> catalog);
    void showEmptyState();
    void showErrorMessage(int resourceId);
}
