/*
 * Loads native ads through the Google Mobile Ads AdLoader and either binds them into a
 * TemplateView or passes them to a caller's listener. Each public loader first checks the ads
 * config and billing state. It then picks a unit id, which is a string resource when test ads are
 * on, and hands off to the private loadAd, which reports back through OnNativeListener. The
 * template loaders turn those callbacks into view changes: paid-event tracking, optional restyling
 * for Meta-mediated ads, and hiding the template once the shared
 * AdsManager.currentAdClickEventCount reaches the per-session maximum.
 */
package com.cyrivia.ads.nativead

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.R
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.extensions.setTrackAdClickEvent
import com.cyrivia.ads.extensions.setTrackPaidAdEvent
import com.cyrivia.ads.model.NativePosition
import com.cyrivia.ads.utils.Utils

object NativeAdManager {
    /**
     * Fills a template with a standard native ad. On success it runs these steps in order: paid
     * tracking, the caller's onChangeView, Meta restyling, setNativeAd, the visibility decision,
     * and then onLoaded. The caller can therefore adjust the view before the ad is bound, and it
     * learns of the load only after the template's visibility is final.
     */
    fun loadNativeAds(
        template: TemplateView,
        nativeName: String,
        onLoadNativeListener: OnLoadNativeListener? = null,
    ) {
        val context = template.context

        val nativeAdsModel =
            AdsManager.adsConfig?.nativeAds?.getNativeByUnitName(nativeName)
        // Four checks block the request: the unit name has no config entry, this unit is switched
        // off, the whole native section is switched off, or the user has upgraded. In each case no
        // ad request is sent, and the caller gets onRequestFail rather than onLoadFailed.
        if (nativeAdsModel == null || !nativeAdsModel.isShow || !AdsManager.adsConfig?.nativeAds?.isShow
                .isTrue() || BillingHelper.isUpgraded()
        ) {
            template.setVisibility(View.GONE)
            onLoadNativeListener?.onRequestFail()
            return
        }

        val nativeIdAds =
            if (AdsManager.isTestAds) context.getString(R.string.app_name_native_id)
            else nativeAdsModel.unitId

        loadAd(context, nativeIdAds, object : OnNativeListener {
            override fun onLoading() {
                template.resetLoading()
                onLoadNativeListener?.onLoading()
            }

            override fun onLoaded(nativeAd: NativeAd) {
                onTrackEvent(nativeAd, context, nativeIdAds)
                onLoadNativeListener?.onChangeView(nativeAd)
                changeViewIfMetaAds(template, nativeAd, nativeAdsModel)
                template.setNativeAd(nativeAd)
                // The template stays hidden once a session's clicks hit the cap. For example, with
                // a maximum of 3, a count of 2 shows the ad and a count of 3 hides it, even though
                // the ad has loaded.
                template.visibility =
                    if (AdsManager.currentAdClickEventCount < AdsManager.adsConfig!!.trackingEvent.maxAdClickEventCountForOneSessionPerUser) View.VISIBLE
                    else View.GONE
                onLoadNativeListener?.onLoaded(nativeAd)
            }

            override fun onLoadFailed(adError: AdError) {
                Log.d("NativeAdManager", adError.message)
                // When a caller listener exists, the template's visibility is left for the caller
                // to decide; only without one is it hidden on failure.
                if (onLoadNativeListener == null) {
                    template.setVisibility(View.GONE)
                }
                onLoadNativeListener?.onLoadFailed(adError)
            }

            override fun onAdClicked() {
                context.onTrackAdClickEvent(template, nativeIdAds, nativeName)
                onLoadNativeListener?.onAdClicked()
            }
        })
    }

