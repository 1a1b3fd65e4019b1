/*
 * Tests MainActivity's shell in one pass. A Paused download inserted before launch must show as 1
 * in the tvCount badge. The download guide, enabled through FirstOpenSharePre, must lead to
 * HowToDownloadActivity, and the settings button must start SettingsActivity. The download tab
 * must move the pager to page 2.
 */
package com.zaltavan.videodownloader.ui.screen

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.settings.SettingsActivity
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ScreenTestBase() {

    @Test
    fun shellShowsBadgeTabsAndToolbar() {
        io {
            // A row with Paused status must still count toward the badge.
            db.mediaDownloadDao.insert(MediaDownload(
                id = 0, url = "$base/clip.mp4", title = "clip", author = "a", thumb = "", duration = "", type = MediaDownloadType.VIDEO,
                format = Format(formatId = "mp4"), allFormats = mutableListOf(), downloadPath = "/d", website = "w", downloadSize = "",
                playlistTitle = "", audioPreferences = AudioPreferences(), videoPreferences = VideoPreferences(),
                customFileNameTemplate = "%(title)s", saveThumb = false, status = MediaDownloadStatus.Paused.toString(),
            ))
        }
        // Set before the activity is built, so the guide dialog can appear on launch.
        FirstOpenSharePre.isShowGuideDownload = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ?.text allows for the badge view not being found yet; the count arrives asynchronously,
        // so the test waits for it.
        waitFor { activity.findViewById<TextView>(R.id.tvCount)?.text == "1" }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGotIt).performClick()
        // Each nextStartedActivity call takes the next started intent from the shadow's queue, so
        // the two checks read the guide's intent and then the settings intent.
        assertEquals(HowToDownloadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btnSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.bn_download).performClick()
        idle()
        // Index 2 of vpMain is the download page.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vpMain).currentItem)
    }
}
