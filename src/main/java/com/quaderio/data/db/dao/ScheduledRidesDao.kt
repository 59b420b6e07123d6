/*
 * Stores scheduled rides keyed by a text id, with blocking calls to list, insert, fetch one and
 * delete.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.quaderio.data.db.models.ScheduledRideEntity

@Dao
interface ScheduledRidesDao {
    @Query("SELECT * FROM scheduled_rides")
    fun getAll(): List<ScheduledRideEntity>

    /**
     * The default conflict strategy aborts, so inserting an id that already exists throws.
     */
    @Insert
    fun insert(scheduledRideEntity: ScheduledRideEntity)

    @Query("SELECT * FROM scheduled_rides WHERE id=:rideId ")
    fun getById(rideId: String): ScheduledRideEntity

    @Delete
    fun delete(scheduledRideEntity: ScheduledRideEntity)
}
