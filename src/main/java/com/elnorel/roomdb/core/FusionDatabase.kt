package com.elnorel.roomdb.core

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elnorel.roomdb.dao.EventDao
import com.elnorel.roomdb.dao.SessionDao
import com.elnorel.roomdb.tables.CustomEvent
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session

/**
 * The version must equal the end version of the last migration. exportSchema writes each version's
 * schema to a file.
 */
@Database(
    entities = [
        Session::class,
        Event::class,
        CustomEvent::class
    ],
    version = 4, autoMigrations = [], exportSchema = true
)
abstract class FusionDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    abstract fun eventDao(): EventDao

    companion object {
        private const val DB_NAME = "FusionDatabase"

        /**
         * Room chains the one-step migrations, so a version 1 database runs 1→2, 2→3 and 3→4 in
         * order.
         */
        fun createDatabase(context: Context): FusionDatabase =
            Room.databaseBuilder(context, FusionDatabase::class.java, DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .build()


        /**
         * Makes no schema change but keeps the path from version 1 unbroken.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // SQLite's ALTER TABLE cannot add a foreign key to an existing table, so each table is
            // rebuilt by create, copy, drop and rename. The new columns must match the entities
            // exactly, or Room's schema check fails on open.
            override fun migrate(database: SupportSQLiteDatabase) {

                // Create a temporary table to hold the data temporarily
                database.execSQL("CREATE TABLE IF NOT EXISTS Session_new (`id` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `parentSessionId` TEXT NOT NULL, `timeZone` TEXT NOT NULL, PRIMARY KEY(`id`))")

                // Copy data from the original Session table to the temporary table
                database.execSQL("INSERT INTO Session_new (id, dateTime, parentSessionId, timeZone) SELECT id, dateTime, parentSessionId, timeZone FROM Session")

                // Drop the original Session table
                database.execSQL("DROP TABLE Session")

                // Rename the temporary table to Session
                database.execSQL("ALTER TABLE Session_new RENAME TO Session")

                // Create a temporary table to hold the data temporarily
                database.execSQL("CREATE TABLE IF NOT EXISTS Event_new (`eventId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

                // Copy data from the original Event table to the temporary table
                database.execSQL("INSERT INTO Event_new (eventId, sessionId, eventType, payload, eventTimestamp) SELECT eventId, sessionId, eventType, payload, eventTimestamp FROM Event")

                // Drop the original Event table
                database.execSQL("DROP TABLE Event")

                // Rename the temporary table to Event
                database.execSQL("ALTER TABLE Event_new RENAME TO Event")

                // Recreate the index for the sessionId column
                database.execSQL("CREATE INDEX IF NOT EXISTS index_Event_sessionId ON Event(sessionId)")
            }
        }
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                    // Add the appVersion column to the Event table
                    database.execSQL("ALTER TABLE Event ADD COLUMN appVersion TEXT DEFAULT '' NOT NULL")

                    // Create the CustomEvent table if it doesn't exist
                    database.execSQL("CREATE TABLE IF NOT EXISTS CustomEvent (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventId`))")

            }
        }
    }
}
