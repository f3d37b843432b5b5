/*
 * Offset-keyed paging source over SportTable that loads forward only and invalidates itself when
 * that table changes. It adds a Room invalidation observer on construction and removes it once the
 * source is invalidated.
 */
package com.bratano.sports.db.room.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

class SportPagingSource(private val dao: SportDao, db: RoomDatabase) : PagingSource<Int, SportTable>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf("SportTable")) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override fun getRefreshKey(state: PagingState<Int, SportTable>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SportTable> {
        val offset = params.key ?: 0
        val items = dao.querySports(params.loadSize, offset)
        // A short page ends paging. With loadSize 20 and offset 40, a full page of 20 rows gives
        // next key 60, while 13 rows give no next key.
        return LoadResult.Page(items, null, if (items.size < params.loadSize) null else offset + items.size)
    }
}
