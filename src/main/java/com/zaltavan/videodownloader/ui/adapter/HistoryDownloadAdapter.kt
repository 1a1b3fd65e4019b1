/*
 * Shows download history rows, greying out and blocking taps on entries whose first saved path no
 * longer exists on disk. Rows are matched by id when diffing, and the file check runs again on
 * each bind.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.databinding.LayoutItemTemplateBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import java.io.File

class HistoryDownloadAdapter : BaseAdapter<MediaDownloadHistory, LayoutItemTemplateBinding>(
    diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.id == newItem.id }
) {

    override fun LayoutItemTemplateBinding.bind(
        item: MediaDownloadHistory,
        position: Int
    ) {
        // first() throws NoSuchElementException if downloadPath is empty. The check runs at bind
        // time, so a file deleted after binding still counts as present until the row is bound
        // again.
        val fileExist = File(item.downloadPath.first()).exists()
        // Missing files are shown in grayscale
        ivThumbnail.setSaturation(if (fileExist) 1f else 0f)
        ivThumbnail.loadByGlide(item.thumb, isCenterCrop = true)
        tvTitle.text = item.title
        tvAuthor.text = item.author
        tvDuration.text = item.duration
        // The shared item template has download buttons that history rows do not use.
        btnDownloadAudio.beGone()
        btnDownloadVideo.beGone()
        // The click handler uses the fileExist and position captured at bind time rather than
        // checking the disk again.
        root.setOnSingleClickListener {
            if (!fileExist) {
                root.context.showMessage("File not exits!")
                return@setOnSingleClickListener
            }
            onItemClick?.invoke(item, position)
        }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemTemplateBinding {
        return LayoutItemTemplateBinding.inflate(inflater, parent, false)
    }

}
