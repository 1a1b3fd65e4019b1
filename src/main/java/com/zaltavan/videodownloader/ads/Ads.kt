/*
 * Extension functions that let an activity fill a FrameLayout with a native or banner ad, plus
 * helpers for preloading and for reading views inside a TemplateView. Each loader returns early
 * with the container hidden when isUpgraded() is true. Otherwise it clears the container, shows an
 * inflated shimmer placeholder, and passes a view and an AdsLoadListener to NativeAdsManager or
 * BannerAdsManager. That listener replaces the placeholder with the ad on load, or hides the
 * container on failure. The medium, small and full variants differ only in the template and
 * shimmer layouts they pass to loadNativeView.
 */
package com.zaltavan.videodownloader.ads

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.banner.BannerAdConfig
import com.zaltavan.videodownloader.ads.bannerads.BannerAdsManager
import com.zaltavan.videodownloader.ads.nativeads.AdsLoadListener
import com.zaltavan.videodownloader.ads.nativeads.NativeAdConfig
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.isUpgraded
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity
import com.google.android.gms.ads.nativead.MediaView
import com.cyrivia.ads.nativead.TemplateView
import kotlinx.coroutines.launch

/**
 * Uses the medium template with the 100 shimmer placeholder and passes no close callback, so
 * onClickBtnClose stays null.
 */
fun FragmentActivity.loadNativeMedium(
    nativeAdConfig: NativeAdConfig,
    containerView: FrameLayout,
    onAdLoaded: (() -> Unit)? = null,
    onFailedToLoad: (() -> Unit)? = null
) {
    loadNativeView(
        nativeAdConfig,
        containerView,
        R.layout.gnt_medium_template_view,
        R.layout.shimmer_native_100,
        onAdLoaded = onAdLoaded,
        onFailedToLoad = onFailedToLoad
    )
}

/**
 * Same path as loadNativeMedium, but with the small template and the 72 shimmer placeholder.
 */
fun FragmentActivity.loadNativeSmall(
    nativeAdConfig: NativeAdConfig,
    containerView: FrameLayout,
    onAdLoaded: (() -> Unit)? = null,
    onFailedToLoad: (() -> Unit)? = null
) {
    loadNativeView(
        nativeAdConfig,
        containerView,
        R.layout.gnt_small_template_view,
        R.layout.shimmer_native_72,
        onAdLoaded = onAdLoaded,
        onFailedToLoad = onFailedToLoad
    )
}

/**
 * Same path again, with the full template and the full-size shimmer placeholder.
 */
fun FragmentActivity.loadNativeFull(
    nativeAdConfig: NativeAdConfig,
    containerView: FrameLayout,
    onAdLoaded: (() -> Unit)? = null,
    onFailedToLoad: (() -> Unit)? = null
) {
    loadNativeView(
        nativeAdConfig,
        containerView,
        R.layout.gnt_full_template_view,
        R.layout.shimmer_native_full,
        onAdLoaded = onAdLoaded,
        onFailedToLoad = onFailedToLoad
    )
}

/**
 * layoutNative is passed to setTemplateType and layoutShimmer is inflated as the placeholder.
 * Because the container is cleared first, a repeat call replaces the previous ad instead of
 * stacking a second one.
 */
