package com.quaderio.ui.reportincident;

import annotations.NonNull;

/**
 * Two callbacks for a report: onReportSent, or showErrorMessage with non-null text.
 */
public interface ReportIncidentView {
    void onReportSent();
    void showErrorMessage(@NonNull String message);
}
