/*
 * Runs the browser tab: a home view with a search field, a grid of popular sites and a history
 * list, plus a web-tab view backed by a single WebView built on demand. browserViewmodel state
 * fills the two lists, and webTabViewModel drives the open tab: URLs posted to tabUrl load into
 * the WebView. The WebView client sends resource requests to detectWebUrlMedia and visited pages
 * to insertWebHistory. A non-empty videosDetected list shows the download button, which leads
 * through a permission request to a dialog that sends the chosen URLs back. Switching tabs always
 * destroys the WebView, builds a new one and then tells the view model, in that order, and
 * toggleWebTab decides which of the two views is shown.
 */
package com.zaltavan.videodownloader.ui.screen.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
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
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeView
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.databinding.FragmentBrowserBinding
import com.zaltavan.videodownloader.databinding.LayoutBannerSaleBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.applySpanToText
import com.zaltavan.videodownloader.extension.clearText
import com.zaltavan.videodownloader.extension.fadeVisible
import com.zaltavan.videodownloader.extension.getFragmentActivity
import com.zaltavan.videodownloader.extension.getFragmentContext
import com.zaltavan.videodownloader.extension.hideKeyboard
import com.zaltavan.videodownloader.extension.isUpgraded
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.onDoneAction
import com.zaltavan.videodownloader.extension.onFocusChange
import com.zaltavan.videodownloader.extension.onSearchAction
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.extension.isGoogleGstaticUrl
import com.zaltavan.videodownloader.extension.isYoutubeChannelURL
import com.zaltavan.videodownloader.extension.isYoutubeURL
import com.zaltavan.videodownloader.extension.isYoutubeWatchVideosURL
import com.zaltavan.videodownloader.ui.adapter.web.WebPopularAdapter
import com.zaltavan.videodownloader.ui.adapter.web.WebTabListAdapter
import com.zaltavan.videodownloader.ui.base.BaseHiltFragment
import com.zaltavan.videodownloader.ui.dialog.web.DialogSectionVideosDetected
import com.zaltavan.videodownloader.ui.dialog.web.DialogPolicy
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsActivity
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MainViewModel
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.ui.screen.webtab.WebTabViewModel
import com.zaltavan.videodownloader.util.AppTracking
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.SubscriptionSaleCountDown
import com.zaltavan.videodownloader.util.WebsiteUtils
import com.zaltavan.videodownloader.util.permission.Permission
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Owns at most one WebView at a time, held in mWebView and attached to webviewContainer;
 * toggleWebTab hiding the web-tab layout does not destroy it, so a hidden tab keeps its page and
 * back history.
 */
