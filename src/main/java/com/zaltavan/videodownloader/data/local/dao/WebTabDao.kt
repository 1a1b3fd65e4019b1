package com.zaltavan.videodownloader.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zaltavan.videodownloader.data.model.web.WebTab

import kotlinx.coroutines.flow.Flow

@Dao
interface WebTabDao {
    @Query("SELECT * FROM WebTab")
    fun getWebTabs(): Flow<List<WebTab>>

    /**
     * Not suspending, so it blocks the calling thread; the database builder permits main-thread
     * queries.
     */
    @Query("SELECT count(*) FROM WebTab")
    fun getWebTabCount(): Int

    /**
     * A tab with an existing id replaces that row, so the same call adds and updates a tab. The
     * return value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(webTab: WebTab): Long

    @Delete
    suspend fun delete(webTab: WebTab)

    @Query("DELETE FROM WebTab")
    suspend fun deleteAll()

    @Query("SELECT * FROM WebTab where id = :id")
    suspend fun getWebTabById(id: Long): WebTab?

}
