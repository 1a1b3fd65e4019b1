/*
 * Serves media searches through YTDLPUtil and keeps queries and found results in the database. A
 * search records its query, runs yt-dlp, fills in formats the first run left out, then stores the
 * results and writes their new ids back. Playback data is read from MediaPlayCached first, and
 * yt-dlp is asked only on a miss.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.data.repository.MediaResultRepository
import com.zaltavan.videodownloader.data.storage.MediaPlayCached
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class MediaResultRepositoryImp @Inject constructor(
    private val myApplication: MyApplication,
    private val historyDao: SearchHistoryDao,
) : MediaResultRepository {

    private val ytdlpUtil = YTDLPUtil(myApplication)
    /**
     * The DAO comes from the database singleton on each access instead of being injected.
     */
    private val resultDao get() = VideoDownloaderDatabase.getInstance(myApplication).mediaResultDao

    /**
     * The query is kept in the search history once; the results are stored with their formats.
     */
    override suspend fun queryMediaResults(query: String): List<MediaResult> {
        if (historyDao.getSearchHistoryByKeyWork(query) == null) {
            historyDao.insert(SearchHistory(query = query))
        }
        val results = ytdlpUtil.getFromYTDL(query)
        // Search and playlist entries come back flat: their formats are fetched in one more run.
        val flat = results.filter { it.formats.isEmpty() }
        // Formats are matched to flat entries by position, so they are applied only when the
        // counts agree; with 3 flat entries and 2 format lists, or on any exception, every flat
        // entry keeps its empty formats.
        if (flat.isNotEmpty()) runCatching { ytdlpUtil.getFormatsForAll(flat.map { it.url }) }.getOrNull()
            ?.takeIf { it.size == flat.size }?.forEachIndexed { index, formats -> flat[index].formats = formats }
        val ids = resultDao.insertMultiple(results)
        // The returned ids follow the order of results, so each is written back by index.
        results.forEachIndexed { index, result -> result.id = ids[index] }
        return results
    }

    /**
     * The results found before, newest first.
     */
    override suspend fun getRecommendations(): List<MediaResult> =
        resultDao.getMediaResults().first().reversed()

    override suspend fun getStreamingUrlAndChapters(mediaResult: MediaResult): MediaPlay? =
        MediaPlayCached.getMediaPlay(mediaResult.url) ?: runCatching {
            ytdlpUtil.getStreamingUrlAndChapters(mediaResult.url).also {
                MediaPlayCached.addMediaPlay(it, mediaResult.url)
            }
        }.getOrNull()

    override fun searchHistories(): Flow<List<SearchHistory>> = historyDao.getSearchHistories()

    override suspend fun deleteAllSearchHistory() = historyDao.deleteAll()

    override suspend fun deleteSearchHistory(searchHistory: SearchHistory) = historyDao.delete(searchHistory)
}
