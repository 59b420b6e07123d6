package com.quaderio.data.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One recorded GPS point of a ride. trackId is "track1" on the way to the client and "track2" with
 * the client on board; an id of 0 lets Room generate it on insert.
 */
@Entity(tableName = "track")
data class Track(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var lat: Double,
    var lon: Double,
    var createdAt: Long,
    @ColumnInfo(name = "track_id") var trackId: String,
    var idRace: String?,
    var waypoint: String?,
    var accuracy: String?,
    var speed: String?,
    var age: String?,
)
