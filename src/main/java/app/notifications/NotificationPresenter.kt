/*
 * Loads a notification by id through the database's notification DAO, marks it read when that
 * applies, and passes the result to the view, or reports not found when the id is 0.
 */
package app.notifications

import com.quaderio.data.db.AppRoomDatabase

class NotificationPresenter(private val view: NotificationView, private val dataBase: AppRoomDatabase) {

    fun loadNotification(notificationId: Int) {
        when {
            // An id of 0 counts as absent, which matches the default of an unset argument.
            notificationId != 0 -> {
                val notification = dataBase.notificationDao().get(notificationId)

                // Only plain notifications are marked as read when opened
                when {
                    notification.wasRead == 0 && notification.type == null -> dataBase.notificationDao().updateWasReadToTrue(notification.id)
                }

                view.showNotification(notification)
            }
            else -> view.showNotFound()
        }
    }
}