    /**
     * Has no view to manage and simply forwards each callback to the listener. It never calls
     * onChangeView and never increments the session click count. isFullNative is passed through to
     * loadAd to choose the media and video options.
     */
    fun loadNativeAds(
        context: Context,
        nativeName: String,
        onLoadNativeListener: OnLoadNativeListener? = null,
        isFullNative: Boolean = false,
    ) {
        val nativeAdsModel =
            AdsManager.adsConfig?.nativeAds?.getNativeByUnitName(nativeName)
        if (nativeAdsModel == null || !nativeAdsModel.isShow || !AdsManager.adsConfig?.nativeAds?.isShow
                .isTrue() || BillingHelper.isUpgraded()
        ) {
            onLoadNativeListener?.onRequestFail()
            return
        }

        val nativeIdAds =
            if (AdsManager.isTestAds) context.getString(R.string.app_name_native_id)
            else nativeAdsModel.unitId

        loadAd(context, nativeIdAds, object : OnNativeListener {
            override fun onLoading() {
                onLoadNativeListener?.onLoading()
            }

            override fun onLoaded(nativeAd: NativeAd) {
                onTrackEvent(nativeAd, context, nativeIdAds)
                onLoadNativeListener?.onLoaded(nativeAd)
            }

            override fun onLoadFailed(adError: AdError) {
                onLoadNativeListener?.onLoadFailed(adError)
            }

            override fun onAdClicked() {
                onLoadNativeListener?.onAdClicked()
            }
        }, isFullNative)
    }

    /**
     * Same gate as the standard template loader, but it uses the full-native test id and switches
     * the template between its loading layout and its ad layout. It always requests full-native
     * options, and it does not log failures.
     */
    fun loadFullNativeAds(
        template: TemplateView,
        nativeName: String,
        onLoadNativeListener: OnLoadNativeListener? = null,
    ) {
        val context = template.context

        val nativeAdsModel =
            AdsManager.adsConfig?.nativeAds?.getNativeByUnitName(nativeName)
        if (nativeAdsModel == null || !nativeAdsModel.isShow || !AdsManager.adsConfig?.nativeAds?.isShow
                .isTrue() || BillingHelper.isUpgraded()
        ) {
            template.setVisibility(View.GONE)
            onLoadNativeListener?.onRequestFail()
            return
        }


        val nativeIdAds =
            if (AdsManager.isTestAds) context.getString(R.string.app_name_full_native_id)
            else nativeAdsModel.unitId

        loadAd(context, nativeIdAds, object : OnNativeListener {
            override fun onLoading() {
                template.showLoadingAdsLayout()
                onLoadNativeListener?.onLoading()
            }

            override fun onLoaded(nativeAd: NativeAd) {
                template.showLayoutAds()
                onTrackEvent(nativeAd, context, nativeIdAds)
                onLoadNativeListener?.onChangeView(nativeAd)
                changeViewIfMetaAds(template, nativeAd, nativeAdsModel)
                template.setNativeAd(nativeAd)
                template.visibility =
                    if (AdsManager.currentAdClickEventCount < AdsManager.adsConfig!!.trackingEvent.maxAdClickEventCountForOneSessionPerUser) View.VISIBLE
                    else View.GONE
                onLoadNativeListener?.onLoaded(nativeAd)
            }

            override fun onLoadFailed(adError: AdError) {
                if (onLoadNativeListener == null) {
                    template.setVisibility(View.GONE)
                }
                onLoadNativeListener?.onLoadFailed(adError)
            }

            override fun onAdClicked() {
                context.onTrackAdClickEvent(template, nativeIdAds, nativeName)
                onLoadNativeListener?.onAdClicked()
            }
        }, true)
    }

    /**
     * Builds the options first, then issues one request whose results reach onNativeListener
     * through the SDK callbacks. Full native asks for portrait media, video that starts with
     * sound, and custom video controls; otherwise video starts muted and the default aspect ratio
     * is used.
     */
    private fun loadAd(
        context: Context,
        nativeIdAds: String,
        onNativeListener: OnNativeListener, isFullNative: Boolean = false,
    ) {
        val videoOptions = if (isFullNative) {
            VideoOptions.Builder().setStartMuted(false).setCustomControlsRequested(true).build()
        } else {
            VideoOptions.Builder().setStartMuted(true).build()
        }
        val adOptions = if (isFullNative) {
            NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.MEDIA_ASPECT_RATIO_PORTRAIT).setVideoOptions(videoOptions).build()
        } else {
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        }

