/*
 * Loads and shows Google Mobile Ads rewarded ads from one shared object that holds a default ad
 * plus a map of ads keyed by position unitName. Every load goes through loadReward, which swaps in
 * the resource test id when test ads are on and reports the id it actually requested; loadAds and
 * loadCustomAds each retry once on a second unit id. The first showAds either shows a preloaded
 * default ad at once, or sets mWaitLoading and loads, and then whichever runs first,
 * showAdsLoadingDone or the optional timeout, shows the ad or gives up. Every show goes through
 * showAdsIfNotNull, whose dismiss and fail callbacks clear the used ad and call
 * dismissAndReloadIfNeeded to refill empty slots.
 */
package com.cyrivia.ads.reward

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
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.base.BaseAdsManager
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.extensions.useTimeOutToFinishTask
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.model.RewardedPosition
import com.cyrivia.ads.utils.Utils

object RewardAdsManager : BaseAdsManager() {

    /**
     * Default ad slot, filled by loadAds or the second showAds and cleared by destroy;
     * showAdsLoadingDone shows whatever is here.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * Set only by the first showAds and cleared by destroy; while it is non-null,
     * dismissAndReloadIfNeeded does not call mAdsListener.onAdDismissed.
     */
    private var onRewardContentCallback: OnRewardContentCallback? = null
    /**
     * Ads from loadCustomAds keyed by unitName; a null or absent entry means that position has no
     * ready ad, so dismissAndReloadIfNeeded reloads it.
     */
    private val mRewardedAdMap: MutableMap<String, RewardedAd?> = mutableMapOf()

    /**
     * The adUnitId given to onAdFailedToLoad is the id loadReward really requested, so it is the
     * test id whenever test ads are on.
     */
    interface OnRewardLoadListener {
        fun onAdFailedToLoad(adError: LoadAdError, adUnitId: String)
        fun onAdLoaded(rewardedAd: RewardedAd)

    }

    interface OnRewardContentCallback {
        fun onAdFailedToLoad(adError: LoadAdError)
        fun onAdFailedToShowFullScreenContent(adError: AdError)
        fun onAdDismissedFullScreenContent()
        fun onAdShowedFullScreenContent()
    }

    /**
     * Reads the rewardedAds isShow flag through isTrue, so a missing config or section is passed
     * to isTrue as null.
     */
    override fun isShowAds(): Boolean = AdsManager.adsConfig?.rewardedAds?.isShow.isTrue()


    /**
     * Default unit is unitId1 when it is non-empty, otherwise unitId.
     */
    fun loadAds(
        context: Context,
        adUnitId: String = AdsManager.adsConfig?.rewardedAds?.unitId1.takeUnless { it.isNullOrEmpty() }
            ?: AdsManager.adsConfig?.rewardedAds?.unitId.toString(),
        onRewardLoadListener: OnRewardLoadListener? = null
    ) {
        loadReward(context, adUnitId, object : OnRewardLoadListener {
            override fun onAdFailedToLoad(adError: LoadAdError, adUnitId: String) {
                onRewardLoadListener?.onAdFailedToLoad(adError, adUnitId)
                onRewardContentCallback?.onAdFailedToLoad(adError)
                destroy()
                // Example with unitId1 "A" and unitId "B": A fails, the reported "A" matches, and
                // loadAds runs again with "B" and no listener. When B then fails, "B" does not
                // match, so the else branch runs. When unitId1 equals unitId, takeIf yields null,
                // no String matches it, and there is no retry.
                when (adUnitId) {
                    AdsManager.adsConfig?.rewardedAds?.unitId1.takeIf { it != AdsManager.adsConfig?.rewardedAds?.unitId } -> {
                        loadAds(context, AdsManager.adsConfig?.rewardedAds?.unitId.toString())
                    }

                    else -> {
                        // Acts only if a showAds call is still waiting; mRewardedAd was just
                        // nulled by destroy, so it takes the dismiss-and-reload path.
                        showAdsLoadingDone(context)
                    }
                }
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                // Stored before showAdsLoadingDone so that a waiting showAds picks up this ad.
                mRewardedAd = rewardedAd
                onRewardLoadListener?.onAdLoaded(rewardedAd)
                showAdsLoadingDone(context)
            }
        })
    }

