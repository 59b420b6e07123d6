package com.quaderio.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderio.data.ScheduledRide
import java.util.Date

/**
 * A booked ride kept on the device so its reminders can be set again after a reboot.
 */
@Entity(tableName = "scheduled_rides")
data class ScheduledRideEntity(
    @PrimaryKey val id: String,
    val dateInMillis: Long,
)

fun ScheduledRideEntity.toModel(): ScheduledRide = ScheduledRide(id, Date(dateInMillis))
