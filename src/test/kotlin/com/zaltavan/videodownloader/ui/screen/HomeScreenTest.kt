/*
 * Tests the home search in MainActivity. A query is entered and submitted with IME_ACTION_GO, and
 * the result list is checked. The suggestion list shown on focus is used to rerun a saved query,
 * delete one, and clear them all. An empty query must raise a toast. Tapping a result opens a
 * preview dialog whose player loads a stream from the test server, and whose download button
 * starts DownloadActivity for VIDEO with the result attached.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.tntech.smartrecycleview.SmartRecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : ScreenTestBase() {

    /**
     * by lazy builds the activity on first access, so each test gets one instance, created when it
     * first touches a view.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }
    /**
     * These are getters rather than stored values, so each use looks up the view in the current
     * tree.
     */
    private val search get() = activity.findViewById<EditText>(R.id.edSearchVideo)
    private val results get() = activity.findViewById<SmartRecyclerView>(R.id.srvSearchResult).recyclerView
    private val histories get() = activity.findViewById<RecyclerView>(R.id.rvSearchSuggestion)

    /**
     * Focus is taken first; the query is submitted through onEditorAction with the Go action, the
     * way the keyboard's Go key sends it.
     */
    private fun search(text: String) {
        search.requestFocus()
        search.setText(text)
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
    }

    @Test
    fun searchListsTheResultAndKeepsItsHistory() {
        search("$base/clip.mp4")
        waitFor { results.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnClearResult).visibility)

        search.requestFocus()
        // Focusing the box lists the saved queries; there is exactly one, because a single query
        // was searched.
        waitFor { histories.adapter!!.itemCount == 1 }
        histories.row(0).performClick()
        assertEquals("$base/clip.mp4", search.text.toString())
        // The picked query runs again; its history check must be done before the row is deleted.
        waitFor { results.adapter!!.itemCount == 1 }

        search.requestFocus()
        // A long press asks for confirmation, and btnOk deletes the single entry.
        histories.row(0).performLongClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitFor { histories.adapter!!.itemCount == 0 }

        search("$base/clip.mp4")
        waitFor { results.adapter!!.itemCount == 1 }
        search.requestFocus()
        waitFor { histories.adapter!!.itemCount == 1 }
        // The query is searched again to recreate an entry, and this time clear-all removes it.
        activity.findViewById<View>(R.id.btn_clear_history).performClick()
        waitFor { histories.adapter!!.itemCount == 0 }

        search.clearFocus()
        // Clear result must also empty the search box.
        activity.findViewById<View>(R.id.btnClearResult).performClick()
        waitFor { search.text.isEmpty() }
    }

    @Test
    fun emptyQueryIsRefused() {
        // An empty query is submitted and must be refused with the toast.
        search("")
        idle()
        assertEquals(activity.getString(R.string.txt_please_enter_search_query), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun previewPlaysTheStreamAndGoesOnToDownload() {
        search("$base/clip.mp4")
        waitFor { results.adapter!!.itemCount == 1 }
        results.row(0).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val player = dialog.findViewById<PlayerView>(R.id.videoView)
        // The player gets its media item asynchronously, so the test waits for it; its URI must
        // point at the test server.
        waitFor { player.player?.currentMediaItem != null }
        assertTrue(player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(base))

        // Download must close the dialog and start DownloadActivity, with VIDEO sent as an ordinal
        // and the result's URL unchanged.
        dialog.findViewById<View>(R.id.btnDownloadVideo).performClick()
        assertFalse(dialog.isShowing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, intent.component!!.className)
        assertEquals(MediaDownloadType.VIDEO.ordinal, intent.getIntExtra("DOWNLOAD_TYPE", -1))
        assertEquals("$base/clip.mp4", (intent.getParcelableExtra<MediaResult>("MEDIA_RESULT"))!!.url)
    }
}
