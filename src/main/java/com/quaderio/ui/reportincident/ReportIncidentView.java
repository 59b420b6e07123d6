package com.quaderio.ui.reportincident;

import androidx.annotation.NonNull;

/**
 * Two callbacks for a report: onReportSent, or showReportMessage with non-null text.
 */
public interface ReportIncidentView {
    void onReportSent();
    void showReportMessage(@NonNull String message);
}
