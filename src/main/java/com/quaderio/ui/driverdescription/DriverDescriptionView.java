package com.quaderio.ui.driverdescription;

import K3.m_2;

public interface DriverDescriptionView {
   void showDescription(@m_2 String description);

   /**
    * Min and max lengths are reported by separate calls.
    */
   void showMinLength(int length);

   void showMaxLength(int length);
}
