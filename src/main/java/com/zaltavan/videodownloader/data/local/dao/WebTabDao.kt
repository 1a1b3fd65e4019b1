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
    @Query("SELECT * FROM webTabs")
    fun getWebTabs(): Flow<List<WebTab>>

    /**
     * Not suspending, so it blocks the calling thread; the database builder permits main-thread
     * queries.
     */
    @Query("SELECT count(*) FROM webTabs")
    fun getWebTabCount(): Int

    /**
     * A clash on the primary key throws instead of replacing; the return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(webTab: WebTab): Long

    @Delete
    suspend fun delete(webTab: WebTab)

    @Query("DELETE FROM webTabs")
    suspend fun deleteAll()

    @Query("SELECT * FROM webTabs where id = :id")
    suspend fun getWebTabById(id: Long): WebTab?

}
