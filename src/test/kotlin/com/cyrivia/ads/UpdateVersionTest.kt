/*
 * Tests the update-version flow against a `Version` with minimum 10 and current 20. A version code
 * at the current version shows no dialog and goes straight to the ads callback. A code from the
 * minimum up to below the current one offers an optional update with a "later" button. A code
 * below the minimum forces the update and finishes the activity when the user taps continue. The
 * last test drives the same check through `AdsManager.loadDataAndShowAds` with `force_update` set
 * and expects the store to open.
 */
package com.cyrivia.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cyrivia.ads.base.BaseActivity
import com.cyrivia.ads.extensions.showUpdateVersionDialog
import com.cyrivia.ads.model.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateVersionTest {
    /**
     * A concrete `BaseActivity` with the no-internet dialog turned off, used as the host for
     * `loadDataAndShowAds`.
     */
    class HostActivity : BaseActivity() {
        override fun isUseNoInternetDialog(): Boolean = false
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var adsShown = 0

    /**
     * Returns the decor view of the latest dialog only while it is still showing, and null
     * otherwise. `adsShown` counts how many times the ads continuation ran.
     */
    private fun check(versionCode: Int): View? {
        AdsManager.version = Version(force_update = false, newPkgName = null, minimumVersion = 10, currentVersion = 20)
        showUpdateVersionDialog(activity, versionCode) { adsShown++ }
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    }

    @Test
    fun currentVersionGoesStraightToAds() {
        // 20 equals `currentVersion`, so there is no dialog and the ads run once.
        assertNull(check(20))
        assertEquals(1, adsShown)
    }

    @Test
    fun versionFromMinimumOffersLater() {
        // 15 is at least the minimum of 10 and below the current 20, so the update is optional.
        val dialog = check(15)!!
        val later = dialog.findViewById<View>(R.id.btnDoLater)
        assertEquals(View.VISIBLE, later.visibility)
        later.performClick()
        assertEquals(1, adsShown)
    }

    @Test
    fun optionalUpdateContinueClosesTheDialog() {
        check(15)!!.findViewById<View>(R.id.btnContinue).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, adsShown)
    }

    @Test
    fun versionBelowMinimumIsForced() {
        // 5 is below the minimum of 10: the later button is hidden, continue finishes the
        // activity, and the ads never run.
        val dialog = check(5)!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnDoLater).visibility)
        dialog.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(0, adsShown)
    }

    @Test
    fun forceUpdateOpensTheStoreInsteadOfAds() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The theme is set on the controller's activity before `setup` creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        var showAds = false
        // The loader sets a forced-update version before completing the deferred. The show-ads
        // lambda must then never run.
        AdsManager.loadDataAndShowAds(host, { deferred ->
            AdsManager.version = Version(force_update = true, newPkgName = null, minimumVersion = 1, currentVersion = 2)
            deferred.complete(Unit)
        }, { showAds = true }, "token")

        // The result arrives asynchronously. The loop idles the main looper in small real-time
        // steps until the host finishes or 5 seconds pass.
        val end = System.currentTimeMillis() + 5000
        while (!host.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(host.isFinishing)
        assertFalse(showAds)
        // `newPkgName` is null, so the store page opened is the app's own package.
        assertEquals("market://details?id=${host.packageName}", shadowOf(host).nextStartedActivity.dataString)
    }
}
