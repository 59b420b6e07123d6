/*
 * Declares the callbacks that show a non-null list of driver logs or an empty state instead.
 */
package com.quaderio.ui.performance;

import androidx.annotation.NonNull;

import com.quaderio.data.DriverLog;

import java.util.List;

public interface PerformanceView {
    void showLogs(@NonNull List<DriverLog> logs);
    void showEmptyState();
}