    fun loadCustomAds(
        context: Context,
        unitName: String,
        onRewardLoadListener: OnRewardLoadListener? = null
    ) {
        var positionSelected: RewardedPosition? = null
        // The first position whose unitName matches wins; with no match both units come from the
        // global unitId or the resource id.
        for (item in AdsManager.adsConfig?.rewardedAds?.positions.orEmpty()) {
            if (item.unitName == unitName) {
                positionSelected = item
                break
            }
        }

        // An empty unitId1 falls back to the position's unitId; a missing unitId1 falls back to the global unit
        val adsUnit1 = positionSelected?.unitId1?.ifEmpty { positionSelected?.unitId }
            ?: AdsManager.adsConfig?.rewardedAds?.unitId ?: context.getString(R.string.app_name_reward_ads_id)
        // Example: a position with unitId1 "A" and unitId "B" tries A, then B; with unitId1 empty
        // both units are "B", so B is requested twice.
        val adsUnit2 = positionSelected?.unitId ?: AdsManager.adsConfig?.rewardedAds?.unitId
        ?: context.getString(R.string.app_name_reward_ads_id)

        loadReward(context, adsUnit1, object : OnRewardLoadListener {
            override fun onAdFailedToLoad(adError: LoadAdError, adUnitId: String) {
                // Only a failure reported for adsUnit1 moves on to adsUnit2; with test ads on the
                // reported id differs, so the caller is told of the failure directly.
                when (adUnitId) {
                    adsUnit1 -> {
                        loadReward(context, adsUnit2, object : OnRewardLoadListener {
                            override fun onAdFailedToLoad(adError: LoadAdError, adUnitId: String) {
                                Log.d(
                                    "RewardAdsManager",
                                    "loadCustomAds: onAdFailedToLoad:  $adUnitId"
                                )
                                onRewardLoadListener?.onAdFailedToLoad(adError, adUnitId)
                            }

                            override fun onAdLoaded(rewardedAd: RewardedAd) {
                                onRewardLoadListener?.onAdLoaded(rewardedAd)
                                mRewardedAdMap[unitName] = rewardedAd
                                Log.d(
                                    "RewardAdsManager",
                                    "loadCustomAds: onAdLoaded:  $unitName"
                                )
                            }
                        })
                    }

                    else -> {
                        onRewardLoadListener?.onAdFailedToLoad(adError, adUnitId)
                    }
                }

            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                mRewardedAdMap[unitName] = rewardedAd
                Log.d(
                    "RewardAdsManager",
                    "loadCustomAds: onAdLoaded:  $unitName"
                )
                onRewardLoadListener?.onAdLoaded(rewardedAd)
            }
        })
    }

