/*
 * Preloads and shows interstitial ads through the Google Mobile Ads InterstitialAdPreloader, keyed
 * by ad unit ids read from AdsManager.adsConfig. loadAds starts a one-ad buffer for a unit. Its
 * callback releases AdsManager.finishLoadAdsDeferred and, on failure, falls back from the splash
 * or second unit to the language or in-app unit. showAds applies the configured rule (click count,
 * time interval or both) using a counter here and state in AdsManager, then showAdsIfConditionOk
 * and showAd poll the buffered ad, attach tracking callbacks and show it. A dismissed ad stamps
 * AdsManager.lastTimeShowAds, which isOverTime reads, and a shown splash or second-unit ad sets
 * isShowAdsBeforeHome so that showAdsBeforeHome skips afterwards.
 */
package com.cyrivia.ads.interstitial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader
import com.google.android.gms.ads.preload.PreloadCallbackV2
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.base.BaseAdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.isFalse
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.model.Rule
import com.cyrivia.ads.utils.SharePref
import com.cyrivia.ads.utils.Utils

object InterstitialAdPreLoaderManager : BaseAdsManager() {
    /**
     * Counts showAds calls under the CLICK and BOTH rules. It is only incremented or reset to 1,
     * so it reads 1 after an increment only on the very first call.
     */
    private var mCurrentNumberOfClickButton = 0

    /**
     * Set once a splash or second-unit ad has shown, after which showAdsBeforeHome dismisses at
     * once.
     */
    internal var isShowAdsBeforeHome: Boolean = false

    override fun isShowAds(): Boolean {
        return AdsManager.adsConfig?.interAds?.isShow.isTrue()
    }

    @SuppressLint("VisibleForTests")
    fun loadAds(context: Context, intersId: String = AdsManager.adsConfig?.interAds?.unitId1?.let {
            // The default unit is unitId1, falling back to unitId when unitId1 is empty.
            it.ifEmpty { AdsManager.adsConfig?.interAds?.unitId }
        }.toString()
    ) {
        // With splash ads off, the wait is released at once and only the in-app unit preloads.
        if(AdsManager.adsConfig?.splashAds?.isShow.isFalse()) {
            AdsManager.finishLoadAdsDeferred.complete(Unit)
            val inAppId = AdsManager.adsConfig?.interAds?.let { it.unitId1.ifEmpty { it.unitId } }
            // Any other unit, such as the splash or language unit, is not preloaded in this case.
            if (intersId != inAppId) return
        }

        // In test mode the unit comes from a string resource, and that id is also the preload key
        // the callback below receives.
        val adUnitId = if (AdsManager.isTestAds) {
            context.getString(R.string.app_name_inters_id)
        } else {
            intersId
        }

        // A buffer size of 1 keeps at most one ready ad per unit.
        val preloadConfiguration = PreloadConfiguration.Builder(adUnitId)
            .setBufferSize(1)
            .build()
        val preloadCallbackV2 = object : PreloadCallbackV2() {
            override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo?) {
                Log.d(
                    "InterstitialAdPreLoaderManager",
                    "onAdPreloaded: $preloadId   $responseInfo"
                )

                // The deferred is completed here only when the splash is not set to use an open
                // ad; otherwise this callback leaves it pending.
                if (AdsManager.adsConfig?.splashAds?.isUseOpen.isFalse()) {
                    AdsManager.finishLoadAdsDeferred.complete(Unit)
                }
            }

            override fun onAdsExhausted(preloadId: String) {
                Log.d("InterstitialAdPreLoaderManager", "onAdsExhausted:  $preloadId")
            }

            override fun onAdFailedToPreload(preloadId: String, adError: AdError) {
                Log.d(
                    "InterstitialAdPreLoaderManager",
                    "onAdFailedToLoad: $intersId  ${adError.message}"
                )

                // Any failure releases the wait, so it does not hang on a unit that cannot fill.
                AdsManager.finishLoadAdsDeferred.complete(Unit)

                // The !! throws if adsConfig is null when the callback fires.
                val splashAdId = AdsManager.adsConfig!!.splashAds.unitId1.let {
                    it.ifEmpty { AdsManager.adsConfig!!.splashAds.unitId }
                }
                // The preload key is the unit id passed to start, so these matches work only
                // outside test mode. A failed splash unit falls back to the in-app unit when a
                // language is already stored, otherwise to the language unit. A failed second unit
                // falls back to the in-app unit, and other failures are not retried.
                if (preloadId == splashAdId) {
                    if (SharePref.isGetLanguage(context)) {
                        loadInterInApp(context)
                    } else {
                        loadLanguageInter(context)
                    }
                } else if (preloadId == AdsManager.adsConfig!!.interAds.unitId2) {
                    loadInterInApp(context)
                }
            }
        }

