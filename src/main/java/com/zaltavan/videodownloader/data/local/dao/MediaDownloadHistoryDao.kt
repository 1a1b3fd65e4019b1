/*
 * Declares the Room queries over the download history table, for Room to implement. The filter and
 * sort fragments above are pasted into every filtered query, so editing one changes all of them
 * together. Each of the four sort keys has a paged query and a list query that returns only id and
 * paths; for the same arguments both give the same rows in the same order. Flow and PagingSource
 * results refresh when the table changes, methods that return a plain List or a nullable row block
 * the calling thread, and suspend methods do not.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadHistoryIDsAndPaths
import com.zaltavan.videodownloader.data.model.MediaDownloadHistoryPaths
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import kotlinx.coroutines.flow.Flow

/**
 * The filtered queries are a substring match on title or author, type and website, ordered by the
 * named key in the direction sort gives ('ASC', 'DESC'; '' is descending).
 */
private const val FILTER = "WHERE (title LIKE '%'||:query||'%' OR author LIKE '%'||:query||'%')" +
        " AND type LIKE '%'||:type||'%' AND website LIKE '%'||:site||'%'"
/**
 * Only one CASE yields a value for a given sort. With 'DESC', the first and third CASE give NULL
 * for every row and the second orders by id descending. Any other string, including 'asc', leaves
 * all three NULL, so the order is not defined.
 */
private const val BY_ID = "ORDER BY CASE WHEN :sort = 'ASC' THEN id END ASC," +
        " CASE WHEN :sort = 'DESC' THEN id END DESC, CASE WHEN :sort = '' THEN id END DESC"
/**
 * Text compares with SQLite's default binary collation, so uppercase titles sort before lowercase
 * ones.
 */
private const val BY_TITLE = "ORDER BY CASE WHEN :sort = 'ASC' THEN title END ASC," +
        " CASE WHEN :sort = 'DESC' THEN title END DESC, CASE WHEN :sort = '' THEN title END DESC"
private const val BY_AUTHOR = "ORDER BY CASE WHEN :sort = 'ASC' THEN author END ASC," +
        " CASE WHEN :sort = 'DESC' THEN author END DESC, CASE WHEN :sort = '' THEN author END DESC"
/**
 * filesize compares numerically, so 'DESC' lists the largest files first.
 */
private const val BY_FILE_SIZE = "ORDER BY CASE WHEN :sort = 'ASC' THEN filesize END ASC," +
        " CASE WHEN :sort = 'DESC' THEN filesize END DESC, CASE WHEN :sort = '' THEN filesize END DESC"

@Dao
interface MediaDownloadHistoryDao {
    /**
     * REPLACE deletes any row with the same id before inserting; an id of 0 receives a newly
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: MediaDownloadHistory)

    /**
     * Matches on id; when no row has that id, nothing changes and nothing throws.
     */
    @Update
    suspend fun update(item: MediaDownloadHistory)

    /**
     * An empty query, type or site becomes '%%' and matches every row. LIKE ignores ASCII case,
     * and a '%' or '_' in the input acts as a wildcard.
     */
    @Query("SELECT * FROM mediadownloadhistory $FILTER $BY_ID")
    fun getHistorySortedByIDPaginated(query: String, type: String, site: String, sort: String): PagingSource<Int, MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory $FILTER $BY_TITLE")
    fun getHistorySortedByTitlePaginated(query: String, type: String, site: String, sort: String): PagingSource<Int, MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory $FILTER $BY_AUTHOR")
    fun getHistorySortedByAuthorPaginated(query: String, type: String, site: String, sort: String): PagingSource<Int, MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory $FILTER $BY_FILE_SIZE")
    fun getHistorySortedByFileSizePaginated(query: String, type: String, site: String, sort: String): PagingSource<Int, MediaDownloadHistory>

    /**
     * Whatever the filter, rows are ordered by file size, and the whole list loads at once on the
     * calling thread.
     */
    @Query("SELECT * FROM mediadownloadhistory $FILTER $BY_FILE_SIZE")
    fun getHistoryListByFilter(query: String, type: String, site: String, sort: String): List<MediaDownloadHistory>

