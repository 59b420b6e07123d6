package com.quaderio.ui.allnotifications;

import K3.l_2;

import com.quaderio.data.db.models.Notification;

public interface NotificationClickListener {
   /**
    * Receives the Notification that was selected.
    */
   void onNotificationSelected(@l_2 Notification notification);
}
