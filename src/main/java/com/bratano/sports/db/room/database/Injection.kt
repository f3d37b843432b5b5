/*
 * Lazily builds one Room database named sport.db on the application context and returns its DAO;
 * the lock stops two first calls from building two databases.
 */
package com.bratano.sports.db.room.database

import android.content.Context
import androidx.room.Room
import com.bratano.sports.db.room.dao.SportDao

object Injection {
    private var database: SportDatabase? = null

    @Synchronized
    fun provideSportDao(context: Context): SportDao = (database ?: Room.databaseBuilder(
        context.applicationContext, SportDatabase::class.java, "sport.db"
    ).build().also { database = it }).sportDao()
}