fun FragmentActivity.loadNativeView(
    nativeAdConfig: NativeAdConfig,
    containerView: FrameLayout,
    layoutNative: Int,
    layoutShimmer: Int,
    onClickBtnClose: (() -> Unit)? = null,
    onAdLoaded: (() -> Unit)? = null,
    onFailedToLoad: (() -> Unit)? = null
) {
    if (isUpgraded()) {
        containerView.beGone()
        return
    }
    containerView.beVisible()

    containerView.removeAllViews()
    val templateView = TemplateView(this).apply {
        setTemplateType(layoutNative)
    }
    val shimmerLayoutView =
        layoutInflater.inflate(layoutShimmer, containerView, false)
    containerView.addView(shimmerLayoutView)

    // The manager call runs in lifecycleScope, so the work is cancelled once the activity's
    // lifecycle is destroyed.
    lifecycleScope.launch {
        val listener = object : AdsLoadListener {
            override fun onFailedToLoad() {
                // A full native keeps its container visible on failure, leaving the shimmer in
                // place; every other config hides the container.
                if (!nativeAdConfig.isFullNative)
                    containerView.beGone()
                onFailedToLoad?.invoke()
            }

            override fun onAdLoaded() {
                // The template is added before the shimmer is removed, so the container is never
                // left empty between the two steps.
                containerView.addView(templateView)
                containerView.removeView(shimmerLayoutView)
                onAdLoaded?.invoke()
            }

            override fun onClickBtnClose() {
                onClickBtnClose?.invoke()
            }

            override fun onClickLimited() {
                containerView.beGone()
            }

            // Native loads only defer to the interface default here; the banner loader below
            // retries instead.
            override fun onLoadId1Fail() {
                super.onLoadId1Fail()
            }
        }

        NativeAdsManager.showNative(
            this@loadNativeView, templateView, nativeAdConfig, listener
        )
    }
}

fun TemplateView.getBtnCloseCollapseView(): ImageView = findViewById(R.id.btnCloseCollapsed)

fun TemplateView.getMediaView(): MediaView = findViewById(R.id.media_view)

/**
 * Counts the template as loaded once its primary TextView holds non-empty text.
 */
fun TemplateView.isNativeViewIsLoaded() = !findViewById<TextView>(R.id.primary).text.isNullOrEmpty()

fun FragmentActivity.loadBannerAds(
    bannerAdConfigs: BannerAdConfig,
    containerView: FrameLayout,
    layoutBanner: Int = R.layout.layout_banner,
    layoutShimmer: Int = R.layout.shimmer_banner,
    loadId1IdFail: Boolean = false,
    onAdCompleted: (() -> Unit)? = null
) {
    if (isUpgraded()) {
        containerView.beGone()
        return
    }
    containerView.beVisible()
    containerView.removeAllViews()

    // The banner layout's root must be a FrameLayout, or this cast throws.
    val adContainerView: FrameLayout =
        layoutInflater.inflate(layoutBanner, containerView, false) as FrameLayout
    val shimmerLayoutView =
        layoutInflater.inflate(
            layoutShimmer, containerView, false
        )
    // Order matters: the shimmer is added last, so FrameLayout draws it above the ad container
    // until it is removed.
    containerView.addView(adContainerView)
    containerView.addView(shimmerLayoutView)


    BannerAdsManager.loadBannerAds(
        this,
        adContainerView,
        bannerAdConfigs,
        object : AdsLoadListener {
            override fun onFailedToLoad() {
                super.onFailedToLoad()
                containerView.beGone()
                // onAdCompleted fires on both failure and load, so callers learn the attempt ended
                // either way.
                onAdCompleted?.invoke()
            }

            override fun onAdLoaded() {
                containerView.removeView(shimmerLayoutView)
                super.onAdLoaded()
                onAdCompleted?.invoke()
            }

            override fun onLoadId1Fail() {
                // Reruns the whole loader with loadId1IdFail true, rebuilding the container. For
                // example, a first call with false that reports an id1 failure leads to a second
                // call that passes true to the manager.
                loadBannerAds(
                    bannerAdConfigs,
                    containerView,
                    layoutBanner,
                    layoutShimmer,
                    true,
                    onAdCompleted
                )
            }

            override fun onClickLimited() {
                super.onClickLimited()
                containerView.beGone()
            }
        },
        loadId1IdFail
    )
}

fun FragmentActivity.preloadNative(
    nativeAdConfigs: NativeAdConfig, onLoadListener: AdsLoadListener? = null
) {
    lifecycleScope.launch {
        NativeAdsManager.preloadAd(this@preloadNative, nativeAdConfigs, onLoadListener)
    }
}

fun FragmentActivity.preloadNativeAdsByScreen(screenClass: Class<*>) {
    // Only LanguageActivity maps to a config; any other class yields null, and nothing is
    // preloaded.
    val nativeAdConfig = when (screenClass) {
        LanguageActivity::class.java -> NativeAdsManager.languageNativeConfig
        else -> null
    }
    nativeAdConfig?.let {
        preloadNative(it)
    }
}
