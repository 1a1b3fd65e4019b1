/*
 * Tests the downloading lists end to end. Two slow downloads are queued through DownloadViewModel,
 * and the row buttons in MainActivity's list and in DownloadingActivity are checked against the
 * stored status. They are also checked against the live descendant processes whose command line
 * names each URL. A local HTTP handler streams the clip in chunks with sleeps, so a download is
 * still running when it is paused or cancelled. The steps follow a fixed order: pause the first,
 * see the second become active, cancel the second, resume the first until its history row appears,
 * then check both lists are empty.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tntech.smartrecycleview.SmartRecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.databinding.LayoutItemDownloadingBinding
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadingActivity
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Queued downloads show as rows with their progress; the rows' buttons pause, resume and cancel them.
 */
@RunWith(RobolectricTestRunner::class)
class FollowDownloadsTest : ScreenTestBase() {

    /** Serves the clip in ten parts, 0.5 s apart (5 s for "second"), so a download can be stopped mid-way. */
    @Before
    fun serveSlowly() {
        // Reads clip.mp4 from tmp.root once. Every /slow/ request gets this same body, whatever
        // file name it asks for.
        val bytes = File(tmp.root, "clip.mp4").readBytes()
        server.createContext("/slow/") { ex ->
            val pause = if (ex.requestURI.path.contains("second")) 5000L else 500L
            ex.responseHeaders.add("Content-Type", "video/mp4")
            // The full length is declared up front, so the client expects every byte.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            // runCatching swallows the write error raised when the client hangs up mid-stream, as
            // on pause or cancel.
            runCatching {
                // Chunk size is size/10 + 1, so there are at most ten chunks. For 1000 bytes the
                // chunks are 101 bytes, nine full and a last one of 91. Each chunk is flushed
                // before the sleep so the client sees progress.
                ex.responseBody.use { out -> bytes.asList().chunked(bytes.size / 10 + 1).forEach { out.write(it.toByteArray()); out.flush(); Thread.sleep(pause) } }
            }
        }
    }

    /**
     * Each download gets its own tmp.newFolder(), so the two files cannot collide. The ids are
     * read back from these same objects after queueing, so they must have been assigned by then
     * for row() to find them.
     */
    private fun download(name: String) = MediaDownload(
        id = 0, url = "$base/slow/$name.mp4", title = name, author = "a", thumb = "", duration = "",
        type = MediaDownloadType.VIDEO, format = Format(formatId = ""), allFormats = mutableListOf(), downloadPath = tmp.newFolder().path,
        website = "w", downloadSize = "", playlistTitle = "", audioPreferences = AudioPreferences(), videoPreferences = VideoPreferences(),
        customFileNameTemplate = "%(title)s", saveThumb = false,
    )

    /**
     * Returns null once the row is deleted, which is how the cancel is checked.
     */
    private fun row(id: Long) = io { db.mediaDownloadDao.getDownloadsByIds(listOf(id)) }.singleOrNull()

    private fun Activity.rows(): RecyclerView = findViewById<SmartRecyclerView>(R.id.srvDownloading).recyclerView

    /**
     * Binds the item layout onto an existing row view to reach its progress indicator and buttons.
     */
    private fun RecyclerView.item(index: Int) = LayoutItemDownloadingBinding.bind(row(index))

    /**
     * True while any live descendant of the test JVM has a command line naming /name.mp4. This
     * shows that the fetch itself started or stopped, not only the status column.
     */
    private fun ytDlpRunsFor(name: String) = ProcessHandle.current().descendants()
        .anyMatch { it.isAlive && it.info().commandLine().orElse("").contains("/$name.mp4") }

    @Test
    fun pauseResumeAndCancelActOnTheRows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the download tab, where the in-progress list lives.
        main.findViewById<View>(R.id.bn_download).performClick()
        idle()
        val downloads = listOf(download("first"), download("second"))
        io { ViewModelProvider(main)[DownloadViewModel::class.java].queueDownloads(downloads) }
        val (first, second) = downloads.map { it.id }
        val list = main.rows()
        // Waits until both rows are listed and the first shows progress above zero, so it is
        // mid-download when paused.
        waitFor { list.adapter!!.itemCount == 2 && list.item(0).progressIndicator.progress > 0 }
        assertEquals(MediaDownloadStatus.Active.toString(), row(first)!!.status)

        // After the first is paused, the test expects its row to show the paused label, its status
        // to be Paused, the second to become Active, and the first's process to exit.
        list.item(0).btnPlayOrPause.performClick()
        waitFor { list.item(0).tvPause.visibility == View.VISIBLE }
        assertEquals(MediaDownloadStatus.Paused.toString(), row(first)!!.status)
        waitFor { row(second)!!.status == MediaDownloadStatus.Active.toString() }
        waitFor { !ytDlpRunsFor("first") }

        // View all starts DownloadingActivity; the intent captured by the shadow is built by hand,
        // since Robolectric does not launch it.
        main.findViewById<View>(R.id.tvViewAll).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DownloadingActivity::class.java.name, intent.component!!.className)
        val all = Robolectric.buildActivity(DownloadingActivity::class.java, intent).setup().get().rows()
        waitFor { all.adapter!!.itemCount == 2 && ytDlpRunsFor("second") }
        // Cancelling the second removes its row from the list and from the table and ends its
        // process.
        all.item(1).btnCancel.performClick()
        waitFor { all.adapter!!.itemCount == 1 }
        assertEquals(null, row(second))
        waitFor { !ytDlpRunsFor("second") }

        // Resuming lets the first finish; the wait gets a longer limit, since the whole file has
        // to stream.
        all.item(0).btnPlayOrPause.performClick()
        waitFor(60) { io { db.mediaDownloadHistoryDao.getAllHistoryList() }.isNotEmpty() }
        val history = io { db.mediaDownloadHistoryDao.getAllHistoryList() }.single()
        assertEquals("first", history.title)
        assertTrue(File(history.downloadPath.single()).length() > 0)
        // Finished downloads must leave both lists.
        waitFor { all.adapter!!.itemCount == 0 && list.adapter!!.itemCount == 0 }
    }
}
