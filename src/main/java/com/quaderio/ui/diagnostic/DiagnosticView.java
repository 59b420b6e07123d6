package com.quaderio.ui.diagnostic;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface DiagnosticView {
   void showLoading();

   void navigateBack();

   void showDetails(@NotNull DiagnosticModels.DiagnosticStatus status);

   /**
    * showErrors takes a list, showError a single item.
    */
   void showErrors(@NotNull List<DiagnosticModels.DiagnosticItem> items);

   void showError(@NotNull DiagnosticModels.DiagnosticItem item);
}
