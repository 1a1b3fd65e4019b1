package com.zaltavan.videodownloader.work

import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.local.database.VideoDownloaderDatabase
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.data.repository.MediaDownloadRepository
import com.zaltavan.videodownloader.data.repository.repositoryimpl.MediaResultRepositoryImp
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.util.FileUtil
import com.zaltavan.videodownloader.util.searchextractors.YTDLPUtil
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadEngineTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: HttpServer
    private lateinit var app: MyApplication
    private lateinit var db: VideoDownloaderDatabase
    private lateinit var repository: MediaDownloadRepository
    private lateinit var base: String
    private lateinit var viewModel: DownloadViewModel
    private val running = ConcurrentHashMap.newKeySet<Long>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        db = VideoDownloaderDatabase.getInstance(app)
        repository = MediaDownloadRepository(db.mediaDownloadDao)
        viewModel = DownloadViewModel(app, repository, SavedStateHandle(), db.mediaDownloadDao)
        EventBus.getDefault().register(this)
        val clip = File(tmp.root, "clip.mp4")
        ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5",
            "-c:v", "libx264", clip.absolutePath
        ).inheritIO().start().waitFor()
        val bytes = clip.readBytes()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/clip.mp4") { ex ->
            ex.responseHeaders.add("Content-Type", "video/mp4")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // Sends 10 MB a little at a time, so the download is still running when it is paused.
        server.createContext("/slow.mp4") { ex ->
            ex.responseHeaders.add("Content-Type", "video/mp4")
            ex.sendResponseHeaders(200, 10L shl 20)
            runCatching { ex.responseBody.use { out -> repeat(1000) { out.write(ByteArray(10 shl 10)); out.flush(); Thread.sleep(50) } } }
        }
        server.createContext("/missing.mp4") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        server.stop(0)
        EventBus.getDefault().unregister(this)
    }

    private fun waitFor(seconds: Int = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out " + WorkManager.getInstance(app).getWorkInfosByTag("download").get(), System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun history(id: Long) = io { db.mediaDownloadHistoryDao.getAllHistoryList().filter { it.downloadId == id } }

    private fun result(url: String) = io {
        MediaResultRepositoryImp(app, db.searchHistoryDao).queryMediaResults(url).first()
    }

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

    @Subscribe
    fun onProgress(event: DownloadWorker.WorkerProgress) {
        running.add(event.downloadItemID)
    }

    private fun row(id: Long) = io { repository.getActivePausedDownloads().first() }.firstOrNull { it.id == id }

    @Test
    fun pastedUrlIsStoredWithItsFormats() = io {
        val result = result("$base/clip.mp4")
        assertEquals("mp4", result.formats.single().formatId)
        assertEquals("mp4", db.mediaResultDao.getResultByURL("$base/clip.mp4")!!.formats.single().container)
        assertEquals("$base/clip.mp4", db.searchHistoryDao.getSearchHistoryByKeyWork("$base/clip.mp4")!!.query)
    }

    @Test
    fun queuedDownloadWritesTheFileAndAHistoryRow() {
        val item = queue(result("$base/clip.mp4"))
        waitFor { history(item.id).isNotEmpty() }
        val history = history(item.id).single()
        val file = File(history.downloadPath.single())
        assertEquals(FileUtil.downloadVideoFilePath, file.parent)
        assertEquals(file.length(), history.fileSize)
        assertTrue(file.length() > 0)
        assertNull(row(item.id))
    }

    @Test
    fun pauseAndCancelStopTheProcess() {
        val result = result("$base/slow.mp4")
        val paused = queue(result)
        waitFor { paused.id in running }
        viewModel.pauseDownload(row(paused.id)!!)
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download").get().all { it.state.isFinished } }
        assertEquals(MediaDownloadStatus.Paused.toString(), row(paused.id)!!.status)
        assertTrue(history(paused.id).isEmpty())

        val cancelled = queue(result)
        waitFor { cancelled.id in running }
        viewModel.cancelDownload(row(cancelled.id)!!)
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download").get().all { it.state.isFinished } }
        assertNull(row(cancelled.id))
        assertFalse(YoutubeDL.getInstance().destroyProcessById(cancelled.id.toString()))
    }

    @Test
    fun failingUrlIsKeptPausedWithAnErrorNotification() {
        val item = queue(result("$base/clip.mp4").apply { url = "$base/missing.mp4" })
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("download").get().all { it.state.isFinished } }
        assertEquals(MediaDownloadStatus.Paused.toString(), row(item.id)!!.status)
        assertTrue(history(item.id).isEmpty())
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(NotificationUtil.DOWNLOAD_ERRORED_CHANNEL_ID, shadowOf(manager).allNotifications.last().channelId)
    }
}
