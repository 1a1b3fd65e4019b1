/*
 * Tests the library tabs on MainActivity's download page. History rows are seeded straight into
 * the database, each with a copy of the test clip as its file, and must appear in the matching
 * AUDIO or VIDEO list. Tapping a row opens a dialog with a play button and a popup menu. The
 * share, info, rename and delete actions are checked against the started intents, the content
 * provider, the database and the file on disk. One test walks through every action in order on one
 * row. The other checks that a blank rename is refused, and that tapping a row whose file is gone
 * gives a toast instead of a dialog.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tntech.smartrecycleview.SmartRecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.ui.screen.history.HistoryFragment
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackActivity
import com.zaltavan.videodownloader.util.FileUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The downloaded library: the audio and video tabs list their history rows, and each row's menu acts on the row and its file.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest : ScreenTestBase() {

    /**
     * Copies the clip into FileUtil.downloadVideoFilePath under the title, overwriting any old
     * copy, and inserts a row with id 0 pointing at it. The row is read back by title to get its
     * stored id, so seeded titles must be unique.
     */
    private fun seed(type: MediaDownloadType, title: String): MediaDownloadHistory {
        val file = File(FileUtil.downloadVideoFilePath, "$title.mp4").also { File(tmp.root, "clip.mp4").copyTo(it, true) }
        val row = MediaDownloadHistory(
            id = 0, url = "$base/clip.mp4", title = title, author = "me", duration = "00:01", thumb = "", type = type,
            time = System.currentTimeMillis(), downloadPath = listOf(file.path), website = "local",
            format = Format(formatId = "18", formatNote = "48p", container = "mp4", fileSize = file.length()),
        )
        io { db.mediaDownloadHistoryDao.insert(row) }
        return io { db.mediaDownloadHistoryDao.getAllHistoryList() }.single { it.title == title }
    }

    /**
     * Switches to the download tab, where the history lists live.
     */
    private fun openLibrary(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.findViewById<View>(R.id.bn_download).performClick()
        idle()
    }

    /**
     * Walks the fragment tree recursively, so HistoryFragment pages are found even as nested
     * children. It picks the page whose MEDIA_DOWNLOAD_TYPE argument equals the type's ordinal,
     * and first throws if none matches.
     */
    private fun Activity.list(type: MediaDownloadType): RecyclerView {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        return all((this as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<HistoryFragment>()
            .first { it.requireArguments().getInt("MEDIA_DOWNLOAD_TYPE") == type.ordinal }
            .requireView().findViewById<SmartRecyclerView>(R.id.srvHistory).recyclerView
    }

    /**
     * Reads each row's title; a missing adapter counts as zero rows and gives an empty list.
     */
    private fun RecyclerView.titles() = (0 until (adapter?.itemCount ?: 0)).map { row(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    private fun RecyclerView.tap(index: Int) = tap(row(index))

    /**
     * Opens the dialog's menu and taps one action in the latest popup window. Idling after each
     * click lets the popup, and then the action's result, appear.
     */
    private fun Dialog.menu(action: Int) {
        findViewById<View>(R.id.btnMenu).performClick()
        idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(action).performClick()
        idle()
    }

    @Test
    fun tabsListRowsAndTheMenuPlaysRenamesSharesShowsAndDeletes() {
        seed(MediaDownloadType.AUDIO, "song")
        val video = seed(MediaDownloadType.VIDEO, "movie")
        val activity = openLibrary()
        val videos = activity.list(MediaDownloadType.VIDEO)
        // Each tab must list only its own type.
        waitFor { videos.titles() == listOf("movie") && activity.list(MediaDownloadType.AUDIO).titles() == listOf("song") }

        videos.tap(0)
        dialog().findViewById<View>(R.id.btnPlayMedia).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, play.component!!.className)
        // The exact seeded row, id included, must reach PlaybackActivity.
        assertEquals(video, play.getParcelableExtra<MediaDownloadHistory>("MEDIA_DOWNLOAD_HISTORY"))

        videos.tap(0)
        // The same row dialog stays open and is reused for share, info and rename.
        val menu = dialog()
        menu.menu(R.id.btnShare)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps a send intent whose EXTRA_STREAM list must hold exactly one content
        // URI from the app's provider. Querying that URI's SIZE through the resolver must give the
        // file's length.
        val uri = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content://com.zaltavan.videodownloader.provider", "${uri.scheme}://${uri.authority}")
        val size = app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        assertEquals(File(video.downloadPath.single()).length(), size)

        menu.menu(R.id.btnInfo)
        // Info must show the stored path and a size given in KB.
        assertEquals(video.downloadPath.single(), dialog().findViewById<TextView>(R.id.tvLocation).text.toString())
        assertTrue(dialog().findViewById<TextView>(R.id.tvFileSize).text.endsWith("KB"))
        dialog().findViewById<View>(R.id.btnClose).performClick()

        menu.menu(R.id.btnRename)
        dialog().run { findViewById<EditText>(R.id.edtTitle).setText("renamed"); findViewById<View>(R.id.btnSave).performClick() }
        // Rename must update both the visible list and the stored title for that id.
        waitFor { videos.titles() == listOf("renamed") }
        assertEquals("renamed", io { db.mediaDownloadHistoryDao.getAllHistoryList() }.single { it.id == video.id }.title)

        videos.tap(0)
        // Delete needs a second confirm in its own dialog. Afterwards the row and the file must be
        // gone, and only the audio row remains.
        dialog().menu(R.id.btnDelete)
        dialog().findViewById<View>(R.id.btnDelete).performClick()
        waitFor { videos.titles().isEmpty() }
        assertFalse(File(video.downloadPath.single()).exists())
        assertEquals(listOf("song"), io { db.mediaDownloadHistoryDao.getAllHistoryList() }.map { it.title })
    }

    @Test
    fun emptyNameAndMissingFileAreRefused() {
        val video = seed(MediaDownloadType.VIDEO, "movie")
        val activity = openLibrary()
        val videos = activity.list(MediaDownloadType.VIDEO)
        waitFor { videos.titles() == listOf("movie") }
        videos.tap(0)
        dialog().menu(R.id.btnRename)
        val rename = dialog()
        // A title of only spaces counts as empty: a toast appears, the dialog stays open and the
        // stored title is unchanged.
        rename.findViewById<EditText>(R.id.edtTitle).setText("  ")
        rename.findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(activity.getString(R.string.txt_please_enter_a_title_to_continue), ShadowToast.getTextOfLatestToast())
        assertTrue(rename.isShowing)
        assertEquals("movie", io { db.mediaDownloadHistoryDao.getAllHistoryList() }.single().title)

        rename.dismiss()
        // The file is removed, then the title is changed, so the list refresh shows that the row
        // was re-read before it is tapped.
        File(video.downloadPath.single()).delete()
        io { db.mediaDownloadHistoryDao.updateTitleById(video.id, "gone") }
        waitFor { videos.titles() == listOf("gone") }
        // The latest dialog is recorded before the tap; if it is the same afterwards, the tap
        // opened no new dialog.
        val shown = ShadowDialog.getLatestDialog()
        videos.tap(0)
        assertEquals("File not exits!", ShadowToast.getTextOfLatestToast())
        assertEquals(shown, ShadowDialog.getLatestDialog())
    }
}
