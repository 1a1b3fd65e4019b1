/*
 * Runs the download path against the served clip. MediaResultRepositoryImp reads the URL into a
 * MediaResult, and YTDLPUtil builds a MediaDownload. DownloadViewModel queues it, and
 * WorkManager's unique "download" work performs it. Tests then check history rows, the
 * active-and-paused list, the saved file and notifications. ScreenTestBase supplies the app, the
 * database, the clip server and the waiting helpers.
 */
package com.zaltavan.videodownloader.work

import android.app.NotificationManager
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository
import com.zaltavan.videodownloader.data.repository.repositoryimpl.MediaResultRepositoryImp
import com.zaltavan.videodownloader.ui.screen.ScreenTestBase
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.util.FileUtil
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadEngineTest : ScreenTestBase() {

    private lateinit var repository: MediaDownloadRepository
    private lateinit var viewModel: DownloadViewModel

    @Before
    fun setUp() {
        // JUnit runs the base class's startApp before this method, so db is already open and empty
        // here.
        repository = MediaDownloadRepository(db.mediaDownloadDao)
        viewModel = DownloadViewModel(app, repository, SavedStateHandle(), db.mediaDownloadDao)
    }

    /**
     * Reads all history rows and keeps those of the given download id.
     */
    private fun history(id: Long) = io { db.mediaDownloadHistoryDao.getAllHistoryList().filter { it.downloadId == id } }

    private fun result(url: String) = io {
        MediaResultRepositoryImp(app, db.searchHistoryDao).queryMediaResults(url).first()
    }

    /**
     * Builds a video download taking the first format for both audio and video, with default
     * preferences, no thumbnail and no sections, then queues it.
     */
    private fun queue(result: MediaResult): MediaDownload = io {
        val item = YTDLPUtil(app).createMediaDownload(
            mediaResult = result, title = result.title, author = "me", mediaDownloadType = MediaDownloadType.VIDEO,
            container = "Default", audioFormat = result.formats.first(), videoFormat = result.formats.first(),
            audioPreferences = AudioPreferences(), videoPreferences = VideoPreferences(), saveThumb = false,
            downloadSections = "",
        )
        viewModel.queueDownloads(listOf(item))
        item
    }

    /**
     * Null once the download has left the active-and-paused list.
     */
    private fun row(id: Long) = io { repository.getActivePausedDownloads().first() }.firstOrNull { it.id == id }

    @Test
    fun pastedUrlIsStoredWithItsFormats() = io {
        // A direct link gives one format, "mp4"; the query also stores the result by URL and adds
        // a search history entry.
        val result = result("$base/clip.mp4")
        assertEquals("mp4", result.formats.single().formatId)
        assertEquals("mp4", db.mediaResultDao.getResultByURL("$base/clip.mp4")!!.formats.single().container)
        assertEquals("$base/clip.mp4", db.searchHistoryDao.getSearchHistoryByKeyWork("$base/clip.mp4")!!.query)
    }

    @Test
    fun queuedDownloadWritesTheFileAndAHistoryRow() {
        val item = queue(result("$base/clip.mp4"))
        // Waits up to the default 30 s for the finished download's history row.
        waitFor { history(item.id).isNotEmpty() }
        val history = history(item.id).single()
        val file = File(history.downloadPath.single())
        assertEquals(FileUtil.downloadVideoFilePath, file.parent)
        assertEquals(file.length(), history.fileSize)
        // A direct link's format has no size: the row's format carries the file's.
        assertEquals(file.length(), history.format.fileSize)
        assertTrue(file.length() > 0)
        assertNull(row(item.id))
    }

    @Test
    fun failingUrlIsKeptPausedWithAnErrorNotification() {
        // The URL is changed after the query, so the worker requests a path the server has no
        // context for, which answers 404.
        val item = queue(result("$base/clip.mp4").apply { url = "$base/missing.mp4" })
        // Waits until every run of the unique "download" work has finished.
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download").get().all { it.state.isFinished } }
        // The failed item stays in the list as Paused and adds no history row.
        assertEquals(MediaDownloadStatus.Paused.toString(), row(item.id)!!.status)
        assertTrue(history(item.id).isEmpty())
        val manager = app.getSystemService(NotificationManager::class.java)
        // The most recent notification is posted on the download-error channel.
        assertEquals(NotificationUtil.DOWNLOAD_ERRORED_CHANNEL_ID, shadowOf(manager).allNotifications.last().channelId)
    }
}
