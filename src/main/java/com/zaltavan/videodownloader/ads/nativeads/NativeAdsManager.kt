/*
 * Keeps one process-wide cache of loaded native ads, keyed by ad unit name, and shares loads that
 * are already running so that callers asking for the same unit at once wait on a single request.
 * showNative and preloadAd both go through getOrLoadAd, which checks the cache and otherwise calls
 * loadAdsByAdUnitId. That method keeps a Deferred in loadingMap, running on the application scope,
 * and the suspending loadSingleAd turns NativeAdManager's callbacks into a result and puts each
 * loaded ad in adCache. showNative binds the ad to a TemplateView on the main thread and by
 * default evicts it, so the next show loads a fresh ad.
 */
package com.zaltavan.videodownloader.ads.nativeads

import android.content.Context
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.isFinishingOrDestroyed
import com.zaltavan.videodownloader.extension.logD
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAd
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.NativeAdManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Unified Native Ads Manager.
 * Loads, shows, preloads and caches native ads.
 */
object NativeAdsManager {

    // region Ad Configurations
    val languageNativeConfig by lazy { cfg(nativeName = "video_downloader_native_language") }
    /**
     * None of these configs passes id1, so nativeNameId1 stays null and getOrLoadAd caches and
     * loads each one by nativeName alone.
     */
    val introNativeConfig by lazy { cfg(nativeName = "video_downloader_native_intro") }
    /**
     * This is the only config with isFullNative set, which makes showNative show the loading
     * layout before the load and the ads layout after binding.
     */
    val introNativeFullConfig by lazy { cfg(nativeName = "video_downloader_full_native_intro", isFullNative = true) }
    val mainNativeCollapseConfig by lazy { cfg(nativeName = "video_downloader_native_collapse_main") }
    val dialogPlayMediaResultNativeConfig by lazy { cfg(nativeName = "video_downloader_native_dialog_play_media_result") }
    val downloadNativeConfig by lazy { cfg(nativeName = "video_downloader_native_download") }
    val browserNativeConfig by lazy { cfg(nativeName = "video_downloader_native_browser") }
    val dialogMenuMediaNativeConfig by lazy { cfg(nativeName = "video_downloader_native_dialog_menu_media") }
    val webTabNativeCollapseConfig by lazy { cfg(nativeName = "video_downloader_native_collapse_web_tab") }
    val allTabsNativeCollapseConfig by lazy { cfg(nativeName = "video_downloader_native_collapse_all_tabs") }
    val searchResultNativeConfig by lazy { cfg(nativeName = "video_downloader_native_search_result") }
    val introNative1Config by lazy { cfg(nativeName = "video_downloader_native_intro_1") }
    val introNative3Config by lazy { cfg(nativeName = "video_downloader_native_intro_3") }
    val language2NativeConfig by lazy { cfg(nativeName = "video_downloader_native_language_2") }
    val downloadConfigNativeConfig by lazy { cfg(nativeName = "video_downloader_native_download_config") }
    // endregion

    // region Cache & State
    private val adCache = ConcurrentHashMap<String, NativeAd>()
    /**
     * adCache holds at most one ad per unit id. loadingMap holds the load in progress for each id,
     * so later callers join that load instead of starting another.
     */
    private val loadingMap = ConcurrentHashMap<String, kotlinx.coroutines.Deferred<NativeAd?>>()
    // endregion

    // region Public APIs

    /**
     * Shows a native ad in the given TemplateView.
     * Suspends until the ad is loaded and displayed; returns false if it could not be shown.
     */
    suspend fun showNative(
        context: Context,
        template: com.cyrivia.ads.nativead.TemplateView,
        config: NativeAdConfig,
        listener: AdsLoadListener? = null,
        evictAfterShow: Boolean = true
    ): Boolean {
        // The loading layout goes up first, on the main thread, because the load below can suspend
        // for a long time.
        if (config.isFullNative) withContext(Dispatchers.Main) {
            template.showLoadingAdsLayout()
        }

        // The application context is passed because the load runs on the application scope and can
        // outlive the caller's Activity.
        val ad = getOrLoadAd(context.applicationContext, config)

        // Check context still valid after potential long await
        if (context is androidx.fragment.app.FragmentActivity && context.isFinishingOrDestroyed()) return false

        // A null ad means the load or the request failed, and the template is left unchanged.
        if (ad == null) {
            listener?.onFailedToLoad()
            return false
        }

        // All view calls are made on the main thread, because the load may have resumed on another
        // thread.
        withContext(Dispatchers.Main) {
            template.setNativeAd(ad)
            // When a full native is dismissed, the template is made visible again and the close is
            // passed on to the listener.
            template.setOnDismissFullNative {
                template.beVisible()
                listener?.onClickBtnClose()
            }
            if (config.isFullNative) {
                template.showLayoutAds()
            }
        }
        // Eviction only drops the cache entry and does not destroy the ad, which the template is
        // now showing. With evictAfterShow false, the same ad object can be handed to the next
        // caller.
        if (evictAfterShow) {
            removeAdCache(config)
        }


        // onAdLoaded fires only after the ad is bound, so the listener hears of success only for
        // an ad that was actually shown.
        listener?.onAdLoaded()
        return true
    }

    /**
     * Preloads an ad into cache. Returns the NativeAd or null.
     */
    suspend fun preloadAd(
        context: Context,
        config: NativeAdConfig,
        listener: AdsLoadListener? = null
    ): NativeAd? {
        val ad = getOrLoadAd(context.applicationContext, config)
        // Exactly one of the two callbacks fires, depending on whether an ad came back.
        if (ad != null) listener?.onAdLoaded() else listener?.onFailedToLoad()
        return ad
    }

