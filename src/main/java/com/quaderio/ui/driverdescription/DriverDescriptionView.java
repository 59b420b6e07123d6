package com.quaderio.ui.driverdescription;

import org.jetbrains.annotations.Nullable;

public interface DriverDescriptionView {
   void showDescription(@Nullable String description);

   /**
    * A too-short text is an inline error; a too-long one and the save's result are messages.
    */
   void showInputError(int message);

   void showMessage(int message);
}
