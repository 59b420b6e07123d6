/*
 * Reads and writes recorded track points, ordering every multi-row query by id so points come back
 * in ascending id order.
 */
package com.quaderio.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.quaderio.data.db.models.Track

@Dao
interface TrackDAO {

    @Query("SELECT * FROM track ORDER BY id ASC")
    fun getAllPoints(): List<Track>

    /**
     * In SQL, idRace = NULL is never true, so passing null returns an empty list rather than the
     * rows that have no race.
     */
    @Query("SELECT * FROM track  WHERE idRace=:raceId ORDER BY id ASC")
    fun getAllPoints(raceId: String?): List<Track>

    @Query("SELECT * FROM track ORDER BY id ASC LIMIT 1")
    fun getFirst(): Track

    @Query("SELECT * FROM track ORDER BY id DESC LIMIT 1")
    fun getLast(): Track

    @Query("SELECT COUNT(*) FROM track")
    fun count(): Long

    /**
     * WHERE 1=1 matches every row, so this empties the table.
     */
    @Query("DELETE FROM track WHERE 1=1")
    fun clear()

    /**
     * Returns the SQLite row id assigned to the new point.
     */
    @Insert
    fun insert(track: Track): Long

    @Delete
    fun delete(track: Track)

    /**
     * Picks the newest row by id among those whose track_id is 'track1'.
     */
    @Query("SELECT * FROM track WHERE track_id = 'track1' ORDER BY id DESC LIMIT 1")
    fun getEmbarkPoint(): Track

    // Consultas relacionadas a track_id
    @Query("SELECT * FROM track WHERE track_id = :trackId ORDER BY id ASC")
    fun getTrackRouteByTrackId(trackId: String): List<Track>

    // Consultas relacionadas a idRace
    @Query("SELECT * FROM track WHERE idRace=:raceId AND track_id = :trackId ORDER BY id ASC")
    fun getTrackRouteByRaceId(raceId: String?, trackId: String): List<Track>
}
