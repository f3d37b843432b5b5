/*
 * Room database at schema version 1 holding only SportTable, with no schema export; Room generates
 * the class that supplies sportDao.
 */
package com.bratano.sports.db.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bratano.sports.db.room.dao.SportDao
import com.bratano.sports.db.room.dao.SportTable

@Database(entities = [SportTable::class], version = 1, exportSchema = false)
abstract class SportDatabase : RoomDatabase() {
    abstract fun sportDao(): SportDao
}
