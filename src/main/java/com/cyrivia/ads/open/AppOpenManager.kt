/*
 * Keeps at most one loaded app open ad in memory and shows it over a given activity.
 * showAdIfAvailable either shows the cached ad or sets mWaitLoading and calls fetchAd with the
 * activity. The load callback then goes through showAdsIfLoading, which shows the ad or tells the
 * waiting OpenAdsListener to dismiss. Config, purchase state and the session click count in
 * AdsManager can block both loading and showing. Registering for activity lifecycle callbacks at
 * construction makes every resumed activity call AdsManager.showWelcomeBackScreen.
 */
package com.cyrivia.ads.open

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.isFalse
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.utils.Utils

class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val LOG_TAG = "AppOpenManager"
    }

    /**
     * The single cached ad; non-null means a show can start at once, and it is cleared on a failed
     * load, on dismissal and on a failed show.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set when a show is requested before an ad is loaded; the load callbacks read it to decide
     * whether to show the ad or dismiss.
     */
    private var mWaitLoading: Boolean = false
    /**
     * Replaced on each showAdIfAvailable call, so only the latest caller hears dismissAds.
     */
    private var mOpenAdsListener: OpenAdsListener? = null
    /**
     * Replaced on each fetchAd call, including calls with no listener, which set it to null.
     */
    private var mOnOpenAdsLoadListener: OnOpenAdsLoadListener? = null

    init {
        // Registering here means the app-wide resume hook below runs as soon as this object
        // exists.
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Starts one load unless ads are blocked or an ad is already cached; in both of those cases
     * the listener is answered synchronously and no request is made.
     */
    fun fetchAd(
        activity: Activity? = null,
        listener: OnOpenAdsLoadListener? = null,
        adUnitId: String = AdsManager.adsConfig?.openAds?.unitId.toString(),
    ) {
        mOnOpenAdsLoadListener = listener

        if (isDismissAds()) {
            mOnOpenAdsLoadListener?.onAdDismissed()
            return
        }

        if (isAdAvailable()) {
            appOpenAd?.let {
                mOnOpenAdsLoadListener?.onAdLoaded(it)
            }
            return
        }

        // Both callbacks end by calling showAdsIfLoading with the activity captured here, so a
        // show left pending by showAdIfAvailable completes once the load ends.
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                Log.d(LOG_TAG, "onAdLoaded:")
                appOpenAd = ad
                if (AdsManager.adsConfig?.splashAds?.isUseOpen.isTrue()) {
                    // The deferred is completed on a success, or on a failure only once no splash
                    // fallback remains, so code waiting on splash loading can go on.
                    AdsManager.finishLoadAdsDeferred.complete(Unit)
                }
                mOnOpenAdsLoadListener?.onAdLoaded(ad)
                showAdsIfLoading(activity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(LOG_TAG, "onAdFailedToLoad:  " + loadAdError.message)
                appOpenAd = null

                if (AdsManager.adsConfig?.splashAds?.isUseOpen.isTrue()) {
                    // Falls back from the first splash unit to the main splash unit
                    if (adUnitId == AdsManager.adsConfig?.splashAds?.unitId1) {
                        // Example: a failed load of unitId1 starts one load of unitId with the
                        // same listener but no activity; if that load also fails, adUnitId no
                        // longer equals unitId1, so the deferred is completed instead.
                        fetchAd(listener = listener, adUnitId = AdsManager.adsConfig?.splashAds?.unitId.toString())
                    } else {
                        AdsManager.finishLoadAdsDeferred.complete(Unit)
                    }
                }

                // The listener still hears this failure even when the fallback load above has been
                // started.
                mOnOpenAdsLoadListener?.onAdFailedToLoad(loadAdError)

                // With preloading on, a failed splash load starts a load of the default open unit,
                // unless a pending show starts it in showAdsIfLoading below. A failed default load
                // is not retried at once; the next show request loads again.
                if (AdsManager.adsConfig?.openAds?.preLoaded.isTrue() && !mWaitLoading &&
                    adUnitId != AdsManager.adsConfig?.openAds?.unitId.toString()
                ) {
                    fetchAd()
                }

                showAdsIfLoading(activity)
            }
        }
        val request: AdRequest = getAdRequest()
        AppOpenAd.load(
            myApplication,
            if (AdsManager.isTestAds) myApplication.getString(R.string.app_name_ads_open_id) else adUnitId,
            request,
            loadCallback
        )
    }

    /**
     * Acts only when a show is pending. The flag is cleared first so later loads do not show
     * again. With an ad but a null activity, nothing is shown and the flag stays set.
     */
    private fun showAdsIfLoading(activity: Activity?) {
        if (mWaitLoading) {
            if (appOpenAd != null && activity == null) return
            mWaitLoading = false
            if (appOpenAd != null) {
                activity?.let {
                    showAdIfAvailable(it)
                }
            } else {
                mOpenAdsListener?.dismissAds()
                if (AdsManager.adsConfig?.openAds?.preLoaded.isTrue()) {
                    fetchAd()
                }
            }
        }
    }

    private fun isDismissAds(): Boolean {
        // The click-count check dereferences adsConfig with !!, and short-circuit order reaches it
        // only after the null check passes. Example: with a cap of 3, the third counted click
        // makes this true, and later fetch and show calls are refused.
        return AdsManager.adsConfig == null || AdsManager.adsConfig?.openAds?.isShow.isFalse() ||
                BillingHelper.isUpgraded() ||
                AdsManager.currentAdClickEventCount >= AdsManager.adsConfig!!.trackingEvent.maxAdClickEventCountForOneSessionPerUser
    }

    fun showAdIfAvailable(
        activity: Activity,
        onOpenAdsListener: OpenAdsListener? = null
    ) {
        mOpenAdsListener = onOpenAdsListener

        // A show is also refused when splash ads use the open unit but splash showing is off;
        // either way the caller is told to dismiss and the ready flag is set to true.
        if (isDismissAds() ||
            (
                    AdsManager.adsConfig?.splashAds?.isUseOpen.isTrue() &&
                            AdsManager.adsConfig?.splashAds?.isShow.isFalse()
                    )
        ) {
            mOpenAdsListener?.dismissAds()
            AdsManager.setIsReadyShowOpenAds(true)
            return
        }

        if (!isAdAvailable()) {
            // fetchAd is called here with no listener, so it resets mOnOpenAdsLoadListener to
            // null; the result reaches this caller through showAdsIfLoading instead.
            mWaitLoading = true
            fetchAd(activity)
            return
        }

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    // Stores the dismiss time in seconds, not milliseconds.
                    AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                    if (AdsManager.adsConfig?.openAds?.preLoaded.isTrue()) {
                        fetchAd()
                    }
                    mOpenAdsListener?.dismissAds()
                    AdsManager.setIsReadyShowOpenAds(true)
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    mOpenAdsListener?.dismissAds()
                    AdsManager.setIsReadyShowOpenAds(true)
                    if (AdsManager.adsConfig?.openAds?.preLoaded.isTrue()) {
                        fetchAd()
                    }
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent")
                }

                override fun onAdShowedFullScreenContent() {
                    // The ready flag is false only while the ad is on screen; dismissal and show
                    // failure set it back to true.
                    AdsManager.setIsReadyShowOpenAds(false)
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Each click raises the session count that isDismissAds compares with the
                    // per-session cap.
                    AdsManager.currentAdClickEventCount++
                    myApplication.setTrackAdClickEvent("open")
                }
            }

        // The callbacks are attached before show so that dismissal, failure and click events reach
        // the handlers above.
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        appOpenAd?.setOnPaidEventListener { adValue ->
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            Utils.setTrackAdRevenueByAdjust(
                valueMicros,
                currencyCode,
                appOpenAd?.adUnitId.toString()
            )
            // Revenue is reported twice: to the Utils revenue helper with the ad's unit id, and
            // through the app's paid-event tracking, tagged "open".
            myApplication.setTrackPaidAdEvent(adValue, "open")
        }
        appOpenAd?.setImmersiveMode(AdsManager.adsConfig?.openAds?.immersiveMode.isTrue())
        appOpenAd?.show(activity)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    /**
     * Drops both listeners but keeps the cached ad and mWaitLoading.
     */
    fun clear() {
        mOpenAdsListener = null
        mOnOpenAdsLoadListener = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * The only lifecycle hook with behavior: each resume of any activity in the app goes to
     * AdsManager.showWelcomeBackScreen.
     */
    override fun onActivityResumed(activity: Activity) {
        AdsManager.showWelcomeBackScreen(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPreStarted(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * Told when a show ends or fails, when a show is refused, or when a pending show finds no ad.
     */
    interface OpenAdsListener {
        fun dismissAds()
    }

    interface OnOpenAdsLoadListener {
        fun onAdLoaded(appOpenAd: AppOpenAd)
        fun onAdFailedToLoad(loadAdError: LoadAdError)
        /**
         * Here this means loading was refused by isDismissAds, not that a shown ad closed.
         */
        fun onAdDismissed()
    }
}
