/*
 * Checks the download-queue DAO against the database that DataTestBase provides. Rows are inserted
 * with status strings, then counted, listed, updated and deleted. Each assertion depends on the
 * statuses that the steps before it set. runBlocking lets the suspend DAO calls run directly in a
 * plain JUnit test.
 */
package com.zaltavan.videodownloader.data

import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadQueueDaoTest : DataTestBase() {

    @Test
    fun activeDownloadsAreCountedAndListedByStatus() = runBlocking {
        val dao = db.mediaDownloadDao
        val active = dao.insert(download(MediaDownloadStatus.Active.toString()))
        val queued = dao.insert(download(MediaDownloadStatus.Queued.toString()))
        val paused = dao.insert(download(MediaDownloadStatus.Paused.toString()))
        // The Scheduled row appears in neither the Active/Queued count nor the active-and-paused
        // list, so it shows that both queries leave Scheduled rows out.
        dao.insert(download(MediaDownloadStatus.Scheduled.toString()))
        // as MyApplication asks before updating yt-dlp
        assertEquals(2, dao.getDownloadsCountByStatus(listOf("Active", "Queued")))
        // The expected list holds the Active, Queued and Paused rows in the order they were
        // inserted.
        assertEquals(listOf(active, queued, paused), dao.getActivePausedDownloadsFlow().first().map { it.id })

        // With the active row paused, the Active/Queued count drops from 2 to 1, and
        // getActiveAndQueuedDownloads keeps just the queued row.
        dao.setStatus(active, MediaDownloadStatus.Paused.toString())
        dao.updateProgress(paused, 42)
        assertEquals(1, dao.getDownloadsCountByStatus(listOf("Active", "Queued")))
        assertEquals(listOf(queued), dao.getActiveAndQueuedDownloads().map { it.id })
        assertEquals(42, dao.getDownloadsByIds(listOf(paused)).single().progress)
        dao.delete(queued)
        assertEquals(0, dao.getDownloadsCountByStatus(listOf("Active", "Queued")))
    }

    @Test
    fun rowsReadBackWithTheirPreferencesAndQueueOrder() = runBlocking {
        val dao = db.mediaDownloadDao
        val first = dao.insert(download("Queued", title = "one"))
        val second = dao.insert(download("Queued", title = "two"))
        // The expected list [first, 100] shows that the queued-id query returns the renumbered id
        // and not the one from insert.
        dao.updateDownloadID(second, 100)
        assertEquals(listOf(first, 100L), dao.getQueuedDownloadsListIDs())

        val row = dao.getDownloadsByIds(listOf(100)).single()
        // The row read back equals a freshly built download with only the id changed, so every
        // stored field round-trips through the table.
        assertEquals(download("Queued", title = "two").copy(id = 100), row)
        row.status = MediaDownloadStatus.Active.toString()
        dao.update(row)
        assertEquals(listOf(row), dao.getActiveDownloadsList())
    }
}
