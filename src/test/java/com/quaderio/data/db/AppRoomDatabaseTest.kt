/*
 * Exercises AppRoomDatabase's DAOs on an in-memory database, and its migration from a version-6
 * file on disk. Blocking DAO calls go through io, which runs them on a fresh single-thread
 * executor and waits for the result. The chat DAO's suspending calls run in runBlocking. The
 * migration test writes the old tables by hand and clears the shared instance through reflection
 * before get and again after, so other tests build their own.
 */
package com.quaderio.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.quaderio.data.db.models.ChatMessage
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.data.db.models.Track
import com.quaderio.data.db.models.toModel
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRoomDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    // Room refuses blocking queries on the main thread, which is the test thread here
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Builds a point with a fixed position and the given ride, type and time. An id of 0 lets Room
     * assign one.
     */
    private fun track(ride: String?, type: String, time: Long) =
        Track(0, -23.5, -46.6, time, type, ride, null, "5.0", "3.0", "0")

    @Test
    fun ridePointsAreReadPerRideAndLegInOrder_bookedRidesAndChatRoundTrip() {
        // The in-memory database lasts only until close, so nothing carries over between tests.
        val db = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase::class.java).build()
        io {
            val tracks = db.trackDAO()
            tracks.insert(track("r1", "track1", 1000))
            tracks.insert(track("r2", "track1", 1500))
            tracks.insert(track("r1", "track1", 2000))
            tracks.insert(track("r1", "track2", 3000))
            // Points are filtered by both ride and track type and come back in createdAt order:
            // r1's track1 points at 1000 and 2000, but not r2's at 1500 or r1's track2 point at
            // 3000.
            assertEquals(listOf(1000L, 2000L), tracks.getTrackRouteByRaceId("r1", "track1").map { it.createdAt })
            assertEquals(3, tracks.getAllPoints("r1").size)
            // Every inserted point names a ride, so a null ride returns none of them.
            assertEquals(0, tracks.getAllPoints(null).size)
            tracks.clear()
            assertEquals(0L, tracks.count())

            val date = 1_700_000_000_000L
            db.scheduledRidesDao().insert(ScheduledRideEntity("b1", date))
            val reminders = db.scheduledRidesDao().getById("b1").toModel().reminders
            // The booked ride gets two reminders, at the date minus 3,600,000 ms and minus 900,000
            // ms.
            assertEquals(listOf(date - TimeUnit.HOURS.toMillis(1), date - TimeUnit.MINUTES.toMillis(15)),
                reminders.map { it.getWhenToCallInMillis() })
            // The entity passed to delete has a different date but the same id, and the row is
            // still removed.
            db.scheduledRidesDao().delete(ScheduledRideEntity("b1", 0))
            assertEquals(0, db.scheduledRidesDao().getAll().size)
        }
        runBlocking {
            // Both messages use id 0, so Room assigns the ids, and they are read back in the order
            // inserted.
            db.chatDao().insert(ChatMessage(0, "hi", 5L, "driver"), ChatMessage(0, "ok", 6L, "client"))
            assertEquals(listOf("hi", "ok"), db.chatDao().getAll().map { it.message })
        }
        db.close()
    }

    @Test
    fun upgradeFromVersion6KeepsTracksAndAddsTheChatTable() {
        // Writes the file under the name AppRoomDatabase.get is expected to open, so get finds a
        // version-6 database and must upgrade it.
        val file = context.getDatabasePath("app-room-database").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `track_id` TEXT NOT NULL, `idRace` TEXT, `waypoint` TEXT, `accuracy` TEXT, `speed` TEXT, `age` TEXT)")
            it.execSQL("CREATE TABLE `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `was_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `scheduled_rides` (`id` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO track (lat, lon, createdAt, track_id, idRace) VALUES (1.0, 2.0, 10, 'track2', 'r1')")
            // Room reads this user_version to choose the migrations that start from 6.
            it.version = 6
        }
        // the shared instance may be left over from another test of this JVM
        val shared = AppRoomDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }
        // Clearing the static field makes get open the file again instead of returning an instance
        // built earlier.
        shared.set(null, null)
        val db = AppRoomDatabase.get(context)
        // The point inserted under the old schema is still there after the upgrade.
        io { assertEquals(10L, db.trackDAO().getAllPoints("r1").single().createdAt) }
        runBlocking {
            // The insert succeeds with a null sender, so the chat table created by the migration
            // accepts null in that column.
            db.chatDao().insert(ChatMessage(0, "hi", 5L, null))
            assertNull(db.chatDao().getAll().single().sender)
        }
        db.close()
        // Cleared again so later tests do not receive this closed instance.
        shared.set(null, null)
    }
}
