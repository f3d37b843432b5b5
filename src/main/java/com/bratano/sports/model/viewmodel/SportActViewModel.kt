/*
 * Runs Room DAO calls for sport entries on Dispatchers.IO, so callers can use them from any
 * coroutine without blocking the main thread. The DAO is passed into each call rather than held by
 * the view model.
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.db.room.dao.SportDao
import com.bratano.sports.db.room.dao.SportTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SportActViewModel : InlandBaseViewModel<Any>() {

    /**
     * Returns whatever getAll yields, read on the IO dispatcher.
     */
    suspend fun getSportData(sportDao: SportDao) = withContext(Dispatchers.IO) {
        sportDao.getAll()
    }
    suspend fun insertSportData(sportDao: SportDao, sportTable: SportTable) = withContext(Dispatchers.IO) {
        sportDao.insertAll(sportTable)
    }

    // Replaces all stored rows with the default sport entries.
    suspend fun clearSportData(sportDao: SportDao) = withContext(Dispatchers.IO) {
        sportDao.deleteAll()
        // Deletion runs before insertion so the four default rows end up as the only rows in the
        // table.
        sportDao.insertAll(
            SportTable(0L, R.drawable.sport_icon_1, StringDecoder.decode(""), 10),
            SportTable(0L, R.drawable.sport_icon_2, StringDecoder.decode(""), 10),
            SportTable(0L, R.drawable.sport_icon_3, StringDecoder.decode(""), 10),
            SportTable(0L, R.drawable.sport_icon_4, StringDecoder.decode(""), 10),
        )
    }

    /**
     * The row comes first and the DAO second here, the reverse of insertSportData's parameter
     * order.
     */
    suspend fun updateSportData(sportTable: SportTable,sportDao: SportDao) = withContext(Dispatchers.IO) {
        sportDao.updateStatus(sportTable)
    }
}