    private fun loadReward(
        context: Context, rewardId: String, onRewardLoadListener: OnRewardLoadListener
    ) {
        // With test ads on, every caller's id is replaced, so callers comparing the reported id
        // against their own see a mismatch.
        val adUnitId = if (AdsManager.isTestAds) {
            context.getString(R.string.app_name_reward_ads_id)
        } else {
            rewardId
        }

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Passes the possibly substituted id back so that callers can tell which of
                    // their units failed.
                    onRewardLoadListener.onAdFailedToLoad(adError, adUnitId)
                    Log.d("RewardAdsManager", "onAdFailedToLoad: ${adError.message} $adUnitId")
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    onRewardLoadListener.onAdLoaded(rewardedAd)
                    Log.d("RewardAdsManager", "onAdLoaded")
                }
            }
        )
    }

    private fun dismissAndReloadIfNeeded(context: Context) {
        // After a dismissal destroy has already nulled the field, so the listener is told here;
        // the field can still be set only on the fail-to-show path.
        if (onRewardContentCallback == null) {
            mAdsListener?.onAdDismissed()
        }

        // Refills the default slot only when preloading is on and isDismissAds is false.
        if (AdsManager.adsConfig?.rewardedAds?.preLoaded.isTrue() && !isDismissAds()) {
            loadAds(context)
        }

        // Any configured position with a unitName and no ready ad is reloaded, and this happens
        // whether or not preloading is on.
        AdsManager.adsConfig?.rewardedAds?.positions?.forEach { rewardedPosition ->
            rewardedPosition.unitName?.let { unitName ->
                if (mRewardedAdMap[unitName] == null) {
                    loadCustomAds(context, unitName)
                }
            }
        }
    }

    override fun showAdsLoadingDone(context: Context) {
        // Clearing mWaitLoading first makes the load callback and the timeout lambda mutually
        // exclusive: whichever arrives second sees false and does nothing.
        if (mWaitLoading && context is Activity) {
            mWaitLoading = false
            if (mRewardedAd != null) {
                showAdsIfNotNull(context, mRewardedAd, onRewardContentCallback)
            } else {
                dismissAndReloadIfNeeded(context)
            }
        }
    }

    private fun showAdsIfNotNull(
        activity: Activity,
        rewardedAd: RewardedAd? = mRewardedAd,
        onRewardContentCallback: OnRewardContentCallback? = null,
        unitName: String? = null
    ) {
        // The paid-event listener is attached before the delayed show and reports valueMicros with
        // the ad's own unit id to both trackers.
        rewardedAd?.setOnPaidEventListener {
            Utils.setTrackAdRevenueByAdjust(
                valueMicros = it.valueMicros,
                currencyCode = it.currencyCode,
                adUnitId = rewardedAd.adUnitId
            )
            activity.setTrackPaidAdEvent(it, "reward")
        }
        // Immersive mode, show and the content callback all run 300 ms later on the main looper,
        // whatever thread called this.
        Handler(Looper.getMainLooper()).postDelayed({
            rewardedAd?.setImmersiveMode(AdsManager.adsConfig?.rewardedAds?.immersiveMode.isTrue())
            rewardedAd?.show(activity) {

            }
            // Inside these callbacks onRewardContentCallback is this method's parameter, not the
            // object's field.
            rewardedAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        AdsManager.setIsReadyShowOpenAds(true)
                        Log.d(
                            "RewardAdsManager",
                            "onAdDismissedFullScreenContent"
                        )
                        // unitName is non-null only for the unitName overload of showAds, so only
                        // map ads have their entry cleared.
                        unitName?.let {
                            mRewardedAdMap[it] = null
                        }

                        // Clears mRewardedAd even when the shown ad came from the map, and nulls
                        // the field callback, so the later dismissAndReloadIfNeeded always
                        // notifies mAdsListener.
                        destroy()

                        AdsManager.adsConfig?.rewardedAds?.let { config ->
                            if (config.intervalWithOpenAds > 0) {
                                // Example: intervalWithOpenAds 30 adds 30000 to lastTimeShowAds;
                                // zero or negative values add nothing.
                                AdsManager.lastTimeShowAds += (config.intervalWithOpenAds * 1000)
                            }
                        }
                        onRewardContentCallback?.onAdDismissedFullScreenContent()
                        dismissAndReloadIfNeeded(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.d(
                            "RewardAdsManager",
                            "onAdFailedToShowFullScreenContent:   +${adError.message}"
                        )
                        onRewardContentCallback?.onAdFailedToShowFullScreenContent(adError)
                        unitName?.let {
                            mRewardedAdMap[it] = null
                        }
                        // Identity check, so a different default ad loaded in the meantime is
                        // kept.
                        if (mRewardedAd === rewardedAd) {
                            mRewardedAd = null
                        }
                        dismissAndReloadIfNeeded(activity)
                        AdsManager.setIsReadyShowOpenAds(true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Open ads are blocked while the rewarded ad is on screen and re-enabled
                        // on dismiss or on failure to show.
                        AdsManager.setIsReadyShowOpenAds(false)
                        Log.d(
                            "RewardAdsManager",
                            "onAdShowedFullScreenContent"
                        )
                        onRewardContentCallback?.onAdShowedFullScreenContent()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // Shared click counter; the click is also tracked under "reward".
                        AdsManager.currentAdClickEventCount += 1
                        activity.setTrackAdClickEvent("reward")
                    }
                }
        }, 300)
    }

    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        onRewardContentCallback: OnRewardContentCallback? = null,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        // Without a config, or while isDismissAds is true, the caller is released at once and no
        // state is stored.
        if (isDismissAds() || AdsManager.adsConfig == null || AdsManager.adsConfig?.rewardedAds == null) {
            adsListener.onAdDismissed()
            return
        }
        this.onRewardContentCallback = onRewardContentCallback
        this.mAdsListener = adsListener

        if (AdsManager.adsConfig?.rewardedAds?.isShowLoading.isTrue()) {
            mAdsListener?.onWaitAds()
        }

        // A ready default ad is shown right away only when preloading is on; otherwise a fresh
        // load is always made.
        if (AdsManager.adsConfig?.rewardedAds?.preLoaded.isTrue() && mRewardedAd != null) {
            showAdsIfNotNull(activity, mRewardedAd, onRewardContentCallback)
        } else {
            // Must be set before loadAds so that showAdsLoadingDone acts on the result.
            mWaitLoading = true
            val rewardedConfig = AdsManager.adsConfig?.rewardedAds

            // Without a lifecycleOwner there is no timeout, and the caller waits until loading
            // succeeds or both units fail.
            if (rewardedConfig != null && lifecycleOwner != null) {
                lifecycleOwner.useTimeOutToFinishTask(rewardedConfig.isUseTimeOut, rewardedConfig.timeOut) {
                    if (mWaitLoading) {
                        mWaitLoading = false
                        dismissAndReloadIfNeeded(activity)
                    }
                }
            }

            // The outcome arrives through loadAds' callbacks, which call showAdsLoadingDone.
            loadAds(activity)
        }
    }

    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        rewardedAd: RewardedAd,
        onRewardContentCallback: OnRewardContentCallback? = null,
    ) {
        if (isDismissAds()) {
            adsListener.onAdDismissed()
            return
        }
        this.mAdsListener = adsListener
        if (AdsManager.adsConfig?.rewardedAds?.isShowLoading.isTrue()) {
            mAdsListener?.onWaitAds()
        }
        // Stored as the default ad so that the fail-to-show identity check and destroy apply to
        // it.
        mRewardedAd = rewardedAd
        showAdsIfNotNull(activity, rewardedAd, onRewardContentCallback)
    }

    fun showAds(
        activity: Activity,
        adsListener: AdsListener,
        unitName: String,
        onRewardContentCallback: OnRewardContentCallback? = null,
    ) {
        val ad = mRewardedAdMap[unitName]
        // Only an ad already loaded by loadCustomAds can be shown; otherwise the caller is
        // released at once.
        if (isDismissAds() || ad == null) {
            adsListener.onAdDismissed()
            return
        }

        this.mAdsListener = adsListener
        if (AdsManager.adsConfig?.rewardedAds?.isShowLoading.isTrue()) {
            mAdsListener?.onWaitAds()
        }
        // Passing unitName makes dismissal or failure clear this entry, so
        // dismissAndReloadIfNeeded reloads the position.
        showAdsIfNotNull(activity, ad, onRewardContentCallback, unitName)
    }

    private fun destroy() {
        // Detaches the content callback so that an old default ad reports nothing further here.
        mRewardedAd?.fullScreenContentCallback = null
        mRewardedAd = null
        onRewardContentCallback = null
    }
}
