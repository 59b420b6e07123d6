package com.quaderio.ui.allnotifications;

import K3.l_2;

import com.quaderio.data.db.models.Notification;

import java.util.List;

/**
 * Notifications screen callbacks. hideProgress is called apart from both display methods.
 */
public interface AllNotificationsView {
   void showNotifications(@l_2 List<Notification> notifications);

   void showEmptyState();

   void hideProgress();
}