        // Fires before the request is built, so the template resets or shows its loading layout
        // before any result can arrive.
        onNativeListener.onLoading()
        AdLoader.Builder(context, nativeIdAds)
            .forNativeAd { nativeAd ->
                onNativeListener.onLoaded(nativeAd)

            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        onNativeListener.onLoadFailed(adError)
                    }

                    override fun onAdClicked() {
                        onNativeListener.onAdClicked()
                    }
                }
            )
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Checks whether the serving mediation adapter's class name equals FacebookMediationAdapter's.
     * Missing response info turns into the string "null" through toString, so it never matches.
     * Debug mode makes this true for every ad.
     */
    private fun isMetaAds(nativeAd: NativeAd) =
        nativeAd.getResponseInfo()?.getMediationAdapterClassName()
            .toString() == FacebookMediationAdapter::class.java.name || AdsManager.isDebugMode

    //region Other functions
    private fun Context.onTrackAdClickEvent(template: TemplateView, nativeIdAds: String, adUnitName: String) {
        // Increments the count before the check. With a maximum of 2, the first click leaves the
        // count at 1 and the ad visible; the second makes it 2, and since 2 < 2 is false the
        // template hides. The count is global, so clicks on any template add to it.
        AdsManager.currentAdClickEventCount += 1
        template.visibility =
            if (AdsManager.currentAdClickEventCount < AdsManager.adsConfig!!.trackingEvent.maxAdClickEventCountForOneSessionPerUser) View.VISIBLE
            else View.GONE
        setTrackAdClickEvent("native", nativeIdAds, adUnitName)
    }

    private fun onTrackEvent(nativeAd: NativeAd, context: Context, adUnitId: String) {
        // Reports each paid event twice: to Adjust as revenue, with micros, currency and the unit
        // id, and through setTrackPaidAdEvent tagged "native".
        nativeAd.setOnPaidEventListener {
            Utils.setTrackAdRevenueByAdjust(
                it.valueMicros, it.currencyCode,
                adUnitId
            )
            context.setTrackPaidAdEvent(it, "native")
        }
    }

    private fun changeViewIfMetaAds(
        template: TemplateView,
        nativeAd: NativeAd,
        nativePosition: NativePosition,
    ) {

        // Restyling needs both a Meta-served ad (or debug mode) and the unit's isUseMetaView flag.
        // The stroke and background colours are applied before the call-to-action colour is
        // parsed.
        if (isMetaAds(nativeAd) && nativePosition.isUseMetaView) {
            template.setNativeBackgroundColor(
                nativePosition.strokeColorAds,
                nativePosition.bgColorAds
            )
            // Color.parseColor throws IllegalArgumentException if colorAds is not a valid colour
            // string; the call-to-action then keeps its current background.
            runCatching { Color.parseColor(nativePosition.colorAds) }.getOrNull()
                ?.let { template.setCallToActionViewBackground(it) }
        }
    }
    //endregion

    //region Listeners
    internal interface OnNativeListener {
        fun onLoading()
        fun onLoaded(nativeAd: NativeAd)
        fun onLoadFailed(adError: AdError)
        fun onAdClicked()
    }

    /**
     * The template loaders call onLoading, then onChangeView, then onLoaded. onRequestFail means
     * the config or billing check stopped the request before it was sent, while onLoadFailed
     * carries the SDK's error.
     */
    interface OnLoadNativeListener {
        fun onLoading()
        fun onLoaded(nativeAd: NativeAd)
        fun onChangeView(nativeAd: NativeAd)
        fun onLoadFailed(adError: AdError)
        fun onAdClicked()
        fun onRequestFail()
    }
    //endregion
}
