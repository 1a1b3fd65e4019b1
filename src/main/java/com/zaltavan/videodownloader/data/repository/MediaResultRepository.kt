/*
 * Declares the media data operations: searching by query, loading recommendations, resolving a
 * result into a MediaPlay that may be null, and observing or deleting stored search history
 * entries.
 */
package com.zaltavan.videodownloader.data.repository

import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.SearchHistory
import kotlinx.coroutines.flow.Flow

interface MediaResultRepository {
    suspend fun queryMediaResults(query: String): List<MediaResult>
    suspend fun getRecommendations(): List<MediaResult>
    suspend fun getStreamingUrlAndChapters(mediaResult: MediaResult): MediaPlay?

    fun searchHistories(): Flow<List<SearchHistory>>
    suspend fun deleteAllSearchHistory()
    suspend fun deleteSearchHistory(searchHistory: SearchHistory)
}
