/*
 * Declares Room access to the stored media results. Inserts and updates replace on conflict. The
 * transactional insert without duplicates keeps the first item per url, drops the ones getAllByURL
 * already finds and passes the rest to insertMultiple, so it can return fewer ids than items
 * given. Most reads order by id, and getMediaResultsBetweenTwoItems excludes both bounds: ids 3
 * and 7 give rows 4, 5 and 6.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zaltavan.videodownloader.data.model.MediaResult
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: MediaResult): Long

    /**
     * Ids come back in the same order as the items.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMultiple(items: List<MediaResult>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: MediaResult)

    /**
     * Inserts only the items whose url is not stored yet and returns their new ids.
     */
    @Transaction
    suspend fun insertMultipleNoDuplicates(items: List<MediaResult>): List<Long> =
        insertMultiple(items.distinctBy { it.url }.filter { getAllByURL(it.url).isEmpty() })

    @Query("SELECT * FROM mediaresult order by id")
    fun getMediaResults(): Flow<List<MediaResult>>

    /**
     * An empty name matches every row.
     */
    @Query("SELECT * FROM mediaresult WHERE playlistTitle LIKE '%' || :playlistName || '%'  order by id")
    fun getMediaResultsWithPlaylistName(playlistName: String): List<MediaResult>

    @Query("SELECT COUNT(id) FROM mediaresult")
    fun getCount(): Flow<Int>

    @Query("SELECT COUNT(id) FROM mediaresult")
    fun getCountInt(): Int

    @Query("SELECT * FROM mediaresult LIMIT 1")
    fun getFirstResult(): MediaResult

    /**
     * The row with the highest id.
     */
    @Query("SELECT * FROM mediaresult ORDER BY id DESC LIMIT 1")
    fun getLastResult(): MediaResult

    @Query("SELECT * FROM mediaresult WHERE id IN (:ids)")
    fun getAllByIDs(ids: List<Long>): List<MediaResult>

    @Query("SELECT * FROM mediaresult WHERE url=:url LIMIT 1")
    fun getResultByURL(url: String): MediaResult?

    @Query("SELECT * FROM mediaresult WHERE url=:url")
    fun getAllByURL(url: String): List<MediaResult>

    @Query("SELECT * FROM mediaresult where id=:id LIMIT 1")
    fun getResultByID(id: Long): MediaResult?

    @Query("SELECT * from mediaresult WHERE id > :item1 AND id < :item2 ORDER BY id")
    fun getMediaResultsBetweenTwoItems(item1: Long, item2: Long): List<MediaResult>

    @Query("DELETE FROM mediaresult")
    suspend fun deleteAll()

    @Query("DELETE FROM mediaresult WHERE id=:id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM mediaresult WHERE url=:url")
    suspend fun deleteByUrl(url: String)

    /**
     * A newID already in use breaks the primary key and throws; this call blocks the caller.
     */
    @Query("UPDATE mediaresult SET id = :newID where id = :id")
    fun updateID(id: Long, newID: Long)
}
