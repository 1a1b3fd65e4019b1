/*
 * Constructing the plugin does all the work. The init block decides whether the named banner may
 * show. If not, it hides the container and fails at once; otherwise it builds an AdView, attaches
 * it and starts the load. Config carries only the lookup name, and OnBannerListener receives each
 * outcome. Ad clicks raise the AdsManager session click counter that BaseAdsManager.isDismissAds
 * compares with its per-session cap.
 */
package com.cyrivia.ads.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.utils.Utils

/**
 * Loads the banner unit that adsConfig.bannerAds names for config's banner name into container.
 * With banners off, no unit for the name, an upgraded user or debug mode it reports a failure.
 */
class BannerPlugin(
    activity: Activity,
    container: FrameLayout,
    config: Config,
    listener: OnBannerListener,
) {
    class Config {
        internal var bannerName: String = ""

        fun setBannerName(name: String) {
            bannerName = name
        }
    }

    interface OnBannerListener {
        fun onLoaded()
        fun onLoading()
        fun onLoadFailed(adError: AdError)
        fun onAdClicked()
    }

    init {
        val bannerAds = AdsManager.adsConfig?.bannerAds
        // find takes the first position whose unitName equals the name, so duplicate names resolve
        // to the earliest entry.
        val unitId = bannerAds?.positions?.find { it.unitName == config.bannerName }?.unitId
        // A missing config makes bannerAds null, and null != true, so it counts as banners being
        // off.
        if (bannerAds?.isShow != true || unitId.isNullOrEmpty() || BillingHelper.isUpgraded() || AdsManager.isDebugMode) {
            container.visibility = View.GONE
            // This failure is delivered synchronously, before the constructor returns.
            listener.onLoadFailed(AdError(0, "Banner ${config.bannerName} is off"))
        } else {
            val adView = AdView(activity)
            // Test mode swaps only the loaded unit; click and revenue tracking still report the
            // configured unitId.
            adView.adUnitId = if (AdsManager.isTestAds) activity.getString(R.string.app_name_banner_id) else unitId
            adView.setAdSize(AdSize.BANNER)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    listener.onLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onLoadFailed(adError)
                }

                override fun onAdClicked() {
                    AdsManager.currentAdClickEventCount++
                    activity.setTrackAdClickEvent("banner", unitId, config.bannerName)
                    listener.onAdClicked()
                }
            }
            adView.setOnPaidEventListener {
                Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode, unitId)
                activity.setTrackPaidAdEvent(it, "banner")
            }
            // Clearing first keeps one banner per container if a plugin is built again for the
            // same container.
            container.removeAllViews()
            container.addView(adView)
            // onLoading is called before loadAd, so listeners get it ahead of the load result.
            listener.onLoading()
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
