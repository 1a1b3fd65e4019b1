/*
 * Drives the download-options screen under Robolectric. Each test opens DownloadActivity with a
 * media result queried from the test server, fills the VIDEO or AUDIO page, sets options through
 * their dialogs, and presses Download. The chosen options are checked in DownloadViewModel's
 * preference state. The outcome is checked in the database: a history row with a non-empty file
 * for video, and one queued or finished AUDIO row for audio. A missing author must give a toast
 * and leave the queue empty. Every test starts with open, which builds the intent extras the
 * activity reads.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.tntech.smartrecycleview.SmartRecyclerView
import com.zaltavan.videodownloader.R
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.repository.repositoryimpl.MediaResultRepositoryImp
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadActivity
import com.zaltavan.videodownloader.ui.screen.download.fragments.BaseConfigDownloadFragment
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The options chosen on the download screen become the queued download, which the worker fetches.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest : ScreenTestBase() {

    /**
     * Builds the MEDIA_RESULT extra by running a real query for the served clip through the
     * repository. The type goes in as its ordinal, the form DOWNLOAD_TYPE is read in. setup()
     * takes the activity to resumed, and the test idles once more before handing it back.
     */
    private fun open(type: MediaDownloadType): Activity {
        // first() takes only the first value the repository's flow emits for the clip's URL under
        // the test server's base address.
        val result = io { MediaResultRepositoryImp(app, db.searchHistoryDao).queryMediaResults("$base/clip.mp4").first() }
        val intent = Intent(app, DownloadActivity::class.java).putExtra("MEDIA_RESULT", result).putExtra("DOWNLOAD_TYPE", type.ordinal)
        return Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Finds one type's options page among the activity's fragments by its mediaDownloadType. first
     * throws NoSuchElementException if no such page is attached, and requireView throws if the
     * page has no view yet. The casts serve only to reach supportFragmentManager.
     */
    private fun Activity.page(type: MediaDownloadType): View = (this as ComponentActivity).let { it as androidx.fragment.app.FragmentActivity }
        .supportFragmentManager.fragments.filterIsInstance<BaseConfigDownloadFragment>().first { it.mediaDownloadType == type }.requireView()

    /**
     * ViewModelProvider scoped to the activity returns the instance the screen itself uses, so its
     * state shows what the dialogs saved.
     */
    private fun Activity.viewModel() = ViewModelProvider(this as ComponentActivity)[DownloadViewModel::class.java]

    /** Download leaves the screen with RESULT_OK, and the worker writes the file and its history row. */
    private fun downloadAndWait(activity: Activity): MediaDownloadHistory {
        activity.findViewById<View>(R.id.btnDownload).performClick()
        // The download counts as accepted only once the activity is finishing; the result code is
        // then read from Robolectric's shadow.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The history row appears only after the file is fetched, so the test waits for it;
        // single() then also asserts there is exactly one row.
        waitFor { io { db.mediaDownloadHistoryDao.getAllHistoryList() }.isNotEmpty() }
        val history = io { db.mediaDownloadHistoryDao.getAllHistoryList() }.single()
        // downloadPath is a list; single() demands exactly one path, and a length above zero shows
        // that bytes were written.
        assertTrue(File(history.downloadPath.single()).length() > 0)
        return history
    }

    @Test
    fun videoOptionsBecomeTheQueuedDownload() {
        val activity = open(MediaDownloadType.VIDEO)
        val page = activity.page(MediaDownloadType.VIDEO)
        // Title and author are typed into the VIDEO page's own fields; the title is checked again
        // on the history row below.
        page.findViewById<EditText>(R.id.edtTitle).setText("My clip")
        page.findViewById<EditText>(R.id.edtAuthor).setText("me")
        // Each option opens a dialog: tapping its row toggles the option, and Save commits it to
        // the view model that is read below.
        page.findViewById<View>(R.id.btnSubtitles).performClick()
        dialog().run { findViewById<View>(R.id.llSaveSub).performClick(); findViewById<View>(R.id.btnSave).performClick() }
        page.findViewById<View>(R.id.btnRecodeVideo).performClick()
        dialog().run { findViewById<View>(R.id.llRecodeVideo).performClick(); findViewById<View>(R.id.btnSave).performClick() }

        // Both toggles must have reached videoPreferences before Download is pressed.
        val preferences = activity.viewModel().videoPreferences.value
        assertTrue(preferences.writeSubs && preferences.recodeVideo)
        val history = downloadAndWait(activity)
        // The history row carries the page's type and typed title through the worker.
        assertEquals(MediaDownloadType.VIDEO, history.type)
        assertEquals("My clip", history.title)
    }

    @Test
    fun audioOptionsBecomeTheQueuedDownload() {
        val activity = open(MediaDownloadType.AUDIO)
        val page = activity.page(MediaDownloadType.AUDIO)
        page.findViewById<EditText>(R.id.edtAuthor).setText("me")
        page.findViewById<View>(R.id.btnBitrate).performClick()
        dialog().run {
            // row(1) picks the second bitrate entry; only a non-empty bitrate is asserted, not
            // which value it is.
            findViewById<SmartRecyclerView>(R.id.srvBitrate).recyclerView.row(1).performClick()
            findViewById<View>(R.id.btnSave).performClick()
        }
        // The SponsorBlock dialog reuses the srvBitrate list id; tapping row 0 once selects one
        // category, so exactly one filter results.
        page.findViewById<View>(R.id.btnSponsorBlock).performClick()
        dialog().run {
            findViewById<SmartRecyclerView>(R.id.srvBitrate).recyclerView.row(0).performClick()
            findViewById<View>(R.id.btnSave).performClick()
        }

        val preferences = activity.viewModel().audioPreferences.value
        assertTrue(preferences.bitrate.isNotEmpty())
        assertEquals(1, preferences.sponsorBlockFilters.size)
        activity.findViewById<View>(R.id.btnDownload).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The download may still be waiting or may already be done, so the types from the
        // active/paused list and from history are joined. Expecting exactly one AUDIO entry rules
        // out a second or duplicate queued item.
        val queued = io { db.mediaDownloadDao.getActivePausedDownloadsFlow().first().map { it.type } + db.mediaDownloadHistoryDao.getAllHistoryList().map { it.type } }
        assertEquals(listOf(MediaDownloadType.AUDIO), queued)
    }

    @Test
    fun sponsorBlockCategoryTurnedOffStaysOff() {
        val activity = open(MediaDownloadType.AUDIO)
        val button = activity.page(MediaDownloadType.AUDIO).findViewById<View>(R.id.btnSponsorBlock)
        // Row 0 is tapped on the first pass (on), tapped again on the second (off), and on the
        // third pass the dialog is only saved. The category must stay off after being reopened and
        // saved unchanged.
        for (row in listOf(0, 0, null)) {
            button.performClick()
            dialog().run {
                row?.let { findViewById<SmartRecyclerView>(R.id.srvBitrate).recyclerView.row(it).performClick() }
                findViewById<View>(R.id.btnSave).performClick()
            }
        }
        assertEquals(0, activity.viewModel().audioPreferences.value.sponsorBlockFilters.size)
    }

    @Test
    fun emptyAuthorIsRefused() {
        val activity = open(MediaDownloadType.VIDEO)
        // Download is pressed with the author left empty: a toast must appear and nothing is
        // queued.
        activity.findViewById<View>(R.id.btnDownload).performClick()
        idle()
        assertEquals(activity.getString(R.string.txt_please_enter_the_author_name), ShadowToast.getTextOfLatestToast())
        // getActiveAndQueuedDownloads being empty shows that no download row was inserted.
        assertTrue(io { db.mediaDownloadDao.getActiveAndQueuedDownloads() }.isEmpty())
    }
}
