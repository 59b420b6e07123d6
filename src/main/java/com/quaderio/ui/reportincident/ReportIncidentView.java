package com.quaderio.ui.reportincident;

import androidx.annotation.NonNull;

/**
 * Two callbacks for a report: onReportSent, or showErrorMessage with non-null text.
 */
public interface ReportIncidentView {
    void onReportSent();
    void showErrorMessage(@NonNull String message);
}
