/*
 * Loads, caches and shows interstitial ads from a singleton that shares its config, the
 * click-event count and the last-show time with AdsManager. Every load goes through loadIntersAds,
 * which first empties both ad slots. A successful load lands in mIntersAd, and also in mIntersAd1
 * when two unit ids load at once; currentInterstitialAd prefers mIntersAd1. The showAds overloads
 * use the configured rule, click counters and seconds since lastTimeShowAds to decide whether to
 * show. showAdsIfConditionOk then either shows a cached ad after a short delay or sets
 * mWaitLoading and starts a load that showAdsLoadingDone finishes. Dismissal, a failed show and an
 * expired wait end in dismissAndReloadIfNeeded, which notifies and clears the one stored listener
 * and reloads when preloading is on.
 */
package com.cyrivia.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.AdsManager.adsConfig
import com.cyrivia.ads.AdsManager.currentAdClickEventCount
import com.cyrivia.ads.AdsManager.finishLoadAdsDeferred
import com.cyrivia.ads.AdsManager.lastTimeShowAds
import com.cyrivia.ads.R
import com.cyrivia.ads.base.BaseAdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.isFalse
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.extensions.useTimeOutToFinishTask
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.model.InterAds
import com.cyrivia.ads.model.Rule
import com.cyrivia.ads.utils.Utils

object InterstitialAdsManager : BaseAdsManager() {

    /**
     * Click counter for the showAds overload that takes an InterAds. It starts at 0, goes back to
     * 0 after a show and can be overwritten through setCurrentNumberOfClick.
     */
    private var mCurCustomNumberOfClickButton = 0
    /**
     * Click counter for the config-driven showAds overload. After a show it is reset to 1, not 0,
     * so the show itself counts as the first click of the next cycle.
     */
    private var mCurrentNumberOfClickButton = 0

    /**
     * Every successful load writes here. A failed load clears only this slot, so an ad held in
     * mIntersAd1 survives when the other unit fails.
     */
    internal var mIntersAd: InterstitialAd? = null // inter for splash
    internal var mIntersAd1: InterstitialAd? = null // Inter id 1 for load 2 id same time


    /**
     * In two-id mode onAdLoaded writes the same ad into both slots, so the ad from whichever load
     * finished last is the one shown.
     */
    private val currentInterstitialAd: InterstitialAd?
        get() = mIntersAd1 ?: mIntersAd


    override fun isShowAds(): Boolean = adsConfig?.interAds?.isShow.isTrue()

    /**
     * Receives the raw load result; loadIntersAds forwards each SDK callback to it unchanged.
     */
    interface OnIntersLoadListener {
        fun onAdFailedToLoad(adError: LoadAdError)

        fun onAdLoaded(interstitialAd: InterstitialAd)
    }

