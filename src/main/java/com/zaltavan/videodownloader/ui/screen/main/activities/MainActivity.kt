/*
 * Hosts the main screen: three pages in a ViewPager2 that only the bottom navigation bar or a
 * view-model event can switch, plus a download-count badge, a toolbar and a bottom ad area. Tab
 * clicks pass through showInterAtBottomNav, which may show an interstitial before changeTab moves
 * the pager, and the page callback then keeps the bar's selection in step. Flows from
 * MainViewModel drive the badge, the toolbar and hiding the bar in search mode. DownloadViewModel
 * is asked to check running downloads at start and after the connection returns.
 */
package com.zaltavan.videodownloader.ui.screen.main.activities

import android.app.Activity
import android.content.Intent
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.bannerads.BannerAdsManager
import com.zaltavan.videodownloader.ads.loadBannerAds
import com.zaltavan.videodownloader.ads.nativeads.CollapseNativeHelper
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.home.FragmentBottomNavInfo
import com.zaltavan.videodownloader.databinding.ActivityMainBinding
import com.zaltavan.videodownloader.databinding.LayoutBadgeDownloadBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.startAnimation
import com.zaltavan.videodownloader.ui.adapter.ActivityViewpagerAdapter
import com.zaltavan.videodownloader.ui.dialog.common.DialogGuideDownload
import com.zaltavan.videodownloader.ui.screen.browser.BrowserFragment
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.fragments.DownloadFragment
import com.zaltavan.videodownloader.ui.screen.main.fragments.HomeFragment
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MainViewModel
import com.zaltavan.videodownloader.ui.screen.settings.SettingsActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.zaltavan.videodownloader.util.permission.Permission
import com.zaltavan.videodownloader.work.CancelScheduledDownloadWorker
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * The count badge attached to the download tab item; null whenever the download list is empty,
     * so it is added at most once.
     */
    private var badgeView: View? = null

    private val mainViewModel: MainViewModel by viewModels()
    private val downloadViewModel: DownloadViewModel by viewModels()
    private var collapseNativeHelper: CollapseNativeHelper? = null
    override fun observeViewModels() {
        observeWithLifeCycle(flow = mainViewModel.downloadFlow) {
            // Child 0 of the bar is taken as its menu view, and the item at TAB_DOWNLOAD_INDEX as
            // the download tab. With the safe casts, a different layout makes both null, and then
            // the badge is never attached or removed.
            val bottomNavigationMenuView =
                binding.bnv.getChildAt(0) as? BottomNavigationMenuView
            val downloadBottomNavItem =
                bottomNavigationMenuView?.getChildAt(TAB_DOWNLOAD_INDEX) as? BottomNavigationItemView
            // An empty list removes the badge and clears the reference, so the next non-empty
            // emission builds a new one.
            if (it.isEmpty()) {
                badgeView?.let { badge ->
                    downloadBottomNavItem?.removeView(badge)
                }
                badgeView = null
                return@observeWithLifeCycle
            }
            if (badgeView == null) {
                val badgeBinding =
                    LayoutBadgeDownloadBinding.inflate(
                        LayoutInflater.from(this),
                        bottomNavigationMenuView,
                        false
                    )
                // The inflated params are copied into FrameLayout params so that gravity and
                // margins take effect inside the item view.
                val params = FrameLayout.LayoutParams(badgeBinding.root.layoutParams)
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.topMargin = resources.getDimension(R.dimen.badge_distance_top).toInt()
                params.leftMargin = resources.getDimension(R.dimen.badge_distance_left).toInt()
                downloadBottomNavItem?.addView(badgeBinding.root, params)
                badgeView = badgeBinding.root
            }
            val tvBadgeCount = badgeView?.findViewById<TextView>(R.id.tvCount)
            // The count is the list size, e.g. three queued downloads show "3"; the existing badge
            // is reused on each emission.
            tvBadgeCount?.text = it.size.toString()
        }
    }

    override fun initData() {
        super.initData()
        downloadViewModel.checkDownloadRunning()
    }

    override fun initView() {
        // When appConfigOption is 3 the premium and guide buttons are hidden and only the sale
        // button shows; otherwise it is the reverse.
        val isPremium = Constants.appConfigOption == 3
        binding.btnGoPremium.isVisible = isPremium.not()
        binding.btnGuide.isVisible = isPremium.not()
        binding.btnSale.isVisible = isPremium
        // Keep the bottom ad area above the keyboard while it animates
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    val navigationBarInsets =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // The IME bottom inset is offset by the system-bar inset, e.g. IME 900 px and
                    // nav bar 48 px gives translationY -852.
                    binding.layoutAdsBottom.translationY =
                        -imeInsets.bottom.toFloat() + navigationBarInsets.bottom

                    // Insets are returned unchanged, so views further down the tree still receive
                    // them.
                    return insets
                }
            }
        )
        binding.btnGoPremium.startAnimation(R.anim.anim_button_premium)
        initBottomNavigationBar()
        initViewPager()
        showGuideDownload()
        loadAds()
    }

    private fun loadAds() {
        // The banner is used when homeCollapseAdsType is non-zero or appConfigOption is 3.
        // Otherwise a collapsible native ad is used, and its helper is kept so onResume and
        // onDestroy can reach it; in the banner case it stays null.
        if (Constants.homeCollapseAdsType != 0 || Constants.appConfigOption == 3) {
            loadBannerAds(BannerAdsManager.homeCollapseBanner, binding.layoutBanner)
        } else {
            val helper = CollapseNativeHelper(this)
            collapseNativeHelper = helper
            helper.init(
                nativeAdConfig = NativeAdsManager.mainNativeCollapseConfig,
                collapseNativeView = binding.collapseNativeView,
                smallNativeView = binding.smallNativeView
            )
        }
    }

    private fun showGuideDownload() {
        // Posted so the check runs after initView returns and the view is queued on the main
        // thread.
        binding.main.post {
            // The guide dialog shows at most once because the flag is cleared right after. In that
            // case the notification request waits for HowToDownloadActivity to return RESULT_OK
            // through the launcher.
            if (FirstOpenSharePre.isShowGuideDownload) {
                DialogGuideDownload {
                    startActivityHowToDownloadLauncher.launch(Intent(this, HowToDownloadActivity::class.java))
                }.show(this)
                FirstOpenSharePre.isShowGuideDownload = false
            } else {
                requestPostNotification()
            }
        }
    }

    private fun requestPostNotification() {
        requestPermissions(arrayListOf(Permission.POST_NOTIFICATION))
    }

    override fun handleEvent() {
        observeUIEvent()
        observeSearchModeEvent()
        binding.btnSettings.setOnClickListener {
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            startActivity(settingsIntent)
        }
        binding.btnGoPremium.setOnClickListener {
            gotoPremiumActivity()
        }
        binding.btnSale.setOnClickListener {
            gotoPremiumActivity()
        }
        binding.btnGuide.setOnClickListener {
            val intent = Intent(this, HowToDownloadActivity::class.java)
            showInterAds(intent)
        }
    }

    override fun onBackPressedCallBack() {
        // In search mode, back clears the results instead of leaving; otherwise
        // finishAndRemoveTask also removes the task from recents.
        if (mainViewModel.onSearchMode.value.onSearchMode) {
            mainViewModel.clearResult()
        } else {
            finishAndRemoveTask()
        }
    }

    /**
     * Created lazily and once. The list order defines page indexes, and TAB_DOWNLOAD_INDEX relies
     * on it.
     */
    private val fragments: List<FragmentBottomNavInfo> by lazy {
        listOf(
            FragmentBottomNavInfo(
                HomeFragment.newInstance(), R.id.bn_home
            ),
            FragmentBottomNavInfo(
                BrowserFragment.newInstance(), R.id.bn_browser
            ),
            FragmentBottomNavInfo(
                DownloadFragment.newInstance(), R.id.bn_download
            )
        )
    }

    private fun initBottomNavigationBar() {
        binding.bnv.apply {
            // Clears the bar's window-inset listener so it does not pad itself for insets.
            setOnApplyWindowInsetsListener(null)
            // Each menu item's index in fragments is its page index. Clicking the current tab does
            // nothing. Returning false leaves the click unconsumed, so the bar's own selection
            // still runs.
            fragments.forEachIndexed { index, fragmentBottomNavInfo ->
                menu.findItem(fragmentBottomNavInfo.menuId)?.setOnMenuItemClickListener {
                    if (binding.vpMain.currentItem != index) {
                        showInterAtBottomNav {
                            changeTab(index)
                        }
                    }
                    false
                }
            }
        }
    }

    /**
     * With ruleInterBottomNav 1 every tab change goes through an interstitial. Otherwise a shared
     * counter in Constants counts clicks: clicks 1 and 2 switch at once, and click 3 resets it to
     * 0 and shows the ad first. When the feature is off or appConfigOption is 3, onNext runs
     * directly.
     */
    private fun showInterAtBottomNav(onNext: () -> Unit) {
        if (Constants.isShowInterBottomNav && Constants.appConfigOption != 3) {
            if (Constants.ruleInterBottomNav == 1) {
                showInterAds(nextAction = {
                    onNext.invoke()
                })
            } else {
                Constants.numberOfCountClickInterBottomNav++
                if (Constants.numberOfCountClickInterBottomNav >= 3) {
                    Constants.numberOfCountClickInterBottomNav = 0
                    showInterAds(nextAction = {
                        onNext.invoke()
                    })
                } else {
                    onNext.invoke()
                }
            }
        } else {
            onNext.invoke()
        }
    }

    private fun changeTab(index: Int) {
        // smoothScroll is false, so the pager jumps straight to the page without a swipe
        // animation.
        binding.vpMain.setCurrentItem(index, false)
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult needs. Result codes other than RESULT_OK are ignored.
     */
    private val startActivityHowToDownloadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    requestPostNotification()
                }
            }
        }

    private fun initViewPager() {
        val adapter =
            ActivityViewpagerAdapter(
                this,
                fragments = fragments.map { it.fragment }
            )
        binding.vpMain.adapter = adapter
        // Swiping is off, so pages change only through changeTab.
        binding.vpMain.isUserInputEnabled = false
        // pageChangeCallback is built during construction, so it is ready by the time initView
        // calls this.
        binding.vpMain.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Position 1 is the browser page. Any other page forces the toolbar visible, and the
            // bar's selection is synced to the page, e.g. after NavToDownloadScreen.
            if (position != 1) mainViewModel.toggleToolbar(true)
            binding.bnv.selectedItemId = fragments[position].menuId
        }
    }

    private fun observeSearchModeEvent() {
        observeWithLifeCycle(flow = mainViewModel.onSearchMode) { searchState ->
            val flBottomBar = binding.flBottomBar
            // Slide, fade and bounds run together for 500 ms when the bar is shown or hidden.
            val transition = TransitionSet()
                .addTransition(Slide(Gravity.BOTTOM))
                .addTransition(Fade())
                .addTransition(ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .setDuration(500L)
                .setInterpolator(FastOutSlowInInterpolator())
            val applyChange = {
                TransitionManager.beginDelayedTransition(flBottomBar, transition)
                binding.flBottomBar.isGone = searchState.onSearchMode
            }
            // Run the transition only once the bar has a measured size
            if (flBottomBar.isLaidOut && flBottomBar.width != 0 && flBottomBar.height != 0) {
                applyChange()
            } else {
                // OneShotPreDrawListener runs applyChange once before the next draw and then
                // removes itself.
                OneShotPreDrawListener.add(flBottomBar) { applyChange() }
            }
        }
    }

    private fun observeUIEvent() {
        observeWithLifeCycle(
            flow = mainViewModel.homeUIEvent
        ) {
            when (it) {
                MainViewModel.HomeUIEvent.NavToDownloadScreen -> {
                    // Calls changeTab directly, so this path skips showInterAtBottomNav and never
                    // shows an interstitial.
                    changeTab(TAB_DOWNLOAD_INDEX)
                }

                is MainViewModel.HomeUIEvent.ToggleToolbar -> {
                    binding.layoutToolbar.isVisible = it.isShow
                }
            }
        }
    }

    override fun onInternetConnected() {
        super.onInternetConnected()
        // Launched in lifecycleScope, so the update is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            MyApplication.getInstance().updateYTDLP()
        }
        // The download check also runs at start in initData.
        downloadViewModel.checkDownloadRunning()
    }

    override fun onInternetDisconnected() {
        super.onInternetDisconnected()
        // Running downloads are stopped and queued again; checkDownloadRunning restarts them.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(CancelScheduledDownloadWorker::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing in the banner case, where the helper was never created.
        collapseNativeHelper?.clear()
    }


    override fun onResume() {
        super.onResume()
        collapseNativeHelper?.refreshIfCollapsed()
    }
}

/**
 * Index of DownloadFragment, the third entry in fragments. It is used both as the pager page and
 * as the child index of the menu view.
 */
private const val TAB_DOWNLOAD_INDEX = 2
