/*
 * Room access to SportTable rows: blocking and suspending inserts and updates, a full delete, an
 * offset query, and a paged Flow. queryHistorySportTable gives the Pager a factory that builds a
 * new SportPagingSource on this DAO and database each time, and each source loads its pages
 * through querySports.
 */
package com.bratano.sports.db.room.dao

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SportDao(private val db: RoomDatabase) {
    @Query("SELECT * FROM SportTable")
    abstract fun getAll(): List<SportTable>

    @Insert
    abstract fun insertAll(vararg sports: SportTable)

    @Query("DELETE FROM SportTable")
    abstract fun deleteAll()

    @Update
    abstract fun updateStatus(sport: SportTable)

    @Insert
    abstract suspend fun insertSport(sport: SportTable)

    @Update
    abstract suspend fun updateSport(sport: SportTable)

    /**
     * Ordering by id keeps offsets stable between pages, for example limit 20 and offset 40 return
     * the 41st to 60th rows by id.
     */
    @Query("SELECT * FROM SportTable ORDER BY id LIMIT :limit OFFSET :offset")
    abstract suspend fun querySports(limit: Int, offset: Int): List<SportTable>

    suspend fun updateSportById(sport: SportTable, id: Long) = updateSport(sport.copy(id = id))

    fun queryHistorySportTable(): Flow<PagingData<SportTable>> =
        Pager(PagingConfig(pageSize = 20)) { SportPagingSource(this, db) }.flow
}
