/*
 * Room data access for the MediaDownload table. It adds, replaces, deletes and renumbers
 * downloads, changes a row's status or progress, and reads downloads by status or id. Suspend
 * members suspend the caller while the query runs, and the plain ones block the calling thread.
 * getActivePausedDownloadsFlow emits a fresh list after changes to the table.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaltavan.videodownloader.data.model.MediaDownload
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaDownloadDao {
    /**
     * REPLACE overwrites a row that has the same id, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: MediaDownload): Long

    @Update
    suspend fun update(item: MediaDownload)

    @Query("DELETE FROM MediaDownload WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("UPDATE MediaDownload SET status = :status WHERE id = :id")
    suspend fun setStatus(id: Long, status: String)

    @Query("UPDATE MediaDownload SET progress = :progress WHERE id = :id")
    suspend fun updateProgress(id: Long, progress: Int)

    /**
     * Status values are matched as exact strings, so rows in any other state are left out.
     */
    @Query("SELECT * FROM MediaDownload WHERE status IN ('Active', 'Paused', 'Queued') ORDER BY id")
    fun getActivePausedDownloadsFlow(): Flow<List<MediaDownload>>

    @Query("SELECT * FROM MediaDownload WHERE status IN ('Active', 'Queued') ORDER BY id")
    fun getActiveAndQueuedDownloads(): List<MediaDownload>

    @Query("SELECT * FROM MediaDownload WHERE id IN (:ids)")
    fun getDownloadsByIds(ids: List<Long>): List<MediaDownload>

    @Query("SELECT * FROM MediaDownload WHERE status = 'Active'")
    suspend fun getActiveDownloadsList(): List<MediaDownload>

    /**
     * The status list expands into one placeholder per entry.
     */
    @Query("SELECT COUNT(*) FROM MediaDownload WHERE status IN (:status)")
    fun getDownloadsCountByStatus(status: List<String>): Int

    /**
     * Ascending, so the queue order is the id order.
     */
    @Query("SELECT id FROM MediaDownload WHERE status = 'Queued' ORDER BY id")
    fun getQueuedDownloadsListIDs(): List<Long>

    @Query("UPDATE MediaDownload SET id = :newId WHERE id = :id")
    fun updateDownloadID(id: Long, newId: Long)
}
