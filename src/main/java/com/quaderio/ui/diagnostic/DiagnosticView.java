/*
 * Diagnostic screen callbacks: confirming exit, going back, showing a status's details, and
 * listing or updating diagnostic items.
 */
package com.quaderio.ui.diagnostic;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface DiagnosticView {
   void showExitConfirmation();

   void navigateBack();

   void showDetails(@NotNull DiagnosticModels.DiagnosticStatus status);

   /**
    * showDiagnostics takes a list, updateDiagnostic a single item.
    */
   void showDiagnostics(@NotNull List<DiagnosticModels.DiagnosticItem> items);

   void updateDiagnostic(@NotNull DiagnosticModels.DiagnosticItem item);
}
