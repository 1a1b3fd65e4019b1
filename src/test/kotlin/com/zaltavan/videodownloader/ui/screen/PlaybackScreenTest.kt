/*
 * Tests PlaybackActivity with history rows seeded for copies of the test clip. The player must
 * load the chosen file and start playing, pause and play must toggle playWhenReady, and previous
 * and next must walk the stored video list with the end buttons disabled. The settings popup is
 * checked for locking the controls and for setting speed 1.5 in both the player and
 * PlaybackViewModel's option state. A row whose file is missing must show the player's error as a
 * toast. Most taps are followed by settle(), so the next click falls outside the ignore window.
 */
package com.zaltavan.videodownloader.ui.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackActivity
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A downloaded video plays from its file; the controls move through the stored videos and change the player.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenTest : ScreenTestBase() {

    /** Stores one VIDEO row a file, newest first as the screen lists them. */
    private fun seed(files: List<File>): List<MediaDownloadHistory> = io {
        // Each row's time is its index, so newest first puts the last file first: with three
        // files, rows[0] is "clip 2".
        files.forEachIndexed { i, file ->
            db.mediaDownloadHistoryDao.insert(
                MediaDownloadHistory(0, "$base/clip.mp4", "clip $i", "me", "1", "", MediaDownloadType.VIDEO, i.toLong(), listOf(file.path), "127.0.0.1", Format())
            )
        }
        // The rows are read back to get their generated ids.
        db.mediaDownloadHistoryDao.getHistoriesByDownloadTypeList(MediaDownloadType.VIDEO)
    }

    /**
     * copyTo without overwrite throws if the target exists, so each name can be copied only once
     * per test.
     */
    private fun copies(n: Int) = (0 until n).map { File(tmp.root, "clip$it.mp4").also { f -> File(tmp.root, "clip.mp4").copyTo(f) } }

    /** Lets the clock pass the 600 ms that single-click buttons ignore a click within. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun open(media: MediaDownloadHistory): Activity {
        val intent = Intent(app, PlaybackActivity::class.java).putExtra("MEDIA_DOWNLOAD_HISTORY", media)
        // Settling after setup keeps the first tap of a test out of the ignored window.
        return Robolectric.buildActivity(PlaybackActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * !! throws if the PlayerView has no player attached.
     */
    private val Activity.player: Player get() = findViewById<PlayerView>(R.id.playerView).player!!
    /**
     * Null until a media item with a local configuration is set.
     */
    private val Activity.playing get() = player.currentMediaItem?.localConfiguration?.uri
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { settle() }

    private fun Activity.step(button: Int, to: MediaDownloadHistory) {
        tap(button)
        // Waits until the player's current URI is the target row's first file.
        waitFor { playing == Uri.fromFile(File(to.downloadPath[0])) }
    }

    @Test
    fun playsTheFileAndMovesThroughTheList() {
        val rows = seed(copies(3))
        val activity = open(rows[0])
        assertEquals(Uri.fromFile(File(rows[0].downloadPath[0])), activity.playing)
        assertTrue(activity.player.playWhenReady)
        activity.tap(R.id.btnPause)
        assertFalse(activity.player.playWhenReady)
        activity.tap(R.id.btnPlay)
        assertTrue(activity.player.playWhenReady)

        // Previous at the first row and next at the last are inactive and stay on the same file.
        assertFalse(activity.findViewById<View>(R.id.btnPrevious).isEnabled)
        activity.step(R.id.btnPrevious, rows[0])
        activity.step(R.id.btnNext, rows[1])
        activity.step(R.id.btnNext, rows[2])
        // Next is disabled only after the move to the last row, so that state is waited for.
        waitFor { !activity.findViewById<View>(R.id.btnNext).isEnabled }
        activity.step(R.id.btnNext, rows[2])
        activity.step(R.id.btnPrevious, rows[1])
        // Back in the middle row, both buttons must be enabled again.
        waitFor { activity.findViewById<View>(R.id.btnNext).isEnabled && activity.findViewById<View>(R.id.btnPrevious).isEnabled }
    }

    @Test
    fun settingsLockTheScreenAndChangeTheSpeed() {
        val activity = open(seed(copies(1)).single())
        // A lambda, so each call reads the newest popup; the speed list replaces the menu popup.
        val popup = { shadowOf(app).latestPopupWindow.contentView }
        val controls = activity.findViewById<View>(R.id.main)
        val locked = activity.findViewById<View>(R.id.iLocked)
        activity.tap(R.id.btnSettings)
        // The popup's marquee titles run the clock past the 3 s auto-hide; a tap shows the controls again.
        if (controls.visibility != View.VISIBLE) activity.tap(R.id.playerView)
        assertEquals(View.VISIBLE, controls.visibility)
        // Locking hides the controls container and shows the lock view; a long press on that view
        // unlocks.
        popup().findViewById<View>(R.id.btnLockScreen).performClick()
        settle()
        assertEquals(View.GONE, controls.visibility)
        assertEquals(View.VISIBLE, locked.visibility)
        locked.performLongClick()
        idle()
        assertEquals(View.GONE, locked.visibility)

        activity.tap(R.id.btnSettings)
        // Speed opens a new popup whose content is the speed list. The row is chosen by the enum's
        // ordinal, so the list order must follow PlaybackSpeed.
        popup().findViewById<View>(R.id.btnSpeed).performClick()
        idle()
        (popup() as RecyclerView).row(PlaybackSpeed.SPEED_1_5.ordinal).performClick()
        // The speed reaches the player asynchronously; the view model must also keep SPEED_1_5 as
        // the selected option.
        waitFor { activity.player.playbackParameters.speed == 1.5f }
        assertEquals(PlaybackSpeed.SPEED_1_5, ViewModelProvider(activity as ComponentActivity)[PlaybackViewModel::class.java].optionState.value.speedOption)
    }

    /** A row whose file is gone: the player's error is shown. */
    @Test
    fun missingFileReportsThePlayerError() {
        // gone.mp4 is never created, so the row points at a file that does not exist.
        val activity = open(seed(listOf(File(tmp.root, "gone.mp4"))).single())
        waitFor { activity.player.playerError != null }
        // The toast text must equal the message of the player's error.
        assertEquals(activity.player.playerError!!.message, ShadowToast.getTextOfLatestToast())
    }
}
