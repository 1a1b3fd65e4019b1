/*
 * Manages two native ad views sharing one slot: a large collapsible one with media and a close
 * button, and a small one. The small one is shown while the large one loads, after it is closed,
 * or when it fails. init stores the views and config, wires the close button and starts the large
 * load. hideCollapseIfShowing and refreshIfCollapsed then switch between the two states. Loads run
 * on a main-thread scope through NativeAdsManager.showNative, and clear cancels that scope, so it
 * must be called last.
 */
package com.zaltavan.videodownloader.ads.nativeads

import android.content.Context
import android.view.View
import com.zaltavan.videodownloader.ads.getBtnCloseCollapseView
import com.zaltavan.videodownloader.ads.getMediaView
import com.zaltavan.videodownloader.ads.isNativeViewIsLoaded
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.cyrivia.ads.nativead.TemplateView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CollapseNativeHelper(context: Context) {

    /**
     * Held weakly so the helper does not keep the context alive; loadNative quietly skips loading
     * once the context is gone.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The Main dispatcher keeps view changes on the UI thread, and SupervisorJob stops one failed
     * load from cancelling the others.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var nativeAdConfig: NativeAdConfig? = null

    private var collapseNativeView: TemplateView? = null
    private var smallNativeView: TemplateView? = null
    /**
     * When true, the first close tap collapses the whole large view. When false, a tap while media
     * is visible hides only the media, and the next tap collapses the view.
     */
    private var isClickButtonCloseAdsOnce = true

    /**
     * Must run before the other public methods, which return early while the views are null.
     * Calling it again rebinds the views and starts another large load.
     */
    fun init(
        nativeAdConfig: NativeAdConfig,
        collapseNativeView: TemplateView,
        smallNativeView: TemplateView,
        isClickButtonCloseAdsOnce: Boolean = true
    ) {
        this.nativeAdConfig = nativeAdConfig
        this.collapseNativeView = collapseNativeView
        this.smallNativeView = smallNativeView
        this.isClickButtonCloseAdsOnce = isClickButtonCloseAdsOnce
        setupCollapseNativeView()
        loadCollapseNative()
    }

    private fun setupCollapseNativeView() {
        val collapseNativeView = collapseNativeView ?: return
        collapseNativeView.apply {
            getBtnCloseCollapseView().setOnClickListener {
                if (getMediaView().visibility == View.VISIBLE && isClickButtonCloseAdsOnce.not()) {
                    beGone(getMediaView())
                    return@setOnClickListener
                }

                // Collapsing always falls back to the small view and reloads it, even if it was
                // loaded before.
                beGone(collapseNativeView)
                loadSmallCollapsedNative()

            }
        }
    }

    /**
     * Does nothing unless the large ad is expanded, judged by its media view being visible. If the
     * small view has no loaded ad, it is reloaded, which also shows it, instead of being shown
     * empty.
     */
    fun hideCollapseIfShowing() {
        val collapseView = collapseNativeView ?: return
        val smallNative = smallNativeView ?: return

        // Chỉ ẩn khi collapse native đang mở rộng
        if (collapseView.getMediaView().visibility == View.VISIBLE) {
            beGone(collapseView)
            if (!smallNative.isNativeViewIsLoaded()){
                loadSmallCollapsedNative()
                return
            }
            beVisible(smallNative)
        }
    }

    /**
     * Load collapse native ad (có mediaView, btnClose)
     */
    private fun loadCollapseNative() {
        // The small view is shown first as a placeholder while the large ad loads. On success the
        // two swap; on failure the small view loads its own ad.
        mainScope.launch {
            val collapseNative = collapseNativeView ?: return@launch
            beGone(collapseNative) // Ẩn collapse native lúc đầu
            smallNativeView?.apply {
                beVisible(this) // Hiển thị small native lúc đầu
            }
            val onLoaded: () -> Unit = {
                smallNativeView?.apply {
                    beGone(this)
                }
                beVisible(collapseNative)
            }

            // Order: the small view is hidden, then loadSmallCollapsedNative shows and loads it
            // again, and loadNative's listener then hides the failed large view.
            val onLoadedFail: () -> Unit = {
                smallNativeView?.apply {
                    beGone(this)
                }
                loadSmallCollapsedNative()
            }

            loadNative(collapseNative, onLoaded, onLoadedFail)
        }
    }

    /**
     * Load small collapsed native ad
     */
    private fun loadSmallCollapsedNative() {
        mainScope.launch {
            smallNativeView?.apply {
                // This runs on every collapse, so the small view is reset and loaded again each
                // time rather than reusing an earlier ad.
                resetLoading()
                beVisible(this)
                loadNative(this)
            }

        }
    }

    /**
     * Returns without loading, and without calling either callback, when the context or config is
     * missing. On failure the callback runs before the view is hidden, so a failed small view ends
     * up hidden.
     */
    private suspend fun loadNative(
        templateView: TemplateView,
        onLoaded: () -> Unit = {},
        onLoadedFail: () -> Unit = {}
    ) {
        val context = contextRef.get() ?: return
        val nativeAdConfig = nativeAdConfig ?: return
        val adsLoadListener = object : AdsLoadListener {
            override fun onAdLoaded() {
                onLoaded.invoke()
            }

            override fun onFailedToLoad() {
                onLoadedFail.invoke()
                beGone(templateView)
            }
        }
        NativeAdsManager.showNative(context, templateView, nativeAdConfig, adsLoadListener)
    }

    /**
     * Acts only in the collapsed state, with the large view gone and the small view visible. If
     * the large ad is loaded, it is reshown with its media. Otherwise loadCollapseNative starts
     * over and shows the small view until the reload finishes.
     */
    fun refreshIfCollapsed() {
        val collapseView = collapseNativeView ?: return
        val smallNative = smallNativeView ?: return
        if (collapseView.visibility == View.GONE && smallNative.visibility == View.VISIBLE) {
            beGone(smallNative)
            if (collapseView.isNativeViewIsLoaded()) {
                beVisible(collapseView)
                beVisible(collapseView.getMediaView())
            } else {
                loadCollapseNative()
            }
        }
    }

    /**
     * Cancels pending and future loads. The helper cannot be reused afterwards, because launches
     * on a cancelled scope do not run.
     */
    fun clear() {
        mainScope.cancel()
    }
}
