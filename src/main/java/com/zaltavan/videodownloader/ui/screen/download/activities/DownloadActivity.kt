/*
 * Hosts the download screen, where the user picks audio or video mode on a two-page ViewPager2
 * with icon tabs and starts a download. initData asks DownloadViewModel for the media result and
 * seeds its current page from the DOWNLOAD_TYPE intent extra. initViewPager opens the pager on
 * that same page and reports every later page change back to the view model. The download button
 * requests storage permission, then passes the media type matching the visible page to the view
 * model. View-model events close the screen with RESULT_OK, show validation or error messages, or
 * open a no-result dialog.
 */
package com.zaltavan.videodownloader.ui.screen.download.activities

import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeMedium
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.TabDownload
import com.zaltavan.videodownloader.databinding.ActivityDownloadBinding
import com.zaltavan.videodownloader.databinding.LayoutTabModeDownloadBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.extension.startAnimation
import com.zaltavan.videodownloader.ui.adapter.ActivityViewpagerAdapter
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.dialog.confirm.DialogNoResult
import com.zaltavan.videodownloader.ui.screen.download.fragments.AudioConfigDownloadFragment
import com.zaltavan.videodownloader.ui.screen.download.fragments.VideoConfigDownloadFragment
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.util.permission.Permission
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadActivity :
    Hilt_DownloadActivity<ActivityDownloadBinding>(ActivityDownloadBinding::inflate) {
    private val downloadViewModel: DownloadViewModel by viewModels()

    override fun initData() {
        super.initData()
        downloadViewModel.getMediaResult()
        // A missing DOWNLOAD_TYPE extra gives 0, the first (audio) page. The same key is read
        // again in initViewPager, so both reads must stay in step.
        downloadViewModel.setCurrentPage(intent.getIntExtra("DOWNLOAD_TYPE", 0))
    }

    override fun initView() {
        initViewPager()
        binding.layoutToolbar.btnPremium.startAnimation(R.anim.anim_button_premium)
        loadNativeMedium(
            nativeAdConfig = NativeAdsManager.downloadConfigNativeConfig,
            containerView = binding.flNativeMedium
        )
    }

    override fun handleEvent() {
        observeWithLifeCycle(downloadViewModel.downloadUIEvent) { event ->
            when (event) {
                is DownloadViewModel.DownloadUIEvent.StartDownload -> {
                    // RESULT_OK tells the launching screen that a download has started before this
                    // screen closes.
                    setResult(RESULT_OK)
                    finish()
                }

                DownloadViewModel.DownloadUIEvent.ShowEmptyAuthorMessage -> {
                    showMessage(getString(R.string.txt_please_enter_the_author_name))
                }

                DownloadViewModel.DownloadUIEvent.ShowEmptyTitleMessage -> {
                    showMessage(getString(R.string.txt_please_enter_the_title))
                }

                is DownloadViewModel.DownloadUIEvent.ShowDirectErrorMessage -> {
                    // The message embeds the directory path carried by the event, so the user sees
                    // which folder failed.
                    showMessage("download() aborted: cannot create/write dir: ${event.dirPath}")
                }

                is DownloadViewModel.DownloadUIEvent.UpdateFormatFail -> {
                    DialogNoResult(content = R.string.txt_content_no_video_found).show(this@DownloadActivity)
                }

                else -> {}
            }
        }
        // The flag picks the button icon: true shows the watch-video icon and false shows the
        // plain download icon.
        observeWithLifeCycle(downloadViewModel.isShowVideoWatchAdsIcon) { downLoadIcon ->
            binding.ivDownload.setImageResource(
                if (downLoadIcon) {
                    R.drawable.ic_watch_video
                } else {
                    R.drawable.ic_download
                }
            )
        }
        binding.layoutToolbar.btnBack.setOnClickListener {
            finish()
        }
        binding.layoutToolbar.btnPremium.setOnClickListener { gotoPremiumActivity() }
        binding.btnDownload.setOnClickListener {
            // download runs only inside the callback passed to requestPermissions, so nothing
            // starts from this listener without going through the storage permission request.
            requestPermissions(arrayListOf(Permission.STORAGE_PERMISSION), {
                // The pager index selects the enum entry by position, so MediaDownloadType's
                // declaration order must match the tab order below. For example, currentItem 1
                // (the video tab) yields entries[1].
                downloadViewModel.download(
                    MediaDownloadType.entries[binding.vpModeDownload.currentItem]
                )
            })
        }
    }

    private fun initViewPager() {
        val viewPager = binding.vpModeDownload
        // This is a local lazy delegate: the tab list is built on first access and reused by the
        // adapter, the page limit and the tab mediator.
        val tabs by lazy {
            listOf(
                TabDownload(
                    fragment = AudioConfigDownloadFragment.newInstance(),
                    icon = R.drawable.ic_tab_audio,
                    title = getString(R.string.txt_audio)
                ),
                TabDownload(
                    fragment = VideoConfigDownloadFragment.newInstance(),
                    icon = R.drawable.ic_tab_video,
                    title = getString(R.string.txt_video)
                )
            )
        }

        viewPager.apply {
            adapter = ActivityViewpagerAdapter(
                this@DownloadActivity,
                tabs.map { it.fragment }
            )
            // With two tabs the limit is 2, which keeps both config fragments created while the
            // other one is visible.
            offscreenPageLimit = tabs.size
            // Passing false jumps without a scroll animation. The page callback is registered only
            // afterwards, so this initial jump is not reported to the view model; initData sets
            // the page itself.
            setCurrentItem(intent.getIntExtra("DOWNLOAD_TYPE", 0), false)
        }
        // The mediator gives each tab a custom icon-and-title view, built from the same tabs list
        // by position.
        TabLayoutMediator(
            binding.tabModeDownload,
            binding.vpModeDownload,
        ) { tab, position ->
            tab.customView = createTabTrans(tabs[position])
        }.attach()

        // Update UI when tab changes
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                downloadViewModel.setCurrentPage(position)
                // Posting requestLayout makes the pager measure again after the selection settles,
                // for the newly selected page's content.
                viewPager.post { viewPager.requestLayout() }
            }
        })
    }

    /**
     * Inflates a fresh tab view each time it is called, with no parent, filled from the
     * TabDownload's icon and title.
     */
    private fun createTabTrans(tabDownload: TabDownload): View {
        val binding = LayoutTabModeDownloadBinding.inflate(layoutInflater)
        binding.ivIcon.setImageResource(tabDownload.icon)
        binding.tvTitle.setText(tabDownload.title)
        return binding.root
    }
}
