/*
 * Room entity for a notification that also serves as a Gson model; imageUrl and type are marked
 * @Ignore, so they exist only in memory and never reach the table.
 */
package com.quaderio.data.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose

/**
 * wasRead starts at 0 and becomes 1 once updateWasReadToTrue runs for this id.
 */
@Entity(tableName = "notification")
data class Notification (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @Expose
    @ColumnInfo(name = "title") var title: String? = null,
    @Expose
    @ColumnInfo(name = "message") var message: String? = null,
    @Ignore var imageUrl: String? = null,
    @Ignore var type: String? = null,
    @Expose
    @ColumnInfo(name = "was_read") var wasRead: Int = 0,
    @Expose
    @ColumnInfo(name = "created_at") var createdAt: Long = 0,
)
