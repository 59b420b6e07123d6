/*
 * Builds and hands out one shared Room database holding four tables (tracks, notifications,
 * scheduled rides and chat messages), each reached through its own DAO. The first call to get must
 * pass a Context. That call builds the database and stores it in the companion's db field, and
 * every later call returns that same instance whatever context it receives. Upgrades from schema 1
 * to 7 run through a chain of one-step migrations, each adding a table or columns.
 */
package com.quaderio.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quaderio.data.db.dao.ChatDao
import com.quaderio.data.db.dao.NotificationDAO
import com.quaderio.data.db.dao.ScheduledRidesDao
import com.quaderio.data.db.dao.TrackDAO
import com.quaderio.data.db.models.ChatMessage
import com.quaderio.data.db.models.Notification
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.data.db.models.Track

/**
 * version must equal the end version of the last migration, here 7. Raising it without adding a
 * Migration from 7 makes Room drop and recreate the tables, because of
 * fallbackToDestructiveMigration below.
 */
@Database(entities = [Track::class, Notification::class, ScheduledRideEntity::class, ChatMessage::class], version = 7, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these four accessors; callers reach them through the instance
     * returned by get.
     */
    abstract fun trackDAO(): TrackDAO
    abstract fun notificationDao(): NotificationDAO
    abstract fun scheduledRidesDao(): ScheduledRidesDao
    abstract fun chatDao(): ChatDao

    companion object {
        /**
         * Null until the first get call with a non-null context, and never reset after that.
         */
        private var db: AppRoomDatabase? = null
        /**
         * Each migration must leave tables that match the entity classes, because Room compares
         * the schema after migrating and fails on any difference.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `notification` (`id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `was_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database : SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE track ADD COLUMN idRace TEXT")
            }
        }

        /**
         * Three separate statements because SQLite's ALTER TABLE adds one column per statement;
         * rows from version 3 keep NULL in all three new columns.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database : SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE track ADD COLUMN accuracy TEXT")
                database.execSQL("ALTER TABLE track ADD COLUMN speed TEXT")
                database.execSQL("ALTER TABLE track ADD COLUMN age TEXT")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database : SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE track ADD COLUMN waypoint TEXT")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database : SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `scheduled_rides` (`id` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * AUTOINCREMENT here matches the autoGenerate primary key declared on ChatMessage.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database : SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `time` INTEGER, `senderId` TEXT)")
            }
        }

        /**
         * Callable as AppRoomDatabase[context]. Omitting the context works only once the database
         * exists; before that the call throws Error, which a catch block for Exception does not
         * catch.
         */
        operator fun get(context: Context? = null): AppRoomDatabase {
            // Once db is set this block is skipped, so a context passed later never rebuilds or
            // replaces the instance.
            if (db == null) {
                context?.let {
                    // Uses the application context so the stored instance does not keep the
                    // caller's Activity alive; if an installed version has no migration path to 7,
                    // all tables are recreated empty instead of the build failing.
                    db = Room.databaseBuilder(
                        context.applicationContext,
                        AppRoomDatabase::class.java,
                        "app-room-database"
                    )
                        .fallbackToDestructiveMigration()
                        // The notification screens read and mark their rows on the main thread.
                        .allowMainThreadQueries()
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7
                        )
                        .build()
                } ?: throw Error("AppRoomDatabase is not initialized. You must provide a context")
            }
            // Safe to unwrap here because the branch above either assigned db or threw.
            return db!!
        }
    }
}
