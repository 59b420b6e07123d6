package com.quaderio.ui.allnotifications;

import org.jetbrains.annotations.NotNull;

import com.quaderio.data.db.models.Notification;

import java.util.List;

/**
 * Notifications screen callbacks. showEmptyList is called apart from both display methods.
 */
public interface AllNotificationsView {
   void showNotifications(@NotNull List<Notification> notifications);

   void showEmptyState();

   void showEmptyList();
}
