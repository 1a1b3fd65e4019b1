/*
 * Passes web tab storage through to the DAO. Single reads and writes run on the IO dispatcher,
 * while the tab list stream and the count come straight from the DAO with no dispatcher switch.
 */
package com.zaltavan.videodownloader.data.repository.repositoryimpl

import com.zaltavan.videodownloader.data.local.dao.WebTabDao
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.WebTabRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class WebTabRepositoryImpl(private val dao: WebTabDao) : WebTabRepository {

    override fun getWebTabs(): Flow<List<WebTab>> = dao.getWebTabs()

    override suspend fun getWebTabCount(): Int = dao.getWebTabCount()

    override suspend fun getWebTabById(id: Long): WebTab? =
        withContext(Dispatchers.IO) { dao.getWebTabById(id) }

    override suspend fun insert(webTab: WebTab): WebTab =
        withContext(Dispatchers.IO) {
            // The nested withContext on the same dispatcher adds no switch. If the read-back finds
            // no row for the returned id, the !! throws NullPointerException.
            val id = dao.insert(webTab)
            // Fetch once to return the inserted row with assigned id
            getWebTabById(id)!!
        }

    override suspend fun delete(webTab: WebTab): Unit =
        withContext(Dispatchers.IO) { dao.delete(webTab) }

    override suspend fun deleteAll(): Unit =
        withContext(Dispatchers.IO) { dao.deleteAll() }
}
