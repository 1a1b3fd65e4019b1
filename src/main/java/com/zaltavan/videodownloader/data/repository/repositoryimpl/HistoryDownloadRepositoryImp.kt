/*
 * Implements the download history repository by handing every query and write to
 * MediaDownloadHistoryDao. Sorted views pick one of four DAO queries per HistorySortType and pass
 * the Sorting value as its string form. getFilteredIDs can then filter rows by whether their files
 * still exist on disk, while getPaginatedSource returns the DAO's PagingSource with no such check.
 * Path lookups by ID are batched, and deletion removes the database row before optionally removing
 * the files.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl

import androidx.paging.PagingSource
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao
import com.zaltavan.videodownloader.data.model.HistorySortType
import com.zaltavan.videodownloader.data.model.HistoryStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.Sorting
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository
import com.zaltavan.videodownloader.util.FileUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HistoryDownloadRepositoryImp @Inject constructor(
    private val mediaDownloadHistoryDao: MediaDownloadHistoryDao
) : HistoryDownloadRepository {

    /**
     * Obtained once when the repository is built; getItemsHistory instead asks the DAO for a new
     * Flow on every call.
     */
    val items: Flow<List<MediaDownloadHistory>> = mediaDownloadHistoryDao.getAllHistory()

    override fun getItemsHistory(): Flow<List<MediaDownloadHistory>> {
        return mediaDownloadHistoryDao.getAllHistory()
    }

    override fun getHistoriesByDownloadType(type: MediaDownloadType): Flow<List<MediaDownloadHistory>> {
        return mediaDownloadHistoryDao.getHistoriesByDownloadType(type)
    }

    override suspend fun getHistoriesByDownloadTypeList(type: MediaDownloadType): List<MediaDownloadHistory> {
        return mediaDownloadHistoryDao.getHistoriesByDownloadTypeList(type)
    }

    override fun getWebsites(): Flow<List<String>> {
        return mediaDownloadHistoryDao.getWebsites()
    }

    override fun getCount(): Flow<Int> {
        return mediaDownloadHistoryDao.getCount()
    }

    /**
     * Not a suspend function, so the DAO query runs on whichever thread calls it; the same holds
     * for the filter and path lookups below.
     */
    override fun getAllHistoryDownload(): List<MediaDownloadHistory> {
        return mediaDownloadHistoryDao.getAllHistoryList()
    }

    override fun getHistoryListByFilter(
        query: String,
        type: String,
        site: String,
        sort: String
    ): List<MediaDownloadHistory> {

        // Arguments pass straight through; sort is a plain string here, unlike the Sorting-typed
        // methods below.
        return mediaDownloadHistoryDao.getHistoryListByFilter(
            query,
            type,
            site,
            sort
        )
    }

    override fun getFilteredIDs(
        query: String,
        type: String,
        site: String,
        sortType: HistorySortType,
        sort: Sorting,
        statusFilter: HistoryStatus
    ): List<Long> {
        // The when covers each of the four HistorySortType values with no else branch, so a new
        // sort type needs its own DAO query here and in getPaginatedSource.
        val filteredHistoryIDs = when (sortType) {
            HistorySortType.DATE -> mediaDownloadHistoryDao.getHistoryIDsSortedByID(
                query,
                type,
                site,
                sort.toString()
            )
            HistorySortType.TITLE -> mediaDownloadHistoryDao.getHistoryIDsSortedByTitle(
                query,
                type,
                site,
                sort.toString()
            )
            HistorySortType.AUTHOR -> mediaDownloadHistoryDao.getHistoryIDsSortedByAuthor(
                query,
                type,
                site,
                sort.toString()
            )
            HistorySortType.FILESIZE -> mediaDownloadHistoryDao.getHistoryIDsSortedByFileSize(
                query,
                type,
                site,
                sort.toString()
            )
        }.let {
            // DELETED keeps rows with at least one missing path, and NOT_DELETED keeps rows with
            // at least one existing path. A row with paths [a, b] where only a exists passes both
            // filters; a row with no paths passes neither. Any other status keeps every row.
            when (statusFilter) {
                HistoryStatus.DELETED -> {
                    it.filter { it.downloadPath.any { !FileUtil.exists(it) } }
                }
                HistoryStatus.NOT_DELETED -> {
                    it.filter { it.downloadPath.any { FileUtil.exists(it) } }
                }
                else -> {
                    it
                }
            }
        }
        // Only IDs leave this method, in the order the chosen DAO query produced.
        return filteredHistoryIDs.map { it.id }
    }


    override fun getPaginatedSource(
        query: String,
        type: String,
        site: String,
        sortType: HistorySortType,
        sort: Sorting
    ): PagingSource<Int, MediaDownloadHistory> {
        // Same sort dispatch as getFilteredIDs, but without the file-existence status filter.
        return when (sortType) {
            HistorySortType.DATE -> mediaDownloadHistoryDao.getHistorySortedByIDPaginated(
                query,
                type,
                site,
                sort.toString()
            )

            HistorySortType.TITLE -> mediaDownloadHistoryDao.getHistorySortedByTitlePaginated(
                query,
                type,
                site,
                sort.toString()
            )

            HistorySortType.AUTHOR -> mediaDownloadHistoryDao.getHistorySortedByAuthorPaginated(
                query,
                type,
                site,
                sort.toString()
            )

            HistorySortType.FILESIZE -> mediaDownloadHistoryDao.getHistorySortedByFileSizePaginated(
                query,
                type,
                site,
                sort.toString()
            )
        }
    }

    override fun getDownloadPathsFromIDs(ids: List<Long>): List<List<String>> {
        // Results are appended chunk by chunk, so 1,200 IDs become three DAO calls (500, 500, 200)
        // and the output keeps chunk order, holding one path list per row the DAO returns.
        val result = mutableListOf<List<String>>()
        // Query the paths in chunks of 500 IDs
        ids.chunked(500).forEach { chunk ->
            val chunkResult = mediaDownloadHistoryDao.getDownloadPathsFromIDs(chunk)
            result.addAll(chunkResult.map { it.downloadPath })
        }
        return result
    }

    override suspend fun getItemById(id: Long) = mediaDownloadHistoryDao.getMediaDownloadHistory(
        id
    )

    override suspend fun renameItemByID(id: Long, newTitle: String) {
        mediaDownloadHistoryDao.updateTitleById(id, newTitle)
    }

    override suspend fun insertHistory(item: MediaDownloadHistory) {
        mediaDownloadHistoryDao.insert(item)
    }

    override suspend fun updateHistory(item: MediaDownloadHistory) {
        mediaDownloadHistoryDao.update(item)
    }

    override suspend fun deleteHistory(item: MediaDownloadHistory, deleteFile: Boolean) {
        // The row is deleted first; files are removed only afterwards and only when deleteFile is
        // true, each path of the entry in turn.
        mediaDownloadHistoryDao.delete(item.id)
        if (deleteFile) {
            item.downloadPath.forEach { file ->
                com.zaltavan.videodownloader.util.FileUtil.deleteFile(file)
            }
        }
    }
}
