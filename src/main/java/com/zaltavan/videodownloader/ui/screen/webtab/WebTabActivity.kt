/*
 * Shows one browser tab in a WebView that the activity builds in code, and turns the view model's
 * streams into screen actions. The view model drives navigation: its tabUrl stream loads pages,
 * its tab count and detected videos update the toolbar, and its UI state opens the all-tabs screen
 * or the detected-videos dialog. The WebView client sends each intercepted request to the view
 * model for media detection and each visited page to history. Opening a new tab or receiving a new
 * intent destroys the WebView and builds a fresh one before the view model is told which tab to
 * show.
 */
package com.zaltavan.videodownloader.ui.screen.webtab

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import com.zaltavan.videodownloader.ads.nativeads.CollapseNativeHelper
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.databinding.ActivityWebTabBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.fadeVisible
import com.zaltavan.videodownloader.extension.isGoogleGstaticUrl
import com.zaltavan.videodownloader.extension.isYoutubeChannelURL
import com.zaltavan.videodownloader.extension.isYoutubeURL
import com.zaltavan.videodownloader.extension.isYoutubeWatchVideosURL
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.onSearchAction
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.dialog.web.DialogPolicy
import com.zaltavan.videodownloader.ui.dialog.web.DialogSectionVideosDetected
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsActivity
import com.zaltavan.videodownloader.ui.screen.webtab.WebTabViewModel.UiState
import com.zaltavan.videodownloader.util.WebsiteUtils
import com.zaltavan.videodownloader.util.permission.Permission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebTabActivity : Hilt_WebTabActivity<ActivityWebTabBinding>(ActivityWebTabBinding::inflate) {

    /**
     * Nullable because the view is rebuilt on a new tab and on a new intent; it stays null until
     * configWebView first runs in initView.
     */
    private var mWebView: WebView? = null

    private val viewModel by viewModels<WebTabViewModel>()

    private val collapseNativeHelper by lazy { CollapseNativeHelper(this) }

    override fun observeViewModels() {
        with(viewModel) {
            // Each URL posted here replaces the page in the current WebView through showUrlTab.
            tabUrl.observe(this@WebTabActivity, ::showUrlTab)
            this@WebTabActivity.observeWithLifeCycle(tabCount) {
                binding.tvTabCount.setText(it)
            }
            this@WebTabActivity.observeWithLifeCycle(uiState) {
                when (it) {
                    is UiState.GotoAllTabsScreen -> allTabsLauncher.launch(
                        Intent(
                            this@WebTabActivity,
                            AllTabsActivity::class.java
                        )
                    )

                    is UiState.ShowDialogSectionVideos -> {
                        // The dialog's callback receives the videos the user picked and passes
                        // only their URLs on for download.
                        val dialogSectionVideosDetected =
                            DialogSectionVideosDetected(it.videos) { videoDetects ->
                                this.onDownloadVideoDetected(videoDetects.map { videoDetect -> videoDetect.url })
                            }
                        dialogSectionVideosDetected.show(supportFragmentManager, "")
                    }
                }
            }
            this@WebTabActivity.observeWithLifeCycle(videosDetected) {
                // The download button shows only while at least one video is detected and fades
                // out when the list becomes empty.
                binding.btnDownload.fadeVisible(it.isNotEmpty())
            }
        }
    }

    // The chosen tab comes back as the extra onNewIntent reads; home closes this screen.
    private val allTabsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result with no data intent is ignored, so leaving the all-tabs screen that way keeps
        // this tab as it was; otherwise onNewIntent rebuilds the WebView for the returned tab.
        it.data?.run { if (getBooleanExtra("BACK_TO_HOME", false)) finish() else onNewIntent(this) }
    }

    override fun initView() {
        configWebView()
        // configWebView runs first so mWebView is non-null when a URL arrives; showUrlTab silently
        // skips loading while it is null.
        IntentCompat.getParcelableExtra(intent, "EXTRAS_WEB", WebTab::class.java)?.let { viewModel.updateCurrentWebTab(it) }
        loadAds()
    }

    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
    private fun configWebView() {
        mWebView = WebView(this).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    // YouTube pages are not loaded; the policy dialog is shown instead
                    if (url.isYoutubeURL() || url.isYoutubeChannelURL() || url.isYoutubeWatchVideosURL()) {
                        // Returning true cancels this navigation, so the page stays where it was.
                        DialogPolicy().show(this@WebTabActivity)
                        return true
                    } else if (url.startsWith("intent://") || url.contains("lens.google.com")) {
                        try {
                            // The intent URI is parsed into an Android intent; adding BROWSABLE
                            // and clearing component and selector stops the URL from naming a
                            // specific component to launch.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            view?.context?.startActivity(intent)
                        } catch (e: Exception) {
                            // A malformed URI or a failed launch only prints the trace; the
                            // navigation is still cancelled by the return below.
                            e.printStackTrace()
                        }
                        return true
                    } else if (!WebsiteUtils.startsWithHttp(url) || !request.isForMainFrame) return true

                    // Only main-frame navigations that pass startsWithHttp reach here; the address
                    // bar shows the new URL and returning false lets the WebView load it itself.
                    binding.edtSearch.setText(url)
                    return false
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // With a null request the safe call yields null, and toString turns it into
                    // the text "null", which is what the checks below see.
                    val url = request?.url.toString()
                    if (!url.isGoogleGstaticUrl() && !url.isYoutubeURL() && !url.isYoutubeChannelURL() && !url.isYoutubeWatchVideosURL()) {
                        // This runs for every subresource, not only pages, and on a WebView
                        // background thread, so media files a page fetches reach the detector off
                        // the main thread; static Google and YouTube URLs are skipped.
                        viewModel.detectWebUrlMedia(request?.url.toString(), request)
                    }
                    // The default response lets the WebView fetch the resource normally; detection
                    // only observes requests.
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The loading overlay is shown at each page start and hidden again in
                    // onPageFinished.
                    binding.flLoading.beVisible()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.flLoading.beGone()
                    super.onPageFinished(view, url)
                }

                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    // Every history update, reloads included, records an entry with the view's
                    // title at that moment, which may be null.
                    viewModel.insertWebHistory(view?.title, url)
                    super.doUpdateVisitedHistory(view, url, isReload)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                    // Capturing on each received icon refreshes the tab snapshot while browsing,
                    // not only on resume.
                    captureWebView()
                    super.onReceivedIcon(view, icon)
                }
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setScrollbarFadingEnabled(true)
            with(settings) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                javaScriptEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                setOffscreenPreRaster(false)
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
                useWideViewPort = true
                // With multiple windows off, pages opened by script load in this same view instead
                // of a new window.
                setSupportMultipleWindows(false)
                setGeolocationEnabled(false)
            }
        }

        // The new view fills the container; destroyWebView removes the old one from this parent
        // before a replacement is added.
        binding.webviewContainer.addView(
            mWebView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun loadAds() {
        collapseNativeHelper.init(
            NativeAdsManager.webTabNativeCollapseConfig,
            binding.collapseNativeView,
            binding.smallNativeView
        )
    }

    override fun handleEvent() {
        with(binding) {
            btnBack.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
            btnReload.setOnSingleClickListener { mWebView?.reload() }
            btnNewTab.setOnSingleClickListener {
                // Destroying and rebuilding the view before the view model opens the new tab means
                // the new tab starts with no back history from the old page.
                destroyWebView()
                configWebView()
                viewModel.onNewTab()
            }
            edtSearch.onSearchAction {
                // The typed text reaches the view model's search only if showDialogPolicyIfNeeded
                // runs this callback.
                WebsiteUtils.showDialogPolicyIfNeeded(this@WebTabActivity, it) {
                    viewModel.onSearchWeb(
                        it
                    )
                }
            }
            btnAllTabs.setOnSingleClickListener { viewModel.onGotoAllTabsScreen() }
            btnDownload.setOnSingleClickListener {
                // The view model is asked for the detected-videos dialog only from the callback
                // run by the storage permission request.
                requestPermissions(arrayListOf(Permission.STORAGE_PERMISSION),
                    { viewModel.showDialogSectionVideos() })
            }
        }
    }

    private fun showUrlTab(url: String) {
        with(binding.edtSearch) {
            setText(url)
            clearFocus()
        }
        mWebView?.apply {
            // This return leaves showUrlTab itself, so a URL failing startsWithHttp still appears
            // in the search box but is not loaded.
            if (!WebsiteUtils.startsWithHttp(url)) return
            // Any page still loading is stopped so it does not compete with the new load.
            stopLoading()
            loadUrl(url)
        }
    }

    override fun onBackPressedCallBack() {
        // Back steps through the WebView's own history first; the screen's default back handling
        // runs only when there is none.
        if (mWebView?.canGoBack() == true) mWebView?.goBack()
        else super.onBackPressedCallBack()
    }

    override fun onPause() {
        super.onPause()
        pauseWebView()
    }

    private fun pauseWebView() {
        mWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeWebView()
        // Each resume, including the return from the all-tabs screen, captures the view and then
        // lets the view model restore its current tab.
        captureWebView()
        viewModel.restoreCurrentWebTabIfDelete()
    }

    private fun captureWebView() {
        viewModel.onCaptureCacheWebView(mWebView)
    }

    private fun resumeWebView() {
        mWebView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    private fun destroyWebView() {
        // The view is detached from its container before destroy(); mWebView keeps pointing at the
        // destroyed view until configWebView replaces it.
        mWebView?.apply {
            (parent as ViewGroup).removeView(this)
            destroy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The same rebuild as a new tab, then the tab carried by the intent, if any, becomes
        // current.
        destroyWebView()
        configWebView()
        val webTab = IntentCompat.getParcelableExtra(intent, "EXTRAS_WEB", WebTab::class.java)
        webTab?.let { viewModel.updateCurrentWebTab(it) }
    }
}
