/*
 * Contract for download history records: callers insert, update, rename and delete entries, and
 * read them as one-shot lists, observable Flows or a Paging source. The paged, ID and list lookups
 * share query, type and site filters.
 */
package com.zaltavan.videodownloader.data.repository

import androidx.paging.PagingSource
import com.zaltavan.videodownloader.data.model.HistorySortType
import com.zaltavan.videodownloader.data.model.HistoryStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.Sorting
import kotlinx.coroutines.flow.Flow

interface HistoryDownloadRepository {
       // Paginated search
       fun getPaginatedSource(query: String, type: String, site: String, sortType: HistorySortType, sort: Sorting): PagingSource<Int, MediaDownloadHistory>

       // Get filtered IDs
       fun getFilteredIDs(query: String, type: String, site: String, sortType: HistorySortType, sort: Sorting, statusFilter: HistoryStatus): List<Long>

       // Other operations
       fun getItemsHistory(): Flow<List<MediaDownloadHistory>>
       suspend fun insertHistory(item: MediaDownloadHistory)
       suspend fun updateHistory(item: MediaDownloadHistory)
       /**
        * Suspending one-shot counterpart of the Flow-returning lookup below.
        */
       suspend fun getHistoriesByDownloadTypeList(type: MediaDownloadType): List<MediaDownloadHistory>
       fun getHistoriesByDownloadType(type: MediaDownloadType): Flow<List<MediaDownloadHistory>>
       /**
        * Takes sorting as a plain String, not the HistorySortType and Sorting pair used by the
        * paged and ID queries.
        */
       fun getHistoryListByFilter(
              query: String,
              type: String,
              site: String,
              sort: String
       ): List<MediaDownloadHistory>

       suspend fun deleteHistory(item: MediaDownloadHistory, deleteFile: Boolean)
       fun getWebsites(): Flow<List<String>>
       /**
        * Nullable result, so callers must handle an id with no matching record.
        */
       suspend fun getItemById(id: Long): MediaDownloadHistory?
       fun getDownloadPathsFromIDs(ids: List<Long>): List<List<String>>

       fun getCount(): Flow<Int>

       suspend fun renameItemByID(id: Long, newTitle: String)

       /**
        * Neither suspend nor Flow, so the whole list is returned synchronously on the caller's
        * thread.
        */
       fun getAllHistoryDownload(): List<MediaDownloadHistory>

}
