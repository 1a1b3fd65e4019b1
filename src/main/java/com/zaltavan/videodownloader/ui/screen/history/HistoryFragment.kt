/*
 * Shows the download history for a single media type as a list, keeping only the entries from the
 * view model's history flow whose type matches the type stored in this fragment's arguments.
 * newInstance writes that type's ordinal into the arguments, and mediaDownloadType reads it back
 * lazily. Tapping an item opens a bottom-style menu dialog. Its play callback starts the playback
 * screen through the host activity, which the code casts to MainActivity, and its rename and
 * delete callbacks go to the view model.
 */
package com.zaltavan.videodownloader.ui.screen.history

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.databinding.FragmentHistoryBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.ui.adapter.HistoryDownloadAdapter
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.download.DialogMenuMedia
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFragment :
    Hilt_HistoryFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {
    /**
     * With no arguments, VIDEO's ordinal is used; an out-of-range ordinal (say 9 with fewer
     * entries) makes getOrNull return null, which also falls back to VIDEO.
     */
    private val mediaDownloadType by lazy {
        MediaDownloadType.entries.getOrNull(
            arguments?.getInt("MEDIA_DOWNLOAD_TYPE") ?: MediaDownloadType.VIDEO.ordinal
        ) ?: MediaDownloadType.VIDEO
    }
    private val viewModel: HistoryViewModel by viewModels()
    private val historyAdapter by lazy { HistoryDownloadAdapter() }

    override fun observeViewModels() {
        observeWithLifeCycle(flow = viewModel.histories) {
            val listMedia = it.filter { m -> m.type == mediaDownloadType }
            // An empty filtered list is always passed on, skipping both the comparison with the
            // adapter and the scroll to the top.
            if (listMedia.isEmpty()) {
                binding.srvHistory.updateItems(listMedia)
                return@observeWithLifeCycle
            }
            // Only a list that differs from the adapter's current one is pushed and scrolled to
            // position 0, so re-emitting equal data leaves the scroll position alone.
            if (listMedia != historyAdapter.currentList) {
                binding.srvHistory.updateItems(listMedia)
                binding.srvHistory.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun initView() {
        initHistoryRecyclerView()
    }

    private fun initHistoryRecyclerView() {
        // The start callback opens the how-to-download guide screen.
        binding.srvHistory.initAdapter(
            adapter = historyAdapter,
            onStartClicked = {
                val activity = requireActivity()
                activity.startActivity(
                    Intent(
                        activity,
                        HowToDownloadActivity::class.java
                    )
                )
            }
        )
    }

    override fun handleEvent() {
        historyAdapter.setOnItemClickListener { item, _ ->
            DialogMenuMedia(
                requireActivity(),
                itemMedia = item,
                onPlayMedia = ::onPlayMedia,
                onRenameItem = ::onRename,
                onDeleteItem = ::onDeleteItem
            ).show(requireActivity(), style = BaseDialog.Style.BOTTOM)
        }
    }

    private fun onPlayMedia(item: MediaDownloadHistory) {
        val intent = Intent(requireActivity(), PlaybackActivity::class.java)
        // The whole history item goes in under the key "MEDIA_DOWNLOAD_HISTORY"; bundleOf throws
        // if its type is not one a Bundle can hold.
        intent.putExtras(bundleOf("MEDIA_DOWNLOAD_HISTORY" to item))
        (requireActivity() as MainActivity).apply { showInterAds(intent = intent) }
    }

    private fun onRename(id: Long, newTitle: String) {
        viewModel.renameTitle(id, newTitle)
    }

    private fun onDeleteItem(item: MediaDownloadHistory) {
        viewModel.delete(item, true)
    }

    override fun isTrackScreen() = false

    companion object {
        fun newInstance(type: MediaDownloadType): HistoryFragment {
            val frag = HistoryFragment()
            val bundle = Bundle()
            // Because the ordinal is stored, reordering the enum changes which type this value
            // maps back to.
            bundle.putInt("MEDIA_DOWNLOAD_TYPE", type.ordinal)
            frag.arguments = bundle
            return frag
        }
    }
}
