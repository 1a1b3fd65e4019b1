/*
 * Declares storage for web tabs: an observable tab list, a suspending insert that returns a
 * WebTab, single and bulk deletes, lookup by id and a count.
 */
package com.zaltavan.videodownloader.data.repository

import com.zaltavan.videodownloader.data.model.web.WebTab
import kotlinx.coroutines.flow.Flow

interface WebTabRepository {
    fun getWebTabs(): Flow<List<WebTab>>
    suspend fun insert(webTab: WebTab): WebTab
    suspend fun delete(webTab: WebTab)
    suspend fun deleteAll()
    suspend fun getWebTabById(id: Long): WebTab?
    suspend fun getWebTabCount(): Int
}