@AndroidEntryPoint
class BrowserFragment :
    Hilt_BrowserFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate) {

    companion object {
        fun newInstance() = BrowserFragment()
    }

    private val webTabViewModel: WebTabViewModel by viewModels()
    private val browserViewmodel : BrowserViewModel by viewModels()
    /**
     * Scoped to the host activity rather than this fragment, so toolbar visibility set here
     * through toggleToolbar reaches the activity's toolbar.
     */
    private val mainViewModel : MainViewModel by activityViewModels()

    private val webPopularAdapter: WebPopularAdapter by lazy {
        WebPopularAdapter()
    }
    private val webTabListAdapter: WebTabListAdapter by lazy {
        // Deleting a history row goes straight to browserViewmodel; the shortened list then comes
        // back through the state observer and is resubmitted to this adapter.
        WebTabListAdapter(onDelete = browserViewmodel::deleteWebHistory)
    }
    /**
     * Null whenever no tab has been built or after destroyWebView; every use goes through ?. so
     * calls made in that state do nothing.
     */
    private var mWebView: WebView? = null
    /**
     * Created only by initBannerView for users who have not upgraded; stopped and cleared in
     * onDestroy.
     */
    private var subscriptionSaleCountDown: SubscriptionSaleCountDown? = null

    /**
     * Receives the result of AllTabsActivity: a WebTab under "EXTRAS_WEB" rebuilds the WebView
     * around that tab, and "BACK_TO_HOME" returns to the home input. Results other than RESULT_OK
     * are ignored.
     */
    private val startActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    IntentCompat.getParcelableExtra(data, "EXTRAS_WEB", WebTab::class.java)
                }?.let { web ->
                    updateWebTab(web)
                }
                // If both extras come back, the tab is loaded first and its WebView is then
                // destroyed, so the home input ends up showing.
                if (it.data?.getBooleanExtra("BACK_TO_HOME", false) == true) {
                    destroyWebView()
                    toggleWebTab(false)
                }
            }
        }

    override fun observeViewModels() {
        super.observeViewModels()
        observeWithLifeCycle(this, browserViewmodel.state) {
            webPopularAdapter.submitList(it.webPopulars)
            webTabListAdapter.submitList(it.webHistories)
            // The history header and list are hidden entirely while there is no history, instead
            // of showing an empty section.
            binding.llWebHistory.isVisible = it.webHistories.isNotEmpty()
        }

        // The address field always shows the new value, but only http(s) values are loaded;
        // return@observe leaves the lambda, so any other value is shown without navigating, as it
        // also is when no WebView exists. stopLoading cancels the current page before the new load
        // starts.
        webTabViewModel.tabUrl.observe(this) {
            binding.edtSearchWebTab.setText(it)
            binding.edtSearchWebTab.clearFocus()
            mWebView?.run {
                if (!WebsiteUtils.startsWithHttp(it)) {
                    return@observe
                }
                stopLoading()
                loadUrl(it)
            }
        }
        observeWithLifeCycle(this, mainViewModel.homeUIEvent) {
        }
        observeWithLifeCycle(this, webTabViewModel.tabCount) {
            binding.tvTabCount.text = it
        }
        // One-shot screen events from the tab view model: open the all-tabs screen, or list the
        // detected videos for download.
        observeWithLifeCycle(this, webTabViewModel.uiState) {
            when (it) {
                is WebTabViewModel.UiState.GotoAllTabsScreen -> {
                    gotoAllWebTab()
                }

                is WebTabViewModel.UiState.ShowDialogSectionVideos -> {
                    getFragmentActivity()?.run {
                        // The dialog gets the full detected-video objects, but its callback passes
                        // only their URLs on to onDownloadVideoDetected.
                        DialogSectionVideosDetected(it.videos
                        ) { videos ->
                            webTabViewModel.onDownloadVideoDetected(videos.map { it.url })
                        }.show(supportFragmentManager, "")
                    }
                }
            }
        }
        observeWithLifeCycle(this, webTabViewModel.videosDetected) {
            // The download button fades in only while at least one video has been detected on the
            // current page.
            binding.btnDownload.fadeVisible(it.isNotEmpty())
        }
    }

    override fun initView() {
        // The native ad, the sale banner and the how-to button appear only when appConfigOption
        // equals 3; for any other value only the two lists are set up.
        if (Constants.appConfigOption == 3) {
            getFragmentActivity()?.run {
                loadNativeView(
                    NativeAdsManager.browserNativeConfig,
                    binding.layoutNativeAds,
                    R.layout.gnt_medium_template_new_style,
                    R.layout.shimmer_native_168
                )
            }
            initBannerView()
            binding.btnHowToDownload.beVisible()
        }
        // Both RecyclerViews need a Context for their layout managers, so neither is set up if the
        // fragment has none.
        getFragmentContext()?.run {
            initWebPopularRecyclerView(this)
            initWebTabRecyclerView(this)
        }
    }

    override fun handleEvent() {
        with(binding) {
            btnBack.setOnSingleClickListener {
                onBack()
            }

            btnReload.setOnSingleClickListener {
                mWebView?.reload()
            }
            // The old WebView is destroyed before a new one is built, so the container never holds
            // two; the view model then starts the tab, and any URL it posts to tabUrl loads in the
            // fresh WebView.
            btnNewTab.setOnSingleClickListener {
                destroyWebView()
                configWebView()
                webTabViewModel.onNewTab()
            }
            edtSearchWebTab.onSearchAction {
                getFragmentActivity()?.run {
                    // The search runs only inside the policy callback, so a query that triggers
                    // the dialog is not sent until the dialog lets it through.
                    WebsiteUtils.showDialogPolicyIfNeeded(this, it) {
                        webTabViewModel.onSearchWeb(it)
                    }
                }
            }
            btnAllTabs.setOnSingleClickListener {
                webTabViewModel.onGotoAllTabsScreen()
            }
            btnDownload.setOnSingleClickListener {
                (getFragmentActivity() as? MainActivity)?.requestPermissions(
                    arrayListOf(Permission.STORAGE_PERMISSION),
                    {
                        webTabViewModel.showDialogSectionVideos()
                    })
            }

            edtSearch.run {
                onFocusChange {
                    // Mirrors the field's focus onto the surrounding container's selected state so
                    // its background can follow focus.
                    binding.llSearch.isSelected = it
                }
                onDoneAction {
                    AppTracking.setTrackingGroupEvent(
                        binding.root.context,
                        "action_tab_browser",
                        "use_the_feature",
                        "feature_search"
                    )
                    // The typed text follows the same path as a popular-site tap: a policy check,
                    // then building a WebTab and opening it.
                    onSearchWebTab(it)
                }
            }

            webPopularAdapter.setOnItemClickListener { web, _ ->
                onSearchWebTab(web.url)
            }
            btnClearAll.setOnSingleClickListener {
                browserViewmodel.deleteAllWebHistories()
            }
            // History entries open directly through gotoWebTabScreen, without the policy check
            // that typed searches and popular sites go through.
            webTabListAdapter.setOnItemClickListener { web, _ ->
                gotoWebTabScreen(webTab = web)
            }

            binding.btnHowToDownload.setOnClickListener {
                getFragmentActivity()?.run {
                    startActivity(Intent(this, HowToDownloadActivity::class.java))
                }
            }
        }
    }

    /**
     * The WebView and the countdown are torn down together so neither keeps running or writing
     * into views once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
        subscriptionSaleCountDown?.stopCountDown()
        subscriptionSaleCountDown = null
    }

    override fun onPause() {
        super.onPause()
        pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        // After resuming, the WebView is handed to the view model again, and a tab deleted from
        // elsewhere (for example on the all-tabs screen) is restored if needed.
        resumeWebView()
        captureWebView()
        webTabViewModel.restoreCurrentWebTabIfDelete()
    }

    private fun onBack() {
        // Goes back in page history while the WebView has any; otherwise only hides the web tab
        // and leaves the WebView alive.
        if (mWebView != null && mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            toggleWebTab(false)
        }
    }

    /**
     * Builds a fresh WebView with its clients and settings and adds it to the container. Callers
     * must call destroyWebView first, or a second WebView would be added beside the first. Nothing
     * happens if the fragment has no activity.
     */
    @SuppressLint("NewApi", "ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun configWebView() {
        getFragmentActivity()?.run {
            mWebView = WebView(this).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest
                    ): Boolean {
                        val url = request.url.toString()
                        // YouTube pages, channels and watch URLs are never loaded; the policy
                        // dialog is shown and returning true cancels the navigation.
                        if(url.isYoutubeURL() || url.isYoutubeChannelURL() || url.isYoutubeWatchVideosURL()){
                            DialogPolicy().show(this@run)
                            return true
                        }
                        // intent:// links and Google Lens links are handed to other apps via parseUri
                        return when {
                            url.startsWith("intent://") || url.contains("lens.google.com") -> {
                                try {
                                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    // The parsed intent is limited to browsable targets and loses
                                    // any explicit component or selector, so it can only resolve
                                    // by normal intent matching; a parse failure or missing
                                    // handler is logged and the navigation is still cancelled.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    view?.context?.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Returning true keeps the WebView from loading the intent link
                                true
                            }

                            // Regular http(s) links in the main frame load normally
                            WebsiteUtils.startsWithHttp(url) && request.isForMainFrame -> {
                                // Main-frame http(s) navigations update the address field before
                                // the WebView loads them, so links followed inside a page show up
                                // there as well.
                                binding.edtSearchWebTab.setText(url)
                                false // Let the WebView load it

                            }

                            else -> {
                                // Other URLs (such as market://) are blocked
                                true
                            }
                        }
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): WebResourceResponse? {
                        val url = request?.url.toString()
                        // Every resource request except Google static-content and YouTube URLs
                        // goes to media detection; the response is always the default, so
                        // detection never changes what the page loads.
                        val shouldAllow = !url.isGoogleGstaticUrl() && !url.isYoutubeURL() && !url.isYoutubeChannelURL() && !url.isYoutubeWatchVideosURL()
                        if (shouldAllow) {
                            webTabViewModel.detectWebUrlMedia(request?.url.toString(), request)
                        }
                        return super.shouldInterceptRequest(view, request)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // The loading overlay is shown for each page start and hidden on finish,
                        // so redirects briefly show it again.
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
                        // Each history update is recorded with the WebView's current title, which
                        // may be null or still belong to the previous page.
                        webTabViewModel.insertWebHistory(title = view?.title, url = url)
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                        // Once a page's icon arrives, the WebView is handed to the view model
                        // again, as in onResume.
                        captureWebView()
                        super.onReceivedIcon(view, icon)
                    }
                }
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setScrollbarFadingEnabled(true)
                // JavaScript, DOM storage and autoplay without a user gesture are on; with
                // multiple windows off, links aimed at a new window load in this same WebView.
                settings.apply {
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    setSupportMultipleWindows(false)
                    setGeolocationEnabled(false)
                    allowContentAccess = true
                    allowFileAccess = true
                    setOffscreenPreRaster(false)
                    setLoadWithOverviewMode(true)
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    useWideViewPort = true
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    javaScriptCanOpenWindowsAutomatically = true
                    mediaPlaybackRequiresUserGesture = false
                }
            }
           mWebView?.let{
               // Both dimensions of -1 are MATCH_PARENT, so the WebView fills the container.
               binding.webviewContainer.addView(it, LinearLayout.LayoutParams(-1, -1))
           }
        }
    }

    private fun gotoAllWebTab() {
        getFragmentActivity()?.run {
            // Launched through the registered launcher so that the tab chosen on that screen comes
            // back to the result callback above.
            startActivityResultLauncher.launch(Intent(this, AllTabsActivity::class.java))
        }
    }

    private fun destroyWebView() {
        mWebView?.run {
            // The WebView is removed from its parent before destroy, and the field is cleared so
            // later calls become no-ops and configWebView can attach a new one.
            this.parent.let { parent ->
                (parent as ViewGroup).removeView(this)
            }
            this.destroy()
            mWebView = null
        }
    }

    private fun pauseWebView() {
        mWebView?.onPause()
    }

    private fun captureWebView() {
        webTabViewModel.onCaptureCacheWebView(mWebView)
    }

    private fun resumeWebView() {
        mWebView?.onResume()
        // The toolbar state in MainViewModel is shared, so on resume it is hidden again whenever
        // the web-tab layout is still showing.
        if (binding.layoutWebTab.isVisible) {
            mainViewModel.toggleToolbar(false)
        }
    }

    private fun initWebPopularRecyclerView(context: Context) {
        binding.rvWebPopular.apply {
            adapter = webPopularAdapter
            // Popular sites are laid out in four columns; nested scrolling is off so the grid
            // scrolls with the page around it.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            itemAnimator = null
            setNestedScrollingEnabled(false)
        }
    }

    private fun initWebTabRecyclerView(context: Context) {
        binding.rvWebTab.apply {
            adapter = webTabListAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            setNestedScrollingEnabled(false)
        }
    }

    private fun onSearchWebTab(url: String) {
        getFragmentActivity()?.run {
            WebsiteUtils.showDialogPolicyIfNeeded(this, url) {
                // A URL that onCreateWebTabFromUrl cannot turn into a WebTab (null result) opens
                // nothing.
                WebsiteUtils.onCreateWebTabFromUrl(url)?.let {
                    gotoWebTabScreen(it)
                }
            }
        }

    }

    private fun updateWebTab(web: WebTab) {
        // Same destroy, build, update order as a new tab, so the view model only updates the
        // current tab once a fresh WebView exists to load its URL.
        destroyWebView()
        configWebView()
        webTabViewModel.updateCurrentWebTab(web)
    }

    private fun showAds(onNext: () -> Unit) {
        // With the search ad enabled, onNext runs only through MainActivity's interstitial
        // callback; with it disabled, onNext runs at once.
        if (Constants.isShowInterAdsWhenClickSearch) {
            (getFragmentActivity() as? MainActivity)?.run {
                showInterAds(true, onNext)
            }
        } else {
            onNext.invoke()
        }
    }

    private fun gotoWebTabScreen(webTab: WebTab) {
        showAds {
            updateWebTab(webTab)
            toggleWebTab(true)
        }
        // The home search field is cleared and the keyboard hidden right away, while the tab
        // itself opens only inside the ad callback.
        binding.edtSearch.run {
            clearText()
            clearFocus()
            this@BrowserFragment.hideKeyboard()
        }
    }

    /**
     * The web tab and the home input are never visible together, and the app toolbar is shown only
     * with the home input.
     */
    private fun toggleWebTab(onShow: Boolean) = binding.run {
        layoutWebTab.isVisible = onShow
        layoutBrowserInput.isVisible = !onShow
        mainViewModel.toggleToolbar(!onShow)
    }

    private fun initBannerView() {
        // The sale banner is built only for users who have not upgraded; each countdown tick
        // writes the hours, minutes and seconds strings of the triple into three text views, and
        // the banner is hidden when the countdown ends.
        if(!isUpgraded()){
            binding.bannerSale.beVisible()
            val bindingBanner = LayoutBannerSaleBinding.inflate(layoutInflater)
            binding.bannerSale.addView(bindingBanner.root)

            subscriptionSaleCountDown = SubscriptionSaleCountDown()
            subscriptionSaleCountDown?.startCountDown(
                onTick = { _, times ->
                    with(bindingBanner) {
                        tvHours.text = times.first
                        tvMinutes.text = times.second
                        tvSecond.text = times.third
                    }
                },
                onFinish = {
                    binding.bannerSale.beGone()
                },
            )
            // Billing needs the activity, so both the banner click and the billing setup are
            // skipped without one. Tapping the banner starts the yearly subscription purchase.
            activity?.run {
                bindingBanner.root.setOnClickListener {
                    SubscriptionUtils.launchBillingSub(this, "video_downloader_sub_year")
                }

                SubscriptionUtils.setupBillingClient(this, {
                    // After a purchase, the app restarts from SplashActivity in a cleared task,
                    // and this activity finishes.
                    AppTracking.trackPurchased(this, "banner_browser")
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this@BrowserFragment.startActivity(intent)
                    finish()
                }, {
                    // The price map is keyed by product id; of the triple, first is shown as the
                    // subscription price, second is the currency and third is the total passed
                    // with 0.7 to calcDefaultPrice, whose result is formatted and placed in the
                    // banner string next to the subscription price.
                    it["video_downloader_sub_year"]?.let { price ->
                        val priceSub = price.first
                        val totalPrice = price.third
                        val currency = price.second
                        val percent = 0.7f
                        val newPrice = SubscriptionUtils.calcDefaultPrice(totalPrice, percent)
                        val finalDefaultPrice =
                            SubscriptionUtils.formatPrice(newPrice, currency)
                        val textPrice =
                            getString(
                                R.string.txt_banner_price,
                                finalDefaultPrice,
                                priceSub
                            )
                        // Within the same banner text, the subscription price is styled bold and
                        // white, and the computed default price is struck through by the second
                        // call.
                        bindingBanner.tvPrice.applySpanToText(
                            fullText = textPrice,
                            subText = priceSub,
                            spans = listOf(
                                StyleSpan(Typeface.BOLD),
                                ForegroundColorSpan(getColor(R.color.white)),
                            ),
                        )
                        bindingBanner.tvPrice.applySpanToText(
                            fullText = textPrice,
                            subText = finalDefaultPrice,
                            spans = listOf(
                                StrikethroughSpan()
                            ),
                        )
                    }
                })

            }
        }
    }
}
