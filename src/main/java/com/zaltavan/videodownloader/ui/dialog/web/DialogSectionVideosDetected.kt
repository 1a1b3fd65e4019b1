/*
 * A bottom sheet lists the detected videos in a three-column grid, where the user picks one or
 * more and confirms with Download. After each item click, the adapter's current selection decides
 * whether Download is enabled and fully opaque. On confirm, a new list of the selected items goes
 * to the caller before the sheet closes.
 */
package com.zaltavan.videodownloader.ui.dialog.web

import androidx.recyclerview.widget.GridLayoutManager
import com.zaltavan.videodownloader.data.model.web.VideoDetect
import com.zaltavan.videodownloader.databinding.LayoutDialogSectionVideosDetectedBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.web.VideoDetectAdapter
import com.zaltavan.videodownloader.ui.dialog.base.BaseBottomSheetDialogFragment

class DialogSectionVideosDetected(
    private val videos: List<VideoDetect>,
    private val onSelectVideo: (List<VideoDetect>) -> Unit
) : BaseBottomSheetDialogFragment<LayoutDialogSectionVideosDetectedBinding>(
    LayoutDialogSectionVideosDetectedBinding::inflate
) {
    private val videoDetectAdapter by lazy { VideoDetectAdapter() }

    override fun LayoutDialogSectionVideosDetectedBinding.initViews() {
        // The button starts disabled because nothing is selected when the list is first shown.
        setEnableButtonDownload(false)
        apply {
            rvVideoDetect.adapter = videoDetectAdapter
            rvVideoDetect.layoutManager =
                GridLayoutManager(root.context, 3, GridLayoutManager.VERTICAL, false)

            videoDetectAdapter.submitList(videos)

            videoDetectAdapter.setOnItemClickListener { _, _ ->
                setEnableButtonDownload(videoDetectAdapter.selectedItems.isNotEmpty())
            }

            btnDownload.setOnSingleClickListener {
                // The emptiness test is repeated here, so a tap with no selection does nothing.
                if (videoDetectAdapter.selectedItems.isNotEmpty()) {
                    // toList passes the caller a new list rather than the adapter's own selection
                    // collection.
                    onSelectVideo(videoDetectAdapter.selectedItems.toList())
                    dismiss()
                }
            }
        }
    }

    private fun LayoutDialogSectionVideosDetectedBinding.setEnableButtonDownload(isEnable: Boolean) {
        btnDownload.apply {
            this.isEnabled = isEnable
            this.isClickable = isEnable
            // A disabled button is shown at 0.4 alpha, and an enabled one at full opacity.
            this.alpha = if (isEnable) 1f else 0.4f
        }
    }
}
