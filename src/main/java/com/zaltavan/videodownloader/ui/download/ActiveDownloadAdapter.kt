/*
 * Shows each unfinished download as a row with its title, thumbnail, a progress bar and a
 * downloaded/total size label. Which of these views appear depends on the item's status string,
 * compared with the Queued, Paused and Active names. The cancel and play/pause buttons pass the
 * row's item back to the two callbacks given at construction. The lambda given to the diff
 * callback compares only id and progress.
 */
package com.zaltavan.videodownloader.ui.download

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.databinding.LayoutItemDownloadingBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.util.FileUtil

class ActiveDownloadAdapter(
    private val onCancelDownload: (download: MediaDownload) -> Unit,
    private val onPlayOrPause: (download: MediaDownload) -> Unit,
    var downloadProgressContent: String = "",
) : BaseAdapter<MediaDownload, LayoutItemDownloadingBinding>(
    BaseItemDiffUtilCallBack { oldItem, newItem ->
        oldItem.id == newItem.id && oldItem.progress == newItem.progress
    }
) {

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemDownloadingBinding {
        return LayoutItemDownloadingBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun LayoutItemDownloadingBinding.bind(item: MediaDownload, position: Int) {
        // Text shown in place of the size label while a download is active but its file size is 1
        // or less.
        val binding = this
        val isQueued = item.status == MediaDownloadStatus.Queued.toString()
        val isPause = item.status == MediaDownloadStatus.Paused.toString()
        val isDownloading = item.status == MediaDownloadStatus.Active.toString()
        val progress = item.progress
        val fileSize = item.format.fileSize

        // Progress is read as a percentage, so a 2,000,000 byte file at 40 gives 800,000 bytes;
        // multiplying before dividing keeps the fraction when these are integers.
        val downloadedBytes = fileSize * progress / 100
        val displayProcessDownload = FileUtil.convertFileSize(downloadedBytes) +
                "/" + FileUtil.convertFileSize(fileSize)

        // Only an active download shows the pause icon; paused, queued and any other status show
        // play.
        val imageIcon = if (item.status == MediaDownloadStatus.Active.toString())
            R.drawable.ic_pause else R.drawable.ic_play

        binding.tvPause.isVisible = isPause
        binding.tvQueue.isVisible = isQueued
        // The queue spinner shows while queued, and also for any other status while progress is
        // still 0.
        binding.progressQueue.isVisible = isQueued || (!isQueued && progress == 0)
        binding.btnPlayOrPause.isVisible = !isQueued
        binding.progressIndicator.isVisible = !isQueued
        binding.tvTitle.text = item.title

        binding.tvProcessDownload.isVisible = isDownloading
        // A size of 1 or less gives no usable total, so an active row falls back to
        // downloadProgressContent.
        binding.tvProcessDownload.text =
            if (isDownloading && fileSize <= 1) downloadProgressContent else displayProcessDownload
        binding.ivThumbnail.loadByGlide(item.thumb)
        binding.btnPlayOrPause.setImageResource(imageIcon)
        binding.progressIndicator.progress = progress

        // Listeners are set again on every bind so they capture the item now bound to this row,
        // not an earlier one.
        binding.btnCancel.setOnClickListener { onCancelDownload(item) }
        binding.btnPlayOrPause.setOnClickListener { onPlayOrPause(item) }
    }
}
