/*
 * Reads, appends and clears chat messages; all three are suspend functions, so they must be called
 * from a coroutine.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.quaderio.data.db.models.ChatMessage

@Dao
interface ChatDao {
    @Query("SELECT * FROM chat_message ORDER BY id")
    suspend fun getAll() : List<ChatMessage>

    @Query("DELETE FROM chat_message")
    suspend fun clear()

    @Insert
    suspend fun insert(vararg messages: ChatMessage)
}
