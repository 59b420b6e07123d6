/*
 * Lists, looks up, counts, inserts and marks read the stored notifications; none are suspend, so
 * each blocks the calling thread.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.quaderio.data.db.models.Notification

@Dao
interface NotificationDAO {

    @Query("SELECT * FROM notification ORDER BY id DESC")
    fun getAllNotifications(): List<Notification>

    @Query("SELECT * FROM  notification WHERE id = :id LIMIT 1")
    fun get(id: Int): Notification

    @Query("SELECT COUNT(*) FROM notification")
    fun count(): Long

    /**
     * Sets the flag to 1; an unknown id updates no row and raises nothing.
     */
    @Query("UPDATE notification SET was_read = 1 WHERE id = :id")
    fun updateWasReadToTrue(id: Int)

    @Insert
    fun insert(notification: Notification)
}
