/*
 * Loads and shows AdMob rewarded interstitial ads according to the rewardedIntersAds section of
 * AdsManager.adsConfig. showAds either shows a preloaded ad at once or sets mWaitLoading,
 * optionally arms a timeout, and loads. The load result is routed to showAdsLoadingDone, which
 * shows the ad or reports dismissal. mWaitLoading is shared between the load path and the timeout,
 * so whichever finishes first clears it and the other then does nothing. After a dismissal or a
 * failed show, the held ad is cleared and, if preloading is configured, a new one is loaded. Show
 * and dismiss events also update AdsManager.isReadyShowOpenAds and lastTimeShowAds.
 */
package com.cyrivia.ads.rewardinterstitial

import android.annotation.SuppressLint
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
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.base.BaseAdsManager
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.extensions.useTimeOutToFinishTask
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.utils.Utils

/**
 * A single shared object, so mRewardedAd and the listener are process-wide, and a later showAds
 * call replaces the listener of an earlier one.
 */
@SuppressLint("StaticFieldLeak")
object RewardInterstitialAdsManager : BaseAdsManager() {

    private var mRewardedAd: RewardedInterstitialAd? = null
    override fun isShowAds(): Boolean {
        val adsConfig = AdsManager.adsConfig
        return (adsConfig?.rewardedIntersAds?.isShow).isTrue()
    }

