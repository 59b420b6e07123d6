package com.quaderio.ui.diagnostic;

import K3.l_2;

import java.util.List;

public interface DiagnosticView {
   void showLoading();

   void hideLoading();

   void showDetails(@l_2 DiagnosticChecks.DiagnosticStatus status);

   /**
    * showErrors takes a list, showError a single item.
    */
   void showErrors(@l_2 List<DiagnosticChecks.DiagnosticItem> items);

   void showError(@l_2 DiagnosticChecks.DiagnosticItem item);
}
