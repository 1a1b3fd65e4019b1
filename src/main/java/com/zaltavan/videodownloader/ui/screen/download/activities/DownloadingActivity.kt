/*
 * Shows the active downloads in a list and keeps each row's progress up to date. The list itself
 * comes from the view model's flow. Progress and completion events from the download worker arrive
 * over EventBus only while the activity is started. They update the adapter's shared output text
 * and the view model's per-item progress.
 */
package com.zaltavan.videodownloader.ui.screen.download.activities

import androidx.activity.viewModels
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.ActivityDownloadingBinding
import com.zaltavan.videodownloader.extension.logD
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.download.ActiveDownloadAdapter
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.work.DownloadWorker
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DownloadingActivity : Hilt_DownloadingActivity<ActivityDownloadingBinding>(ActivityDownloadingBinding::inflate) {
    private val downloadViewModel: DownloadViewModel by viewModels()

    /**
     * Built lazily on first use. Its cancel and play/pause callbacks send row taps back to the
     * view model.
     */
    private val activeDownloadAdapter by lazy {
        ActiveDownloadAdapter(downloadViewModel::cancelDownload, downloadViewModel::onPlayOrPause)
    }

    override fun initData() {
        super.initData()
        initDownloadItem()
    }

    override fun initView() {
        initViewToolbar()
    }

    override fun handleEvent() {
        // Each emission replaces the whole item list, and collection follows the activity
        // lifecycle.
        observeWithLifeCycle(downloadViewModel.downloadFlow) {
            binding.srvDownloading.updateItems(it)
            logD { " size " + it.size }
        }

        binding.layoutToolbar.run {
            btnBack.setOnClickListener { finish() }
            btnPremium.setOnClickListener { gotoPremiumActivity() }
        }
    }

    private fun initViewToolbar() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.downloading)
    }

    private fun initDownloadItem() {
        binding.srvDownloading.run {
            initAdapter(activeDownloadAdapter)
            recyclerView.setHasFixedSize(true)
            // With no item animator, frequent progress updates redraw rows without change
            // animations.
            recyclerView.setItemAnimator(null)
        }
    }

    /**
     * Runs on the main thread, so it can touch the adapter and view model directly. The progress
     * value is forwarded even when the output line is filtered out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEvent(event: DownloadWorker.WorkerProgress) {
        // Library-internal output lines are not shown as progress text
        if (!event.output.contains("com.yausername.youtubedl")) {
            activeDownloadAdapter.downloadProgressContent = event.output
        }
        downloadViewModel.updateProgress(event.downloadItemID, event.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadCompleteEvent(event: DownloadWorker.FinalItem) {
        // Clears the shown output line once an item finishes. The event's contents are not read.
        activeDownloadAdapter.downloadProgressContent = ""
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events are delivered only while the activity is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