    /**
     * The default id is unitId1, or unitId when unitId1 is empty. The failure handler below then
     * falls back from unitId1 to unitId.
     */
    fun loadAds(
        context: Context,
        intersId: String = adsConfig?.interAds?.unitId1?.ifEmpty { adsConfig?.interAds?.unitId }.toString(),
        isContinueLoaded: Boolean = true,
    ) {
        // Gated on the splash flag and the inter flag. When splash is off, anyone waiting on
        // finishLoadAdsDeferred is released, and no request is made unless inters are on.
        if (adsConfig?.splashAds?.isShow.isFalse()) {
            finishLoadAdsDeferred.complete(Unit)
            if (adsConfig?.interAds?.isShow.isFalse()) return
        }
        Log.d("InterstitialAdsManager", "loadAds:  $adsConfig")
        // The failure branch matches the configured intersId, not the test id that loadIntersAds
        // may substitute for the request.
        loadIntersAds(context, intersId, object : OnIntersLoadListener {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("InterstitialAdsManager", "onAdFailedToLoad: $intersId  ${adError.message}")
                mIntersAd = null
                adsConfig?.apply {
                    // Branches are tried in order, so an id shared by a splash unit and an inter
                    // unit takes the splash branch. Example: with inter unitId1 = A and unitId =
                    // B, a failure on A starts a load of B, and a failure on B ends any waiting
                    // show through showAdsLoadingDone.
                    when (intersId) {
                        splashAds.unitId1 -> {
                            // case show splash
                            loadAds(context, splashAds.unitId)
                        }

                        splashAds.unitId -> {
                            // finish task and show open ads
                            finishLoadAdsDeferred.complete(Unit)
                        }

                        interAds.unitId1 -> {
                            // case config 2 unit same time
                            if (isContinueLoaded) {
                                // isContinueLoaded is false for the unitId1 load started by
                                // loadAdsWithLogic in two-id mode, because unitId is already
                                // loading in parallel there.
                                loadAds(context, interAds.unitId)
                            }
                        }

                        interAds.unitId -> {
                            // check and show dialog loading
                            showAdsLoadingDone(context)
                        }
                    }
                }
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("InterstitialAdsManager", "onAdLoaded:  $intersId")

                // In two-id mode both slots receive the same ad, so the later of the two loads
                // overwrites the earlier one in both.
                if (adsConfig?.interAds?.isLoadTwoIdSameTime.isTrue()) {
                    mIntersAd1 = interstitialAd
                }
                mIntersAd = interstitialAd
                // Shows the ad at once if a showAds call is waiting on this load.
                showAdsLoadingDone(context) // check and show dialog loading

                if (adsConfig?.splashAds?.isUseOpen.isFalse()) {
                    finishLoadAdsDeferred.complete(Unit)
                }
            }
        })
    }

    fun loadCustomAds(
        context: Context,
        unitName: String,
        onIntersLoadListener: OnIntersLoadListener? = null
    ) {
        val unitId =
            adsConfig?.interAds?.positions?.find { it.unitName == unitName }?.unitId ?: (adsConfig?.interAds?.unitId
                ?: context.getString(R.string.app_name_inters_id))

        // The loaded ad goes only to the caller's listener and is never stored. loadIntersAds
        // still empties both cached slots first.
        loadIntersAds(context, unitId, object : OnIntersLoadListener {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onIntersLoadListener?.onAdFailedToLoad(adError)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                onIntersLoadListener?.onAdLoaded(interstitialAd)
            }
        })

    }

    private fun loadIntersAds(
        context: Context,
        intersId: String,
        onIntersLoadListener: OnIntersLoadListener?
    ) {
        // Runs before each request, so any cached ad is dropped and its show callback detached. In
        // two-id mode both back-to-back calls run this before either load returns.
        destroy()

        var id = intersId
        // Test mode swaps in the resource id for the request only; callers still match results
        // against the configured id.
        if (AdsManager.isTestAds) {
            id = context.getString(R.string.app_name_inters_id)
        }

        val requestAds = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            id,
            requestAds,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onIntersLoadListener?.onAdFailedToLoad(adError)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    onIntersLoadListener?.onAdLoaded(interstitialAd)
                }
            }
        )
    }

    override fun showAdsLoadingDone(context: Context) {
        // Check wait loading
        if (mWaitLoading && context is Activity) {
            // Cleared before acting, so a later timeout or a second load result cannot handle the
            // same wait again.
            mWaitLoading = false
            // Check show ads
            if (currentInterstitialAd != null) {
                showAdsIfNotNull(context)
            } else {
                dismissAndReloadIfNeeded(context)
            }
        }
    }

    /**
     * Returns interval when it is given, else the configured interval, else 15 seconds.
     */
    private fun getDistanceTimeShowAds(
        interstitialAd: InterstitialAd,
        interval: Int?
    ): Int {
        if (interval != null) return interval
        return adsConfig?.interAds?.interval ?: 15
    }

    /**
     * Times are in seconds. Example: with lastTimeShowAds = 1000 and interval 15, this returns
     * true from 1016 on; at exactly 1015 the strict comparison still gives false. Both branches of
     * distanceTime yield the same value whether or not an ad is cached.
     */
    private fun isOverTime(interval: Int? = null): Boolean {
        val curTime = System.currentTimeMillis() / 1000
        val distanceTime = currentInterstitialAd?.let {
            getDistanceTimeShowAds(it, interval)
        } ?: (interval ?: adsConfig?.interAds?.interval ?: 15)
        return curTime - lastTimeShowAds > distanceTime
    }

    /**
     * Config-driven entry point where the rule decides whether this call shows an ad. Every
     * rejected call reports onAdDismissed right away, so the caller can continue.
     */
    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        intersContentCallback: OnIntersContentCallback? = null,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        if (isDismissAds()) {
            adsListener.onAdDismissed()
            return
        }
        when (Rule.fromValue(adsConfig?.interAds?.rule)) {
            Rule.CLICK -> {
                // Example with numberOfClick = 2 and isRuleNavBar false: ads show at count 1 and
                // at count 3, which resets the counter to 1, so later shows fall on every second
                // call. With isRuleNavBar true the first call is skipped and the first show comes
                // at count 3.
                mCurrentNumberOfClickButton++
                if (mCurrentNumberOfClickButton == 1
                    && adsConfig?.interAds?.isRuleNavBar.isFalse()
                ) {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else if (mCurrentNumberOfClickButton == adsConfig!!.interAds.numberOfClick + 1) {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                    return
                }
            }

            Rule.BOTH -> {
                // Needs both enough clicks and the elapsed interval. The counter keeps growing
                // while time is short, and >= lets the first call after the interval show. Count 1
                // occurs only on the very first call, since a show resets to 1 and the next call
                // makes it 2.
                mCurrentNumberOfClickButton++
                if (isOverTime() && (mCurrentNumberOfClickButton == 1
                        || mCurrentNumberOfClickButton >= adsConfig!!.interAds.numberOfClick + 1)
                ) {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                }
            }

            else -> {
                // Time-only rule; the click counter is left untouched.
                if (isOverTime()) {
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                }
            }
        }
    }

    /**
     * Same flow, driven by a caller-supplied InterAds with its own counter and interval. A null
     * InterAds is treated as a rejected call.
     */
    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        interAds: InterAds? = adsConfig?.interAds,
        intersContentCallback: OnIntersContentCallback? = null,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        if (isDismissAds() || interAds == null) {
            adsListener.onAdDismissed()
            return
        }

        when (Rule.fromValue(interAds.rule)) {
            Rule.CLICK -> {
                // Example with numberOfClick = 3: counts 1 and 2 dismiss, and count 3 shows and
                // resets to 0, so calls 3, 6 and 9 show.
                mCurCustomNumberOfClickButton++
                if (mCurCustomNumberOfClickButton == interAds.numberOfClick) {
                    mCurCustomNumberOfClickButton = 0
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                    return
                }
            }

            Rule.BOTH -> {
                // Both the InterAds interval and the click count must be met here.
                mCurCustomNumberOfClickButton++
                if (isOverTime(interAds.interval) && mCurCustomNumberOfClickButton >= interAds.numberOfClick) {
                    mCurCustomNumberOfClickButton = 0
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                }
            }

            Rule.ANY -> {
                // Either condition is enough, and whichever one is met, the counter restarts at 0.
                mCurCustomNumberOfClickButton++
                if (isOverTime(interAds.interval) || mCurCustomNumberOfClickButton >= interAds.numberOfClick) {
                    mCurCustomNumberOfClickButton = 0
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                    return
                }
            }

            else -> {
                if (isOverTime(interAds.interval)) {
                    showAdsIfConditionOk(activity, adsListener, intersContentCallback, lifecycleOwner)
                } else {
                    adsListener.onAdDismissed()
                }
            }
        }
    }

    /**
     * Only the InterAds overload's counter is set; the config-driven counter is not touched.
     */
    fun setCurrentNumberOfClick(value: Int) {
        mCurCustomNumberOfClickButton = value
    }

    /**
     * Stores the listener for dismissAndReloadIfNeeded, then either shows the cached ad or waits
     * for a fresh load.
     */
    private fun showAdsIfConditionOk(
        activity: Activity,
        adsListener: AdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        mAdsListener = adsListener
        if (adsConfig?.interAds?.isShowLoading.isTrue()) {
            adsListener.onWaitAds()
        }

        // Cached ads
        if (adsConfig?.interAds?.preLoaded.isTrue() && currentInterstitialAd != null) {
            // With a cached ad, the show runs on the main thread after timeShowLoadingAds, 300 ms
            // by default. The slot is read again only when the delay ends.
            Handler(Looper.getMainLooper()).postDelayed({
                showAdsIfNotNull(activity, onIntersContentCallback)
            }, adsConfig?.interAds?.timeShowLoadingAds ?: 300L)

        } else { // Not cached
            // Marks a pending show. Whichever of showAdsLoadingDone and the timeout below sees the
            // flag first clears it and completes the wait.
            mWaitLoading = true

            // Check use TimeOut dialog
            adsConfig?.interAds?.apply {
                // Without a lifecycleOwner no timeout is armed, and the wait ends only through
                // showAdsLoadingDone.
                if (lifecycleOwner != null) {
                    lifecycleOwner.useTimeOutToFinishTask(
                        this.isUseTimeOut,
                        this.timeOut
                    ) {
                        if (mWaitLoading) {
                            mWaitLoading = false
                            dismissAndReloadIfNeeded(activity)
                        }
                    }
                }
            }
            // The load starts after the flag is set, so a fast completion still finds the wait.
            loadAdsWithLogic(activity)
        }
    }

    private fun showAdsIfNotNull(
        activity: Activity,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        // Reports revenue through Utils and to the paid-event tracker, using the unit id of the ad
        // that is current when the event fires.
        currentInterstitialAd?.onPaidEventListener = OnPaidEventListener {
            Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode, currentInterstitialAd?.adUnitId.toString())
            activity.setTrackPaidAdEvent(it, "inter")
        }

        // Callbacks are attached before show, so events raised by the show are delivered here.
        currentInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("InterstitialAdsManager", "onAdDismissedFullScreenContent")
                onIntersContentCallback?.onAdDismissedFullScreenContent()
                // isOverTime measures from this time, in seconds. It is set only on dismissal, so
                // a failed show does not restart the interval.
                lastTimeShowAds = System.currentTimeMillis() / 1000
                // Cleared before the reload, so the next load starts with empty slots and the old
                // callback detached.
                destroy()
                dismissAndReloadIfNeeded(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("InterstitialAdsManager", "onAdFailedToShowFullScreenContent")
                onIntersContentCallback?.onAdFailedToShowFullScreenContent(adError)
                destroy()
                dismissAndReloadIfNeeded(activity)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("InterstitialAdsManager", "onAdShowedFullScreenContent")
                // Open ads are marked not ready while the interstitial is on screen;
                // dismissAndReloadIfNeeded marks them ready again.
                AdsManager.setIsReadyShowOpenAds(false)
                onIntersContentCallback?.onAdShowedFullScreenContent()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Each click is counted in AdsManager and also tracked under the inter label.
                currentAdClickEventCount++
                activity.setTrackAdClickEvent("inter")
            }
        }

        currentInterstitialAd?.setImmersiveMode(adsConfig?.interAds?.immersiveMode.isTrue())

        currentInterstitialAd?.show(activity)
    }

    /**
     * Puts the given ad in mIntersAd and then runs the config-driven overload, so the usual rule
     * still decides. A non-null mIntersAd1 is still shown in its place.
     */
    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        interstitialAd: InterstitialAd,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        mIntersAd = interstitialAd
        showAds(activity, adsListener, onIntersContentCallback)
    }

    /**
     * Splash entry point that takes an already loaded ad. With splash off, an upgraded user or
     * debug mode, it dismisses at once. When only inters are enabled it then starts the caller's
     * own loader, or a preload if there is no loader.
     */
    fun showSplashAds(
        activity: Activity,
        adsListener: AdsListener,
        interstitialAd: InterstitialAd?,
        onCustomLoadIntersInApp: (() -> Unit)? = null
    ) {
        // The ad is stored before any checks, so it stays cached even on the early-return paths.
        mIntersAd = interstitialAd

        if (adsConfig == null) {
            adsListener.onAdDismissed()
            return
        }

        // An upgraded user with splash on skips both the loader and the preload below and is
        // simply dismissed.
        if (!adsConfig!!.splashAds.isShow || BillingHelper.isUpgraded() || AdsManager.isDebugMode) {
            AdsManager.setIsReadyShowOpenAds(true)
            adsListener.onAdDismissed()

            if (adsConfig?.splashAds?.isShow.isFalse() && adsConfig?.interAds?.isShow.isTrue()) {
                // showed ads using show splash soon
                if (onCustomLoadIntersInApp != null) {
                    onCustomLoadIntersInApp()
                    return
                }
                if (adsConfig?.interAds?.preLoaded.isTrue()) {
                    loadAdsWithLogic(activity)
                    return
                }
            }

            return
        }


        // currentInterstitialAd also checks mIntersAd1, so a cached two-id ad is shown even when
        // the argument is null.
        if (currentInterstitialAd != null) {
            mAdsListener = adsListener
            showAdsIfNotNull(activity)
        } else {
            AdsManager.setIsReadyShowOpenAds(true)
            // This path notifies the listener directly without storing it.
            adsListener.onAdDismissed()

            // CASE Show Inter if splashAds.isShow == false && loading done
            if (onCustomLoadIntersInApp != null) {
                onCustomLoadIntersInApp()
                return
            }
            if (adsConfig!!.interAds.preLoaded) {
                loadAdsWithLogic(activity)
            }
        }
    }

    /**
     * Two-id mode starts both units at once, and the unitId1 call passes isContinueLoaded = false
     * so its failure does not start a second unitId load. Otherwise a single load runs with the
     * unitId1-then-unitId fallback.
     */
    private fun loadAdsWithLogic(context: Context) {
        if (adsConfig?.interAds?.isLoadTwoIdSameTime.isTrue()) {
            loadAds(context, adsConfig?.interAds?.unitId1.toString(), isContinueLoaded = false)
            loadAds(context, adsConfig?.interAds?.unitId.toString())
        } else {
            loadAds(context)
        }
    }

    /**
     * Splash path that uses only the cached slots. Unlike the public overload it has no custom
     * loader hook, and it needs preLoaded for the follow-up load.
     */
    internal fun showSplashAds(
        activity: Activity,
        adsListener: AdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        // Stored first, so the show path or dismissAndReloadIfNeeded below can report to it.
        mAdsListener = adsListener
        if (adsConfig?.splashAds?.isShow.isFalse()
            || BillingHelper.isUpgraded() || AdsManager.isDebugMode
        ) {
            AdsManager.setIsReadyShowOpenAds(true)
            adsListener.onAdDismissed()
            // CASE Show Inter if splashAds.isShow == false && loading done
            adsConfig?.apply {
                if (!splashAds.isShow && interAds.isShow && interAds.preLoaded) {
                    loadAdsWithLogic(activity)
                }
            }
            return
        }

        if (currentInterstitialAd != null) {
            showAdsIfNotNull(activity, onIntersContentCallback)
        } else {
            dismissAndReloadIfNeeded(activity)
        }
    }

    /**
     * Shared end of dismissal, failed show and expired wait. Open ads become ready, the stored
     * listener is told once and dropped, and a new load starts if preloading is on and ads are not
     * dismissed.
     */
    fun dismissAndReloadIfNeeded(context: Context) {
        AdsManager.setIsReadyShowOpenAds(true)
        mAdsListener?.onAdDismissed()
        // Dropping the listener keeps a later call from notifying the same caller twice.
        mAdsListener = null
        if (adsConfig?.interAds?.preLoaded.isTrue() && !isDismissAds()) {
            Log.d("InterstitialAdsManager", "dismissAndReloadIfNeeded")
            loadAdsWithLogic(context)
        }
    }

    override fun clear() {
        super.clear()
        Log.d("InterstitialAdsManager", "clear")
    }

    /**
     * Clears both slots without detaching callbacks.
     */
    fun reset() {
        // The callback stays on the ad, so an ad already on screen still runs destroy and
        // dismissAndReloadIfNeeded when it closes.
        if (currentInterstitialAd != null) {
            mIntersAd = null
            mIntersAd1 = null
        }
    }

    /**
     * Detaches the callback only from the ad returned by currentInterstitialAd (mIntersAd1 when
     * set), then empties both slots. Runs before every load and after each dismissal or failed
     * show.
     */
    fun destroy() {
        currentInterstitialAd?.fullScreenContentCallback = null
        mIntersAd = null
        mIntersAd1 = null
    }
}
