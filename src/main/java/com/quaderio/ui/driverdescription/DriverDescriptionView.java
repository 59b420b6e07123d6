package com.quaderio.ui.driverdescription;

import org.jetbrains.annotations.Nullable;

public interface DriverDescriptionView {
   void showDescription(@Nullable String description);

   /**
    * Min and max lengths are reported by separate calls.
    */
   void showInputError(int length);

   void showMessage(int length);
}
