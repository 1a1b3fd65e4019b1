/*
 * Drives SettingsActivity's rows and rate dialog, and HowToDownloadActivity's pages, checking the
 * Intent each tap starts. Robolectric's nextStartedActivity removes the Intent it returns, so
 * every started call consumes one start. Each tap therefore gets exactly one started call, in the
 * same order as the taps. Dialogs are read as the latest shown, so each step reads the dialog its
 * own tap opened.
 */
package com.zaltavan.videodownloader.ui.screen.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity
import com.zaltavan.videodownloader.ui.screen.tap
import com.zaltavan.videodownloader.util.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Returns null when nothing more was started, so a second call for a single tap has nothing to
     * read.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Fails at once if the latest dialog is not showing, before any of its views are used.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun settingsRowsOpenLanguageMailShareAndPrivacy() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        assertEquals("English", binding.svLanguage.subtitle)

        tap(binding.svLanguage)
        assertEquals(LanguageActivity::class.java.name, started(activity).component?.className)
        tap(binding.svFeedback)
        started(activity).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertArrayEquals(arrayOf("feedback@mail.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL))
        }
        tap(binding.svShare)
        // Share starts a chooser; the SEND intent inside EXTRA_INTENT carries text ending with
        // this package's store id.
        val shared = started(activity).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${activity.packageName}"))
        tap(binding.svPrivacy)
        // The privacy row opens Constants.linkPrivacy as the intent's data.
        assertEquals(Constants.linkPrivacy, started(activity).dataString)
        tap(binding.svDisclaimer)
        // The disclaimer row opens a dialog, and its Got it button dismisses it.
        tap(dialog().findViewById(R.id.btnGotIt))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun highRatingOpensTheStoreLowRatingAsksForFeedback() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Opens the rate dialog anew on each call, sets the stars and presses Rate; each dialog()
        // call reads the latest dialog.
        fun rate(stars: Float) {
            tap(activity.binding.svRateUs)
            dialog().findViewById<RatingBar>(R.id.ratingBar).rating = stars
            tap(dialog().findViewById(R.id.btnRate))
        }
        rate(5f)
        // Five stars open the store page for this package.
        assertEquals("market://details?id=${activity.packageName}", started(activity).dataString)

        // Two stars open a feedback dialog instead of the store.
        rate(2f)
        val feedback = dialog()
        val send = feedback.findViewById<View>(R.id.btnSend)
        // Nothing chosen yet: sending stays off.
        assertFalse(send.isEnabled)
        val list = feedback.findViewById<RecyclerView>(R.id.rvFeedbackContent)
        // measure(0, 0) passes UNSPECIFIED specs, and the layout call creates rows so a first
        // child exists to tap.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        tap(list.getChildAt(0))
        assertTrue(send.isEnabled)
        tap(send)
        started(activity).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The mail text lists the chosen problem in quotes after "Problems: [".
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Problems: [\""))
        }
    }

    @Test
    fun guidePagesEndWithTheDisclaimerAndReturnOk() {
        val controller = Robolectric.buildActivity(HowToDownloadActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.txt_how_to_download_1), binding.tvTitle.text)
        // Three Next taps from the first page reach the disclaimer page, where the button reads
        // Got it.
        repeat(3) { tap(binding.btnNext) }
        assertEquals(activity.getString(R.string.txt_disclaimer), binding.tvTitle.text)
        assertEquals(activity.getString(R.string.txt_got_it), binding.btnNext.text)
        assertFalse(activity.isFinishing)

        // Next on the last page finishes the guide with RESULT_OK.
        tap(binding.btnNext)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
