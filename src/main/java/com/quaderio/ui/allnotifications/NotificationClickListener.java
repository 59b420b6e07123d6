/*
 * Single callback that receives the notification the user selected.
 */
package com.quaderio.ui.allnotifications;

import org.jetbrains.annotations.NotNull;

import com.quaderio.data.db.models.Notification;

public interface NotificationClickListener {
   void onNotificationSelected(@NotNull Notification notification);
}
