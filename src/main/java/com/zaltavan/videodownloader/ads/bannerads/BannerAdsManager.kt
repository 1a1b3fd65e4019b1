/*
 * Loads a banner ad into a given container through BannerPlugin and reports success or failure
 * back through AdsLoadListener. It picks between a first-try unit name and a fallback unit name.
 * The two lazy configs are shared named units that callers can pass in.
 */
package com.zaltavan.videodownloader.ads.bannerads

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.zaltavan.videodownloader.ads.banner.BannerAdConfig
import com.zaltavan.videodownloader.ads.nativeads.AdsLoadListener
import com.google.android.gms.ads.AdError
import com.cyrivia.ads.banner.BannerPlugin

object BannerAdsManager {
    val homeCollapseBanner by lazy {
        BannerAdConfig(
            bannerName = "video_downloader_collapse_banner_home"
        )
    }
    val splashCollapseBanner by lazy {
        BannerAdConfig(
            bannerName = "video_downloader_banner_splash"
        )
    }

    fun loadBannerAds(
        activity: Activity,
        viewContainer: FrameLayout,
        bannerAdConfig: BannerAdConfig,
        adsLoadListener: AdsLoadListener,
        loadId1IdFail: Boolean = false
    ) {
        // The optional bannerNameId1 is tried first, and a caller falls back to bannerName by
        // retrying with loadId1IdFail = true. Example: with id1 set, flag false gives id1 and flag
        // true gives bannerName.
        val bannerName = if (bannerAdConfig.bannerNameId1 != null && loadId1IdFail.not()) {
            bannerAdConfig.bannerNameId1
        } else {
            bannerAdConfig.bannerName
        }
        Log.d("BannerAdsManager", "loadBannerAds: ")
        val onBannerListener = object : BannerPlugin.OnBannerListener {
            override fun onLoaded() {
                adsLoadListener.onAdLoaded()
            }

            override fun onLoading() {
            }

            override fun onLoadFailed(adError: AdError) {
                // This compares the chosen name rather than the flag. A failure of the
                // bannerNameId1 unit therefore goes to onLoadId1Fail, and a failure of bannerName
                // goes to onFailedToLoad.
                if (bannerName == bannerAdConfig.bannerNameId1) {
                    adsLoadListener.onLoadId1Fail()
                } else {
                    adsLoadListener.onFailedToLoad()
                }
                Log.d(
                    "BannerAdsManager",
                    "onLoadFailed:${adError.message} "
                )
            }

            override fun onAdClicked() {
            }
        }
        val config = BannerPlugin.Config().apply {
            setBannerName(bannerName)
        }
        // The created plugin is not stored, so results arrive only through onBannerListener.
        BannerPlugin(activity, viewContainer, config, onBannerListener)
    }
}
