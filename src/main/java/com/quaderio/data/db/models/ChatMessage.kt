/*
 * Room entity for one chat message; passing id 0 lets Room assign the next id, and sender is
 * stored in the column senderId.
 */
package com.quaderio.data.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_message")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "message") var message: String?,
    @ColumnInfo(name = "time") var time: Long?,
    @ColumnInfo(name = "senderId") var sender: String?,
)
