/*
 * View callbacks for displaying one Notification or a not-found state.
 */
package app.notifications

import com.quaderio.data.db.models.Notification

interface NotificationView {
    fun showNotFound()
    fun showNotification(notification: Notification)
}
