/*
 * Checks how the ad managers act on a remote ads config that Gson parses from the JSON below into
 * `AdsConfig`. The config is stored in the shared `AdsManager` state. Before each test, `setUp`
 * resets that shared state and the interstitial manager, builds a fresh activity and preloads an
 * interstitial. It must run in that order, because `loadAds` reads the config. Each test records
 * the `"showed"` and `"dismissed"` callbacks in `events` and compares their order, idling the main
 * looper so posted callbacks run first.
 */
package com.cyrivia.ads

import android.app.Activity
import android.os.Looper
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.interstitial.InterstitialAdsManager
import com.cyrivia.ads.model.AdsConfig
import com.cyrivia.ads.open.AppOpenManager
import com.cyrivia.ads.reward.RewardAdsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsConfigTest {
    /**
     * The values drive the tests: the interstitial interval of 30 is used by the interval test,
     * and the hidden rewarded placement by the placement test. `useOpenAds` replaces the exact
     * text `"isUseOpen": false` and `"preLoaded": false, "interval": 15`, so any change to spacing
     * or order here makes those replacements do nothing.
     */
    private val json = """
        {"splashAds": {"unitId": "splash", "unitId1": "", "isShow": true, "isUseOpen": false},
         "interAds": {"unitId": "inter", "unitId1": "", "isShow": true, "preLoaded": true, "interval": 30,
                      "numberOfClick": 2},
         "openAds": {"unitId": "open", "isShow": true, "preLoaded": false, "interval": 15},
         "rewardedAds": {"unitId": "reward", "unitId1": "", "isShow": false, "positions": []},
         "nativeAds": {"isShow": true, "positions": [{"unitName": "native_home", "unitId": "n1", "isShow": true}]},
         "trackingEvent": {"maxAdClickEventCountForOneSessionPerUser": 3},
         "noAdsScreenList": ["SplashActivity"]}
    """.trimIndent()

    /**
     * Shared by all three callback objects below; both the interstitial listener and the open-ad
     * listener append the same `"dismissed"` entry.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdsListener {
        override fun onAdDismissed() { events += "dismissed" }
        override fun onWaitAds() {}
    }
    private val contentCallback = object : OnIntersContentCallback {
        override fun onAdShowedFullScreenContent() { events += "showed" }
        override fun onAdDismissedFullScreenContent() {}
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    }
    private val openListener = object : AppOpenManager.OpenAdsListener {
        override fun dismissAds() { events += "dismissed" }
    }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AdsManager.adsConfig = Gson().fromJson(json, AdsConfig::class.java)
        // Zero puts the last shown ad far in the past, so the interval never holds back the first
        // interstitial of a test.
        AdsManager.lastTimeShowAds = 0
        InterstitialAdsManager.reset()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialAdsManager.loadAds(activity)
        // Runs whatever `loadAds` posted to the main looper, so an ad is ready before a test shows
        // one.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clears the log, shows an interstitial, drains the looper and returns a copy of the log, so
     * the result is unaffected when `events` is cleared again later.
     */
    private fun showInter(): List<String> {
        events.clear()
        InterstitialAdsManager.showAds(activity, listener, contentCallback)
        shadowOf(Looper.getMainLooper()).idle()
        return events.toList()
    }

    @Test
    fun remoteConfigJsonParsesIntoTheModels() {
        val config = AdsManager.adsConfig!!
        assertEquals(30, config.interAds.interval)
        assertEquals("n1", config.nativeAds.getNativeByUnitName("native_home")?.unitId)
        assertEquals(null, config.nativeAds.getNativeByUnitName("native_other"))
        assertEquals(3, config.trackingEvent.maxAdClickEventCountForOneSessionPerUser)
        assertEquals(listOf("SplashActivity"), config.noAdsScreenList)
    }

    @Test
    fun shownPlacementShowsAndHiddenPlacementOnlyDismisses() {
        assertEquals(listOf("showed", "dismissed"), showInter())

        events.clear()
        RewardAdsManager.showAds(activity, listener, object : RewardAdsManager.OnRewardContentCallback {
            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
            override fun onAdDismissedFullScreenContent() {}
            override fun onAdShowedFullScreenContent() { events += "showed" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The rewarded placement has `"isShow": false`, so only the dismissal callback fires and
        // `"showed"` never does.
        assertEquals(listOf("dismissed"), events)
    }

    @Test
    fun interstitialWaitsForTheIntervalAfterTheLastAd() {
        assertEquals(listOf("showed", "dismissed"), showInter())
        // The second call comes right after the first, within the 30-second interval, so it only
        // dismisses.
        assertEquals(listOf("dismissed"), showInter())

        // 31 seconds ago is more than the 30-second interval, so the third call shows again. This
        // also shows that `lastTimeShowAds` is compared in seconds.
        AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000 - 31
        assertEquals(listOf("showed", "dismissed"), showInter())
    }

    private fun useOpenAds() {
        // Turns on open ads for the splash and makes the open ad preloaded. The second replacement
        // matches only `openAds`, because only that entry is followed by `"interval": 15`.
        AdsManager.adsConfig = Gson().fromJson(
            json.replace("\"isUseOpen\": false", "\"isUseOpen\": true")
                .replace("\"preLoaded\": false, \"interval\": 15", "\"preLoaded\": true, \"interval\": 15"),
            AdsConfig::class.java
        )
    }

    @Test
    fun openAdSplashMovesOnBeforeTheOpenAdManagerExists() {
        useOpenAds()
        AdsManager.appOpenManager = null
        AdsManager.showSplashAds(activity, listener, openListener)
        // The events are checked without idling the looper, so the dismissal must arrive
        // synchronously when no `AppOpenManager` exists.
        assertEquals(listOf("dismissed"), events)
    }

    @Test
    fun preloadedOpenAdStopsReloadingAfterFailedLoads() {
        useOpenAds()
        // With loads made to fail, the test checks that the manager stops scheduling retries. The
        // `finally` block restores the flag so that later tests can load ads again.
        MobileAds.failLoads = true
        try {
            AppOpenManager(activity.application).showAdIfAvailable(activity, openListener)
            val looper = shadowOf(Looper.getMainLooper())
            // Runs at most ten looper tasks one at a time. If failed loads kept scheduling
            // reloads, the looper would still hold work afterwards and the `isIdle` check would
            // fail.
            repeat(10) { if (!looper.isIdle) looper.runOneTask() }
            assertTrue(looper.isIdle)
        } finally {
            MobileAds.failLoads = false
        }
        assertEquals(listOf("dismissed"), events)
    }
}
