package com.quaderio.ui.diagnostic;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface DiagnosticView {
   void showLoading();

   void hideLoading();

   void showDetails(@NotNull DiagnosticChecks.DiagnosticStatus status);

   /**
    * showErrors takes a list, showError a single item.
    */
   void showErrors(@NotNull List<DiagnosticChecks.DiagnosticItem> items);

   void showError(@NotNull DiagnosticChecks.DiagnosticItem item);
}
