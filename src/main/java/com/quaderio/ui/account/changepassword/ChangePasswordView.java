package com.quaderio.ui.account.changepassword;

import K3.l_2;

public interface ChangePasswordView {
   /**
    * field tells which input the message belongs to.
    */
   void showFieldError(@l_2 String message, int field);

   void showPasswordError(@l_2 String message);
}
