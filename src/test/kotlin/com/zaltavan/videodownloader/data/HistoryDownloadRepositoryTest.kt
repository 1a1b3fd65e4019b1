/*
 * Exercises HistoryDownloadRepositoryImp over the history DAO, seeded with three rows that differ
 * in title case, author, type and size. Queries return ids, and titles() maps them back through
 * getItemById, so each assertion checks both which rows match and in what order. Some tests add
 * rows that point at real files in a TemporaryFolder. This lets deletion and the
 * deleted/not-deleted status filter be checked against the disk.
 */
package com.zaltavan.videodownloader.data

import androidx.paging.PagingSource
import com.zaltavan.videodownloader.data.model.HistorySortType
import com.zaltavan.videodownloader.data.model.HistoryStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType.AUDIO
import com.zaltavan.videodownloader.data.model.MediaDownloadType.VIDEO
import com.zaltavan.videodownloader.data.model.Sorting
import com.zaltavan.videodownloader.data.repository.repositoryimpl.HistoryDownloadRepositoryImp
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryDownloadRepositoryTest : DataTestBase() {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var repo: HistoryDownloadRepositoryImp

    /**
     * The rows go in as Beta, alpha, Gamma; the date-sorted expectations below follow this insert
     * order.
     */
    @Before
    fun setUp() = runBlocking {
        repo = HistoryDownloadRepositoryImp(db.mediaDownloadHistoryDao)
        repo.insertHistory(history("Beta", "Zed", VIDEO, fileSize = 30))
        repo.insertHistory(history("alpha", "Yan", AUDIO, fileSize = 10))
        repo.insertHistory(history("Gamma", "Xia", VIDEO, fileSize = 20))
    }

    /**
     * Blocks once per id; the !! makes an id with no row fail the test at once.
     */
    private fun titles(ids: List<Long>) = ids.map { runBlocking { repo.getItemById(it)!!.title } }

    @Test
    fun searchFiltersByTextAndTypeAndSortsBothWays() {
        val all = { type: HistorySortType, sort: Sorting -> titles(repo.getFilteredIDs("", "", "", type, sort, HistoryStatus.ALL)) }
        // DATE DESC gives the reverse of the insert order: Gamma, alpha, Beta.
        assertEquals(listOf("Gamma", "alpha", "Beta"), all(HistorySortType.DATE, Sorting.DESC))
        // TITLE ASC puts "Beta" and "Gamma" before "alpha", so the title sort compares by
        // character code, with uppercase letters first.
        assertEquals(listOf("Beta", "Gamma", "alpha"), all(HistorySortType.TITLE, Sorting.ASC))
        // AUTHOR ASC orders by author: Xia (Gamma), Yan (alpha), Zed (Beta).
        assertEquals(listOf("Gamma", "alpha", "Beta"), all(HistorySortType.AUTHOR, Sorting.ASC))
        // FILESIZE DESC orders by size: 30 (Beta), 20 (Gamma), 10 (alpha).
        assertEquals(listOf("Beta", "Gamma", "alpha"), all(HistorySortType.FILESIZE, Sorting.DESC))
        // title or author, case-insensitive; the type filter matches the stored name
        assertEquals(listOf("Gamma"), titles(repo.getFilteredIDs("xi", "video", "", HistorySortType.DATE, Sorting.ASC, HistoryStatus.ALL)))
        assertEquals(listOf("alpha"), runBlocking { repo.getHistoriesByDownloadTypeList(AUDIO) }.map { it.title })
        assertTrue(repo.getFilteredIDs("nothing", "", "", HistorySortType.DATE, Sorting.ASC, HistoryStatus.ALL).isEmpty())
    }

    @Test
    fun pagedSourceLoadsTheSortedPage() = runBlocking {
        // A Refresh with a null key and a load size of 2 returns the first two rows of TITLE DESC.
        // Lowercase "alpha" sorts last ascending, so it comes first here, followed by Gamma.
        // nextKey 2 points past the two rows returned.
        val page = repo.getPaginatedSource("", "", "", HistorySortType.TITLE, Sorting.DESC)
            .load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("alpha", "Gamma"), page.data.map { it.title })
        assertEquals(2, page.nextKey)
        // getCount sees the three seeded rows.
        assertEquals(3, repo.getCount().first())
    }

    @Test
    fun renameAndDeleteWithItsFiles() = runBlocking {
        val file = tmp.newFile("a.mp3")
        // Delta points at a file that really exists, so that deleteFile can be checked on disk.
        repo.insertHistory(history("Delta", "W", AUDIO, paths = listOf(file.path)))
        val item = repo.getAllHistoryDownload().first { it.title == "Delta" }
        repo.renameItemByID(item.id, "Renamed")
        assertEquals("Renamed", repo.getItemById(item.id)!!.title)
        // Paths come back as one list per requested id.
        assertEquals(listOf(listOf(file.path)), repo.getDownloadPathsFromIDs(listOf(item.id)))

        repo.deleteHistory(item, deleteFile = true)
        assertNull(repo.getItemById(item.id))
        assertFalse(file.exists())
        // Only Delta was removed, so the three seeded rows remain.
        assertEquals(3, repo.getItemsHistory().first().size)
    }

    @Test
    fun statusFilterFollowsTheFilesOnDisk() = runBlocking {
        val kept = tmp.newFile("kept.mp4")
        repo.insertHistory(history("Kept", "K", VIDEO, paths = listOf(kept.path)))
        // Gone's path lies in the temp folder, but no file is created there.
        repo.insertHistory(history("Gone", "G", VIDEO, paths = listOf(File(tmp.root, "gone.mp4").path)))
        val filter = { status: HistoryStatus -> titles(repo.getFilteredIDs("", "", "", HistorySortType.DATE, Sorting.ASC, status)) }
        // Kept is NOT_DELETED because its file exists, and Gone is DELETED because its file is
        // missing. The three seeded rows appear in neither result.
        assertEquals(listOf("Kept"), filter(HistoryStatus.NOT_DELETED))
        assertEquals(listOf("Gone"), filter(HistoryStatus.DELETED))
    }

    @Test
    fun deleteDuplicatesKeepsTheFirstRowPerUrlAndType() = runBlocking {
        val dao = db.mediaDownloadHistoryDao
        // These rows go in through the DAO directly. "Again" matches the seeded Beta row in url
        // and type VIDEO, so deleteDuplicates removes it. "AsAudio" differs in type and stays.
        dao.insert(history("Again", "Z", VIDEO, url = "Beta"))
        dao.insert(history("AsAudio", "Z", AUDIO, url = "Beta"))
        dao.deleteDuplicates()
        // The survivors keep the first row per url and type, listed in insert order.
        assertEquals(listOf("Beta", "alpha", "Gamma", "AsAudio"), dao.getAllHistoryList().map { it.title })
    }
}