        // Start the InterstitialAdPreloader
        InterstitialAdPreloader.start(
            adUnitId, preloadConfiguration, preloadCallbackV2
        )
    }

    /**
     * Stops preloading for the splash unit (unitId1, else unitId).
     */
    private fun destroySplashId() {
        AdsManager.adsConfig?.let {
            val splashAdId = it.splashAds.unitId1.ifEmpty {
                it.splashAds.unitId
            }
            destroy(splashAdId)
        }
    }

    /**
     * Stops splash and second-unit preloading before starting the in-app unit, so of these three
     * units only the in-app buffer stays active.
     */
    internal fun loadInterInApp(context: Context) {
        destroySplashId()

        AdsManager.adsConfig?.let {
            destroy(it.interAds.unitId2.toString())

            val adUnitId = it.interAds.unitId1.ifEmpty {
                it.interAds.unitId
            }
            loadAds(context, adUnitId)
        }
    }

    /**
     * Uses unitId2 whenever it is non-null, even if empty; otherwise it uses the in-app unit.
     */
    internal fun loadLanguageInter(context: Context) {
        destroySplashId()
        AdsManager.adsConfig?.let {
            val adsUnitId = it.interAds.unitId2 ?: it.interAds.unitId1.ifEmpty {
                it.interAds.unitId
            }
            loadAds(context, adsUnitId)
        }
    }

    private fun destroy(adUnitId: String) {
        InterstitialAdPreloader.destroy(adUnitId)
    }

    fun destroyAll() {
        InterstitialAdPreloader.destroyAll()
    }

    override fun clear() {
        super.clear()
        Log.d("InterstitialAdPreLoaderManager", "clear")
    }

    /**
     * whether the configured interval (15 seconds by default) has passed since the last ad show
     */
    private fun isOverTime(interval: Int? = null): Boolean {
        val now = System.currentTimeMillis()
        val intervalTime = interval ?: run {
            AdsManager.adsConfig?.interAds?.interval ?: 15
        }
        // lastTimeShowAds is in seconds, so now is divided by 1000. Example: with the last show at
        // 1000 s and now at 1016000 ms, 1016 - 1000 = 16 > 15 gives true. A gap of exactly 15 s
        // gives false.
        return (now / 1000 - AdsManager.lastTimeShowAds) > intervalTime
    }

    /**
     * this function is used for show ad interstitial when navigate to new activity or new fragment
     *
     * @param activity of current screen
     * @param adsListener the listener when onAdDismissed
     * @param intersContentCallback the listener of inters full screen content callback
     */
    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        intersContentCallback: OnIntersContentCallback? = null
    ) {
        // isDismissAds from the base class skips every rule without touching the click counter.
        if (isDismissAds()) {
            adsListener.onAdDismissed()
            return
        }

        when (Rule.fromValue(AdsManager.adsConfig?.interAds?.rule)) {
            Rule.CLICK -> {
                // Under CLICK the time interval is ignored.
                mCurrentNumberOfClickButton++

                // show on first click if the nav bar rule is disabled
                if (mCurrentNumberOfClickButton == 1 && AdsManager.adsConfig?.interAds?.isRuleNavBar.isFalse()) {
                    //show inter at mCurrentNumberOfClickButton = 1
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(
                        activity, adsListener = adsListener, onIntersContentCallback = intersContentCallback
                    )
                    return
                }

                // With numberOfClick = 3 the counter runs 1 (shown only if the nav bar rule is
                // off), then 2 and 3 dismiss. At 4 the ad shows and the counter resets to 1, so
                // later ads come every third call. The counter resets even when no ad is available
                // to show.
                if (mCurrentNumberOfClickButton != AdsManager.adsConfig!!.interAds.numberOfClick + 1) {
                    adsListener.onAdDismissed()
                } else {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(
                        activity, adsListener = adsListener, onIntersContentCallback = intersContentCallback
                    )
                }
            }

            Rule.BOTH -> {
                // The counter grows on every call, even while the interval has not passed.
                mCurrentNumberOfClickButton++
                // show on first time
                if (isOverTime()) {
                    if (mCurrentNumberOfClickButton == 1) {
                        // show inter at mCurrentNumberOfClickButton = 1
                        mCurrentNumberOfClickButton = 1
                        showAdsIfConditionOk(
                            activity, adsListener = adsListener, onIntersContentCallback = intersContentCallback
                        )
                        return
                    }

                    // Uses >= so that calls made during the cooldown still count. With
                    // numberOfClick = 3, three calls within the interval take the counter from 1
                    // to 4, and the next call after the interval (5) shows at once.
                    if (mCurrentNumberOfClickButton >= AdsManager.adsConfig!!.interAds.numberOfClick + 1) {
                        mCurrentNumberOfClickButton = 1
                        showAdsIfConditionOk(
                            activity, adsListener = adsListener, onIntersContentCallback = intersContentCallback
                        )
                        return
                    }
                }
                adsListener.onAdDismissed()
            }

            else -> {
                // Any other rule value uses the time interval alone.
                if (isOverTime()) showAdsIfConditionOk(
                    activity, adsListener = adsListener, onIntersContentCallback = intersContentCallback
                )
                else adsListener.onAdDismissed()
            }
        }
    }

    /**
     * this function is used to show interstitial ad before navigate to home activity
     */
    fun showAdsBeforeHome(
        activity: Activity,
        adsListener: AdsListener,
        intersContentCallback: OnIntersContentCallback? = null
    ) {
        // Once isShowAdsBeforeHome is set, no further before-home ad is shown.
        if (isDismissAds() || isShowAdsBeforeHome) {
            adsListener.onAdDismissed()
            return
        }
        // Prefers a ready second-unit ad and otherwise tries the in-app unit. No interval or click
        // rule applies here.
        val adsId = if (isAdAvailable(AdsManager.adsConfig!!.interAds.unitId2.toString())) {
            AdsManager.adsConfig!!.interAds.unitId2.toString()
        } else {
            AdsManager.adsConfig!!.interAds.unitId1.ifEmpty { AdsManager.adsConfig!!.interAds.unitId }
        }
        showAdsIfConditionOk(
            activity,
            adUnitId = adsId,
            adsListener = adsListener,
            onIntersContentCallback = intersContentCallback
        )
    }

    private fun isAdAvailable(unitId: String): Boolean {
        return InterstitialAdPreloader.isAdAvailable(unitId)
    }

    /**
     * check is adReady and show it
     * @param activity of current screen
     * @param adsListener the listener when onAdDismissed
     * @param onIntersContentCallback the listener of inters full screen content callback
     */
    private fun showAdsIfConditionOk(
        activity: Activity,
        adUnitId: String = AdsManager.adsConfig?.interAds?.unitId1.toString().ifEmpty {
            AdsManager.adsConfig?.interAds?.unitId.toString()
        },
        adsListener: AdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null,
    ) {
        // Availability is checked before the loading delay. showAd polls again after the delay and
        // dismisses if the ad is gone by then.
        if (isAdAvailable(adUnitId)) {
            if (AdsManager.adsConfig?.interAds?.isShowLoading.isTrue()) {
                adsListener.onWaitAds()
                // onWaitAds lets the caller show a loading state. The ad then shows on the main
                // thread after timeShowLoadingAds ms, 300 by default.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        showAd(
                            activity, adUnitId = adUnitId,
                            adsListener,
                            onIntersContentCallback = onIntersContentCallback
                        )
                    },
                    AdsManager.adsConfig?.interAds?.timeShowLoadingAds ?: 300L
                )
            } else {
                showAd(
                    activity, adUnitId = adUnitId,
                    adsListener,
                    onIntersContentCallback = onIntersContentCallback
                )
            }
        } else {
            adsListener.onAdDismissed()
        }
    }

    private fun showAd(
        activity: Activity,
        adUnitId: String,
        adsListener: AdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        // pollAd takes the ad out of the preloader's buffer; null means none is ready.
        val interstitialAd: InterstitialAd? = InterstitialAdPreloader.pollAd(adUnitId)

        // when a different ad unit is shown, load the in-app interstitial again
        val adId = AdsManager.adsConfig!!.interAds.unitId1.ifEmpty {
            AdsManager.adsConfig!!.interAds.unitId
        }

        // Showing any unit other than the in-app one switches preloading to the in-app unit. This
        // happens before the show, even when the poll returned null.
        if (adUnitId != adId) loadInterInApp(activity)

        val splashAdId = AdsManager.adsConfig!!.splashAds.unitId1.ifEmpty {
            AdsManager.adsConfig!!.splashAds.unitId
        }

        if (interstitialAd != null) {
            // Revenue is forwarded with the unit id to the Utils tracker, and to the activity's
            // paid event under the label inter.
            interstitialAd.setOnPaidEventListener {
                Utils.setTrackAdRevenueByAdjust(
                    it.valueMicros, it.currencyCode, adUnitId
                )

                activity.setTrackPaidAdEvent(it, "inter")
            }

            interstitialAd.fullScreenContentCallback =
                object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        Log.d("InterstitialAdPreLoaderManager", "onAdDismissedFullScreenContent")
                        onIntersContentCallback?.onAdDismissedFullScreenContent()
                        // This is the timestamp in seconds that isOverTime measures from. It is
                        // set after the content callback and before the listener.
                        AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                        adsListener.onAdDismissed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.d("InterstitialAdPreLoaderManager", "onAdFailedToShowFullScreenContent")
                        onIntersContentCallback?.onAdFailedToShowFullScreenContent(adError)
                        // A failed show does not update lastTimeShowAds, so the interval is not
                        // restarted.
                        adsListener.onAdDismissed()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("InterstitialAdPreLoaderManager", "onAdShowedFullScreenContent")
                        // Set false whenever an interstitial shows; showSplashAds sets it true
                        // when it skips the splash.
                        AdsManager.isReadyShowOpenAds = false
                        onIntersContentCallback?.onAdShowedFullScreenContent()

                        // A shown splash or second-unit ad marks the before-home slot as used.
                        if (arrayOf(
                                splashAdId,
                                AdsManager.adsConfig!!.interAds.unitId2
                            ).contains(interstitialAd.adUnitId)
                        ) {
                            isShowAdsBeforeHome = true
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // Counts the click in AdsManager before sending the activity click event.
                        AdsManager.currentAdClickEventCount++
                        activity.setTrackAdClickEvent("inter")
                    }
                }

            interstitialAd.show(activity)
        } else {
            adsListener.onAdDismissed()
        }
    }

    internal fun showSplashAds(
        activity: Activity,
        adsListener: AdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        // The splash is skipped when it is disabled, when the user has upgraded through billing,
        // or in debug mode, and the listener is told at once.
        if (AdsManager.adsConfig?.splashAds?.isShow.isFalse() || BillingHelper.isUpgraded() || AdsManager.isDebugMode) {
            AdsManager.isReadyShowOpenAds = true
            adsListener.onAdDismissed()

            // If splash ads are off while preloaded interstitials are on, load the in-app interstitial
            AdsManager.adsConfig?.let {
                // An upgrade or debug mode alone does not start this load; the splash must be off
                // and both interstitial flags must be true.
                if (!it.splashAds.isShow && it.interAds.isShow && it.interAds.preLoaded) {
                    loadInterInApp(activity)
                }
            }
            return
        }

        AdsManager.adsConfig?.let {
            val splashAdId = it.splashAds.unitId1.ifEmpty { it.splashAds.unitId }

            // The splash ad is shown only if it is already buffered; nothing waits for it to load
            // here.
            if (isAdAvailable(splashAdId)) {
                showAd(activity, splashAdId, adsListener, onIntersContentCallback = onIntersContentCallback)
            } else {
                adsListener.onAdDismissed()
            }
        }
    }
}
