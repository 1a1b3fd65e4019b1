/*
 * Runs the app's ad placements end to end on the real main screen. `setUp` starts the providers
 * and clears billing. `startAdsAsTheSplash` then loads the default remote config and runs the
 * splash ad flow on a throwaway host, before setting the app option a test asks for. `@After` puts
 * the option back to 3. One test covers the interstitial interval on the guide button and the
 * welcome-back screen after a return from the background. The other covers the banners until a
 * subscription purchase.
 */
package com.zaltavan.videodownloader.ads

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.open.AppOpenManager
import com.cyrivia.ads.open.WelcomeBackActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.StartApp
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.ui.screen.tap
import com.zaltavan.videodownloader.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsPlacementsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartApp.startProviders()
        BillingHelper.clear()
    }

    @After
    fun restoreOption() {
        Constants.appConfigOption = 3
    }

    /**
     * Advances the main looper's clock by whole seconds, running every task and timer due in that
     * time.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Polls for up to 10 real seconds, moving the looper clock 1 second per round, then asserts
     * the condition so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idleFor(1)
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Starts the ads as the splash does, on the app's default remote config (Firebase can't be
     * fetched here), under the given remote app option.
     */
    private fun startAdsAsTheSplash(option: Int) {
        // Firebase cannot fetch here, so the defaults come from the same XML that the loader below
        // reads. The call waits until they are set.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.ads_config_defaults)
        waitFor { defaults.isComplete }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var done = false
        // The loader loads the ads config and completes the deferred. The next lambda runs the
        // splash ads, and either listener marks the flow done.
        AdsManager.loadDataAndShowAds(host.get(), {
            AdsManager.loadAdsRemoteConfig(R.xml.ads_config_defaults)
            it.complete(Unit)
        }, {
            AdsManager.showSplashAds(host.get(), object : AdsListener {
                override fun onAdDismissed() { done = true }
                override fun onWaitAds() {}
            }, object : AppOpenManager.OpenAdsListener {
                override fun dismissAds() { done = true }
            })
        }, "token")
        // The test also waits for `appOpenManager`, because the welcome-back step needs it after
        // the splash finishes.
        waitFor { done && AdsManager.appOpenManager != null }
        // The option is set only after the splash flow, so that flow runs on the defaults and the
        // screens built afterwards read the requested option.
        Constants.appConfigOption = option
        host.pause().stop().destroy()
    }

    @Test
    fun interstitialKeepsItsIntervalAndWelcomeBackGreetsAReturn() {
        startAdsAsTheSplash(option = 1)
        // Moves the looper clock 16 seconds ahead before the main screen is built.
        idleFor(16)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleFor(2)
        // The home screen's native slot holds its ad.
        assertEquals(1, main.binding.collapseNativeView.childCount)
        shadowOf(main).clearNextStartedActivities()

        // Zero makes the first guide tap eligible for an interstitial; a nonzero time afterwards
        // shows that one was shown.
        AdsManager.lastTimeShowAds = 0
        tap(main.binding.btnGuide)
        idleFor(2)
        assertEquals(HowToDownloadActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val shown = AdsManager.lastTimeShowAds
        assertNotEquals(0L, shown)
        // Within the interval the guide opens without an ad.
        tap(main.binding.btnGuide)
        idleFor(2)
        assertEquals(HowToDownloadActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The second tap is within the interval, so the last show time stays unchanged.
        assertEquals(shown, AdsManager.lastTimeShowAds)

        // Sends the main screen to the background before the process-level events below.
        controller.pause().stop()
        // ProcessLifecycleOwner is one per JVM, bound to the first test's application: the app
        // going to the background is sent to it here.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        idleFor(2)
        // Moves the last ad 16 seconds into the past, counting in seconds, so the return is not
        // held back by a recent ad.
        AdsManager.lastTimeShowAds -= 16
        controller.start().resume()
        idleFor(1)
        // Bringing the screen back after the background events starts `WelcomeBackActivity`.
        assertEquals(WelcomeBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun bannerAndRemoveAdsBannerShowUntilAPurchase() {
        startAdsAsTheSplash(option = 3)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(2)
        // Under option 3 the banner is visible with one ad view, and the remove-all-ads slot holds
        // one child.
        assertEquals(View.VISIBLE, main.binding.layoutBanner.visibility)
        assertEquals(1, main.binding.layoutBanner.childCount)
        assertEquals(1, main.findViewById<android.view.ViewGroup>(R.id.layoutRemoveAllAds).childCount)

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A purchased weekly subscription (purchaseState 0) is handed over as the billing client
        // would deliver it.
        BillingHelper.onPurchasesUpdated(ok, listOf(Purchase(
            """{"orderId":"GPA.1","packageName":"p","productId":"video_downloader_sub_week","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "signature")))
        shadowOf(Looper.getMainLooper()).idle()
        // Takes every queued started activity. The splash must be among them, as the app restarts
        // from the splash after the upgrade.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(SplashActivity::class.java.name in started)

        // A main screen built after the upgrade hides the banner and leaves the remove-ads slot
        // empty.
        val upgraded = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(2)
        assertEquals(View.GONE, upgraded.binding.layoutBanner.visibility)
        assertEquals(0, upgraded.findViewById<android.view.ViewGroup>(R.id.layoutRemoveAllAds).childCount)
    }
}