    /**
     * Gets an ad from cache or loads a new one. Deduplicates concurrent loads.
     */
    suspend fun getOrLoadAd(context: Context, config: NativeAdConfig): NativeAd? {
        // nativeNameId1, when set, is tried first. If its cache lookup and load both yield null,
        // the let returns null and the elvis falls back to nativeName. For example, id1 "a" fails,
        // so the code then tries the nativeName key.
        return config.nativeNameId1?.let { id ->
            getCachedAd(id)
                ?: loadAdsByAdUnitId(context, id)
        } ?: run {

            getCachedAd(config.nativeName) ?: loadAdsByAdUnitId(
                context,
                config.nativeName
            )
        }
    }

    /**
     * Removes an ad from cache.
     */
    fun removeAdCache(nativeAdConfig: NativeAdConfig) {
        // Both keys are removed, because either may have been filled by getOrLoadAd.
        adCache.remove(nativeAdConfig.nativeName)
        nativeAdConfig.nativeNameId1?.let {
            adCache.remove(it)
        }

    }

    /**
     * Returns a cached ad or null.
     */
    fun getCachedAd(nativeName: String): NativeAd? = adCache[nativeName]

    /**
     * Returns true if ad is cached.
     */
    fun isCached(nativeName: String): Boolean = adCache.containsKey(nativeName)

    /**
     * Destroys all cached ads.
     */
    fun destroyAll() {
        // runCatching lets one failing destroy leave the rest of the loop running before the map
        // is cleared.
        adCache.values.forEach { runCatching { it.destroy() } }
        adCache.clear()
    }

    // endregion

    // region Private Helpers

    private fun cfg(
        nativeName: String,
        isFullNative: Boolean = false,
        id1: String? = null
    ): NativeAdConfig =
        NativeAdConfig(nativeName = nativeName, nativeNameId1 = id1, isFullNative = isFullNative)

    /**
     * Loads ad by unit ID, deduplicating concurrent requests for the same ID.
     */
    private suspend fun loadAdsByAdUnitId(context: Context, adUnitId: String): NativeAd? {
        // Fast path: join a load that is already running for this id.
        loadingMap[adUnitId]?.let { existing ->
            return existing.await()
        }
        // computeIfAbsent makes two callers that race past the check above share one Deferred
        // rather than start two loads.
        val deferred = loadingMap.computeIfAbsent(adUnitId) {
            // The load runs on the application scope, so cancelling one waiting caller does not
            // cancel the load for the others.
            MyApplication.getInstance().applicationScope.async {
                loadSingleAd(
                    context, adUnitId
                )
            }
        }
        return try {
            deferred.await()
        } finally {
            // remove(key, value) deletes the entry only if it is still this Deferred, so a
            // finishing caller cannot remove a newer load. A successful ad remains in adCache for
            // later lookups.
            loadingMap.remove(adUnitId, deferred)
        }
    }

    /**
     * Loads a single ad via NativeAdManager and caches it on success.
     */
    private suspend fun loadSingleAd(context: Context, adUnitId: String): NativeAd? =
        suspendCancellableCoroutine { cont ->
            NativeAdManager.loadNativeAds(context, adUnitId, object :
                NativeAdManager.OnLoadNativeListener {
                override fun onLoading() {}
                override fun onLoaded(nativeAd: NativeAd) {
                    logD("onLoaded: $adUnitId")
                    // put returns any ad it replaces, and that ad is destroyed so it is not left
                    // alive.
                    adCache.put(adUnitId, nativeAd)?.destroy()
                    // The isActive guard means a second callback, or one arriving after
                    // cancellation, does not resume the continuation twice.
                    if (cont.isActive) cont.resume(nativeAd)
                }

                override fun onLoadFailed(adError: AdError) {
                    logD("onLoadFailed: $adUnitId ${adError.message}")
                    if (cont.isActive) cont.resume(null)
                }

                override fun onRequestFail() {
                    logD("onRequestFail: $adUnitId")

                    if (cont.isActive) cont.resume(null)
                }

                override fun onAdClicked() {
                    // Clicks add to the shared AdsManager counter.
                    AdsManager.currentAdClickEventCount += 1
                }

                override fun onChangeView(nativeAd: NativeAd) {}
            })
            // Cancellation takes no action, so a late onLoaded still caches the ad.
            cont.invokeOnCancellation { }
        }

    /**
     * This callback-based overload binds straight into the template and never touches adCache or
     * loadingMap.
     */
    fun loadSingleAd(
        context: Context,
        template: com.cyrivia.ads.nativead.TemplateView,
        adUnitId: String,
        onLoaded: (NativeAd) -> Unit
    ) {
        // The template is shown in its reset loading state while the request runs.
        template.beVisible()
        template.resetLoading()
        NativeAdManager.loadNativeAds(context, adUnitId, object :
            NativeAdManager.OnLoadNativeListener {
            override fun onLoading() {}
            override fun onLoaded(nativeAd: NativeAd) {

                // The caller's callback runs before the ad is bound to the template.
                onLoaded.invoke(nativeAd)
                template.setNativeAd(nativeAd)
            }

            override fun onLoadFailed(adError: AdError) {
                logD("onLoadFailed: $adUnitId ${adError.message}")
                // The template is hidden on onLoadFailed and on onRequestFail.
                template.beGone()

            }

            override fun onRequestFail() {
                logD("onRequestFail: $adUnitId")
                template.beGone()
            }

            override fun onAdClicked() {
                AdsManager.currentAdClickEventCount += 1
            }

            override fun onChangeView(nativeAd: NativeAd) {}
        })
    }

    // endregion
}