    /**
     * Gives the same rows and order as the ID-sorted paged query, but only id and paths, mapped by
     * column name.
     */
    @Query("SELECT id, downloadPath FROM mediadownloadhistory $FILTER $BY_ID")
    fun getHistoryIDsSortedByID(query: String, type: String, site: String, sort: String): List<MediaDownloadHistoryIDsAndPaths>

    @Query("SELECT id, downloadPath FROM mediadownloadhistory $FILTER $BY_TITLE")
    fun getHistoryIDsSortedByTitle(query: String, type: String, site: String, sort: String): List<MediaDownloadHistoryIDsAndPaths>

    @Query("SELECT id, downloadPath FROM mediadownloadhistory $FILTER $BY_AUTHOR")
    fun getHistoryIDsSortedByAuthor(query: String, type: String, site: String, sort: String): List<MediaDownloadHistoryIDsAndPaths>

    @Query("SELECT id, downloadPath FROM mediadownloadhistory $FILTER $BY_FILE_SIZE")
    fun getHistoryIDsSortedByFileSize(query: String, type: String, site: String, sort: String): List<MediaDownloadHistoryIDsAndPaths>

    @Query("SELECT * FROM mediadownloadhistory")
    fun getAllHistory(): Flow<List<MediaDownloadHistory>>

    @Query("SELECT * FROM mediadownloadhistory where type =:type")
    fun getHistoriesByDownloadType(type: MediaDownloadType): Flow<List<MediaDownloadHistory>>

    /**
     * Newest first by id, read once rather than observed.
     */
    @Query("SELECT * FROM mediadownloadhistory WHERE type = :type ORDER BY id DESC")
    suspend fun getHistoriesByDownloadTypeList(type: MediaDownloadType): List<MediaDownloadHistory>

    @Query("DELETE FROM mediadownloadhistory WHERE id=:id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM mediadownloadhistory")
    suspend fun deleteAll()

    @Query("DELETE FROM mediadownloadhistory where id in (:ids)")
    suspend fun deleteAllByIDs(ids: List<Long>)

    /**
     * Keeps the lowest id of each url and type pair. Rows 3, 7 and 9 sharing a url with type AUDIO
     * leave only 3, while a VIDEO row with that url stays.
     */
    @Query("DELETE FROM mediadownloadhistory WHERE id > (SELECT MIN(h.id) FROM mediadownloadhistory h WHERE h.url = mediadownloadhistory.url AND h.type = mediadownloadhistory.type)")
    suspend fun deleteDuplicates()

    @Query("UPDATE mediadownloadhistory SET title = :newTitle WHERE id = :id")
    suspend fun updateTitleById(id: Long, newTitle: String)

    @Query("SELECT DISTINCT website FROM mediadownloadhistory")
    fun getWebsites(): Flow<List<String>>

    @Query("SELECT COUNT(*) FROM mediadownloadhistory")
    fun getCount(): Flow<Int>

    @Query("SELECT * FROM mediadownloadhistory")
    fun getAllHistoryPaginated(): PagingSource<Int, MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory")
    fun getAllHistoryList(): List<MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory WHERE id=:id LIMIT 1")
    fun getMediaDownloadHistory(id: Long): MediaDownloadHistory?

    @Query("SELECT * FROM mediadownloadhistory WHERE url=:url")
    fun getAllHistoryByURL(url: String): List<MediaDownloadHistory>

    @Query("SELECT * FROM mediadownloadhistory WHERE id in (:ids)")
    fun getAllHistoryByIDs(ids: List<Long>): List<MediaDownloadHistory>

    /**
     * Paths come back in no set order, not in the order of ids; an unknown id adds no entry.
     */
    @Query("SELECT downloadPath FROM mediadownloadhistory WHERE id in (:ids)")
    fun getDownloadPathsFromIDs(ids: List<Long>): List<MediaDownloadHistoryPaths>
}
