/*
 * Tests WebTabRepositoryImpl and the search history DAO on DataTestBase's database. For web tabs,
 * insert returns the stored tab with its id, and inserting a tab that carries an existing id
 * replaces that row. For search history, ids count up from 1, listing is newest first, and a
 * duplicate id throws. Deletes go by id.
 */
package com.zaltavan.videodownloader.data

import android.database.sqlite.SQLiteConstraintException
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.data.repository.repositoryimpl.WebTabRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebTabAndSearchHistoryTest : DataTestBase() {

    @Test
    fun webTabsAreAddedUpdatedAndDeleted() = runBlocking {
        val repo = WebTabRepositoryImpl(db.webTabDao)
        // A tab may be stored with a null title.
        val tab = repo.insert(WebTab(title = null, url = "https://a.example"))
        val other = repo.insert(WebTab(title = "B", url = "https://b.example"))
        assertEquals(2, repo.getWebTabCount())

        // the browser saves the page it moved to under the same tab id
        val moved = repo.insert(tab.copy(title = "A2", url = "https://a.example/2"))
        // Inserting a copy that carries the existing id updates that tab in place; the id stays
        // the same and the count is unchanged.
        assertEquals(tab.id, moved.id)
        assertEquals(listOf("A2", "B"), repo.getWebTabs().first().map { it.title })

        repo.delete(other)
        assertNull(repo.getWebTabById(other.id))
        repo.deleteAll()
        assertEquals(0, repo.getWebTabCount())
    }

    @Test
    fun searchHistoryIsAddedFoundAndCleared() = runBlocking {
        val dao = db.searchHistoryDao
        // maxId is null while the table is empty.
        assertNull(dao.maxId())
        dao.insert(SearchHistory(query = "cats"))
        dao.insertAll(listOf(SearchHistory(query = "dogs"), SearchHistory(query = "https://v.example", isClipboardData = true)))
        // Listing is newest first, so the clipboard entry inserted last comes first.
        assertEquals(listOf("https://v.example", "dogs", "cats"), dao.getSearchHistories().first().map { it.query })
        // "cats" was inserted first, so its id is 1.
        assertEquals(1L, dao.getSearchHistoryByKeyWork("cats")!!.id)
        // Unlike the web-tab insert above, a search-history insert with an existing id fails with
        // a constraint error instead of replacing the row.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insert(SearchHistory(id = 1, query = "again")) } }

        // The delete matches by id alone: an empty query still removes row 3, the clipboard url,
        // so maxId falls to 2.
        dao.delete(SearchHistory(id = 3, query = ""))
        assertEquals(2, dao.maxId())
        dao.deleteAll()
        assertEquals(emptyList<SearchHistory>(), dao.getSearchHistories().first())
    }
}
