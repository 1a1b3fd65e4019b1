/*
 * Shows the active downloads and a tabbed history of finished audio and video downloads. Active
 * items flow from the activity-scoped view model's download flow into a list, and the list's
 * adapter sends cancel and play/pause actions back to that view model. While the fragment is
 * started, it is registered on the default EventBus, and worker progress events arriving on the
 * main thread update the adapter's progress text and the view model's per-item progress. Below the
 * list, a ViewPager2 holds one HistoryFragment page for each media type, and its tab views are
 * built from the same TabDownload list.
 */
package com.zaltavan.videodownloader.ui.screen.main.fragments

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.TabDownload
import com.zaltavan.videodownloader.databinding.FragmentDownloadBinding
import com.zaltavan.videodownloader.databinding.LayoutTabModeDownloadBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.ui.adapter.FragmentViewpagerAdapter
import com.zaltavan.videodownloader.ui.base.BaseFragment
import com.zaltavan.videodownloader.ui.download.ActiveDownloadAdapter
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadingActivity
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel
import com.zaltavan.videodownloader.ui.screen.history.HistoryFragment
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.work.DownloadWorker
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadFragment :
    BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {

    companion object {
        fun newInstance(): DownloadFragment {
            return DownloadFragment()
        }
    }

    /**
     * Scoped to the host activity, so anything else using activityViewModels there shares this
     * download state.
     */
    private val downloadViewModel: DownloadViewModel by activityViewModels()

    /**
     * Created on first access in initDownloadItem, with its callbacks bound to the view model's
     * cancel and play/pause methods.
     */
    private val activeDownloadAdapter by lazy {
        ActiveDownloadAdapter(
            downloadViewModel::cancelDownload,
            downloadViewModel::onPlayOrPause
        )
    }

    override fun initView() {
        initDownloadItem()
        initViewPager()
    }

    override fun handleEvent() {

        observeDownloadItem()

        binding.tvViewAll.setOnClickListener {
            // The cast requires the host to be MainActivity, which receives the intent instead of
            // it being started here.
            val intent = Intent(requireActivity(), DownloadingActivity::class.java)
            (requireActivity() as MainActivity).showInterAds(intent)
        }

    }

    private fun observeDownloadItem() {
        observeWithLifeCycle(this, downloadViewModel.downloadFlow) { items ->
            binding.srvDownloading.updateItems(items)
            // The whole active-download section stays hidden while the list is empty.
            binding.clDownloading.isVisible = items.isNotEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEvent(event: DownloadWorker.WorkerProgress) {
        // Output mentioning the youtube-dl library package is not shown to the user
        if (!event.output.contains("com.yausername.youtubedl")) {
            activeDownloadAdapter.downloadProgressContent = event.output
        }
        // Progress is forwarded by item ID even when the output text was filtered out above.
        downloadViewModel.updateProgress(event.downloadItemID, event.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadCompleteEvent(event: DownloadWorker.FinalItem) {
        // Clears the last worker output line from the adapter once an item finishes.
        activeDownloadAdapter.downloadProgressContent = ""
        observeDownloadItem()
    }

    override fun onStart() {
        super.onStart()
        // Pairing this with unregister in onStop means worker events reach this fragment only
        // between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewPager() {
        binding.vpDownloaded.apply {
            val fragments = listOf(
                TabDownload(
                    HistoryFragment.newInstance(MediaDownloadType.AUDIO),
                    R.drawable.ic_tab_audio,
                    getString(R.string.txt_audio)),
                TabDownload(
                    HistoryFragment.newInstance(MediaDownloadType.VIDEO),
                    R.drawable.ic_tab_video,
                    getString(R.string.txt_video))
            )
            // Pages and tabs use the same list order, so tab n labels the fragment at index n.
            adapter = FragmentViewpagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                fragments.map { it.fragment })
            // With two pages, this keeps both history fragments alive instead of rebuilding the
            // off-screen one on each swipe.
            offscreenPageLimit = fragments.size

            TabLayoutMediator(binding.tabModeDownload, this) { tab, position ->
                tab.customView = createTabTrans(fragments[position])
            }.attach()
        }
    }

    private fun createTabTrans(tabDownload: TabDownload): View {
        return LayoutTabModeDownloadBinding.inflate(layoutInflater).apply {
            ivIcon.setImageResource(tabDownload.icon)
            tvTitle.text = tabDownload.title
        }.root
    }

    private fun initDownloadItem() {
        binding.srvDownloading.apply {
            initAdapter(activeDownloadAdapter)
            recyclerView.apply {
                setHasFixedSize(true)
                // Without an animator, frequent progress rebinds update rows with no change
                // animation.
                itemAnimator = null
            }
        }
    }

}
