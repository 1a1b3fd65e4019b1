/*
 * Room data-access interface for the search history table. It pairs an observable list of recent
 * rows with suspend writes and two one-shot lookups: the largest id, and the newest row whose
 * query equals a keyword exactly.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.zaltavan.videodownloader.data.model.SearchHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    /**
     * The 20 newest rows, newest first; the Flow emits again on table changes.
     */
    @Query("SELECT * FROM searchHistory order by id desc limit 20")
    fun getSearchHistories(): Flow<List<SearchHistory>>

    /**
     * Room's default conflict strategy is abort, so inserting a row whose id already exists throws
     * instead of replacing it.
     */
    @Insert
    suspend fun insert(newItem: SearchHistory)

    @Insert
    suspend fun insertAll(newItem: List<SearchHistory>)

    @Update
    suspend fun update(searchHistory: SearchHistory)

    @Delete
    suspend fun delete(searchHistory: SearchHistory)

    @Query("delete from searchHistory")
    suspend fun deleteAll()

    @Query("select max(id) from searchHistory")
    suspend fun maxId(): Int?  // Nullable because the table might be empty

    @Query("SELECT * FROM searchHistory where query = :keyword order by id desc limit 1")
    fun getSearchHistoryByKeyWork(keyword: String): SearchHistory?
}