    /**
     * This is the load used by the show path. On success it keeps the ad, and on failure it clears
     * any held ad; both then go through showAdsLoadingDone, which shows or dismisses only if a
     * show is waiting.
     */
    fun loadAds(context: Context) {
        if (AdsManager.adsConfig?.rewardedIntersAds == null) {
            return
        }
        loadReward(context, AdsManager.adsConfig?.rewardedIntersAds!!.unitId, object :
            OnRewardIntersLoadListener {
            override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                Log.d("RewardInterstitial", "onAdLoaded")
                mRewardedAd = rewardedAd
                showAdsLoadingDone(context)

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("RewardInterstitial", "onAdFailedToLoad")
                destroy()
                showAdsLoadingDone(context)
            }
        })
    }

    /**
     * Resolves the unit id in this order: the position whose unitName matches, then the section's
     * default unitId, then the string resource. Example: with positions [home → X], "home" loads X
     * and "settings" falls back to the section unitId. The result goes only to the caller's
     * listener and is not stored here; pass it to the three-argument showAds.
     */
    fun loadAds(
        context: Context,
        unitName: String,
        onRewardLoadListener: OnRewardIntersLoadListener? = null
    ) {
        if (AdsManager.adsConfig == null) {
            return
        }
        val id = (AdsManager.adsConfig?.rewardedIntersAds?.positions?.firstOrNull {
            it.unitName == unitName
        }?.unitId
            ?: AdsManager.adsConfig?.rewardedIntersAds?.unitId) ?: context.getString(R.string.app_name_reward_interstitial_ads_id)

        loadReward(context, id, object : OnRewardIntersLoadListener {
            override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                onRewardLoadListener?.onAdLoaded(rewardedAd)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onRewardLoadListener?.onAdFailedToLoad(adError)
            }
        })
    }

    private fun loadReward(
        context: Context,
        unitId: String?,
        onRewardLoadListener: OnRewardIntersLoadListener?
    ) {
        // In test mode the resource id is always used and unitId is ignored; otherwise unitId must
        // be non-null or !! throws.
        val adsId = if (AdsManager.isTestAds) {
            context.getString(R.string.app_name_reward_interstitial_ads_id)
        } else {
            unitId!!
        }
        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(context, adsId,
            adRequest, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                    onRewardLoadListener?.onAdLoaded(rewardedAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onRewardLoadListener?.onAdFailedToLoad(adError)
                }
            })
    }

    /**
     * Clearing mWaitLoading before acting means a timeout or load callback arriving later finds it
     * false and does nothing, so the ad is not shown or dismissed twice.
     */
    override fun showAdsLoadingDone(context: Context) {
        if (mWaitLoading && context is Activity) {
            mWaitLoading = false
            if (mRewardedAd != null) {
                showAdsIfNotNull(context)
            } else {
                dismissAndReloadIfNeeded(context)
            }
        }
    }

    /**
     * Tells the listener the flow is over, then reloads in the background when preloading is on.
     * That reload's result is only kept, because showAdsLoadingDone ignores it while mWaitLoading
     * is false.
     */
    fun dismissAndReloadIfNeeded(context: Context) {
        mAdsListener?.onAdDismissed()
        if (AdsManager.adsConfig?.rewardedIntersAds?.preLoaded.isTrue()) {
            if (isDismissAds().not()) {
                loadAds(context)
            }
        }
    }

    private fun showAdsIfNotNull(activity: Activity) {
        // Reports each paid impression, value in micros with its currency, to Adjust through Utils
        // and to the paid-ad event tracker.
        mRewardedAd?.onPaidEventListener = OnPaidEventListener { adValue ->
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            Utils.setTrackAdRevenueByAdjust(valueMicros, currencyCode, mRewardedAd?.adUnitId.toString())
            activity.setTrackPaidAdEvent(adValue, "reward_inter")
        }

        // The show runs 500 ms later on the main thread and reads mRewardedAd again then, so if
        // destroy() ran in between nothing is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            mRewardedAd?.setImmersiveMode(AdsManager.adsConfig?.rewardedIntersAds?.immersiveMode.isTrue())

            mRewardedAd?.show(activity) { rewardItem: RewardItem ->
            }

            mRewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    AdsManager.isReadyShowOpenAds = true
                    Log.d("RewardInterstitial", "onAdDismissedFullScreenContent")
                    destroy()
                    dismissAndReloadIfNeeded(activity)

                    // Pushes the last ad time forward by the configured interval in seconds
                    // converted to milliseconds. Example: intervalWithOpenAds 30 adds 30000.
                    if (AdsManager.adsConfig?.rewardedIntersAds != null && AdsManager.adsConfig?.rewardedIntersAds!!.intervalWithOpenAds > 0) {
                        AdsManager.lastTimeShowAds += (AdsManager.adsConfig?.rewardedIntersAds!!.intervalWithOpenAds) * 1000
                    }

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.d(
                        "RewardInterstitial",
                        "onAdFailedToShowFullScreenContent:   +${adError.message}"
                    )
                    // Called when fullscreen content failed to show.
                    destroy()
                    dismissAndReloadIfNeeded(activity)
                    AdsManager.isReadyShowOpenAds = true
                }

                // Blocks app-open ads while this ad covers the screen; dismissal or a failed show
                // sets the flag back to true.
                override fun onAdShowedFullScreenContent() {
                    AdsManager.isReadyShowOpenAds = false
                    Log.d("RewardInterstitial", "onAdShowedFullScreenContent")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    AdsManager.currentAdClickEventCount++
                    activity.setTrackAdClickEvent("reward_inter")
                }
            })
        }, 500)
    }

    /**
     * Returns at once with onAdDismissed when ads are dismissed or no config is loaded. Otherwise
     * it shows a preloaded ad if one is held, or waits for a fresh load. The timeout is armed only
     * when a lifecycleOwner is given, so without one the wait ends only when the load finishes.
     */
    fun showAds(
        activity: Activity,
        adsListener: com.cyrivia.ads.interstitial.AdsListener,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        if (isDismissAds() || AdsManager.adsConfig == null) {
            adsListener.onAdDismissed()
            return
        } else {
            mAdsListener = adsListener
            if (AdsManager.adsConfig?.rewardedIntersAds?.isShowLoading.isTrue()) {
                adsListener.onWaitAds()
            }
            if (AdsManager.adsConfig?.rewardedIntersAds?.preLoaded.isTrue()) {
                if (mRewardedAd != null) {
                    showAdsIfNotNull(activity)
                    return
                }
            }
            mWaitLoading = true
            AdsManager.adsConfig?.rewardedIntersAds?.let { rewardedIntersAds ->
                lifecycleOwner?.useTimeOutToFinishTask(
                    isUse = rewardedIntersAds.isUseTimeOut,
                    timeOut = rewardedIntersAds.timeOut,
                    onFinish = {
                        if (mWaitLoading) {
                            mWaitLoading = false
                            dismissAndReloadIfNeeded(activity)
                        }
                    }
                )
            }
            loadAds(activity)
        }
    }

    /**
     * Shows an ad loaded by the caller, replacing any held one. Unlike the other overload, it does
     * not return early when adsConfig is null.
     */
    fun showAds(
        activity: Activity, adsListener: AdsListener, rewardedAd: RewardedInterstitialAd,
    ) {
        if (isDismissAds()) {
            adsListener.onAdDismissed()
            return
        }
        mAdsListener = adsListener
        if (AdsManager.adsConfig?.rewardedIntersAds?.isShowLoading.isTrue()) {
            adsListener.onWaitAds()
        }
        mRewardedAd = rewardedAd
        showAdsIfNotNull(activity)
    }

    /**
     * The callback is detached before the reference is dropped, so events from the old ad no
     * longer reach this manager.
     */
    fun destroy() {
        mRewardedAd?.fullScreenContentCallback = null
        mRewardedAd = null
    }

    /**
     * Load result hook used by both loadAds overloads; exactly one method is called per load.
     */
    interface OnRewardIntersLoadListener {
        fun onAdLoaded(rewardedAd: RewardedInterstitialAd)
        fun onAdFailedToLoad(adError: LoadAdError)
    }
}
