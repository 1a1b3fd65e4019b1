/*
 * Shows a read-only summary of one download history item, with its creation time, container
 * format, resolution note, file size and saved locations. initViews fills each text view and shows
 * "<Unknow>" when a value comes out empty, and handleEvents makes the close button dismiss the
 * dialog.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.databinding.LayoutDialogInfoBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.FileUtil
import com.zaltavan.videodownloader.util.Utils

class DialogInfo (private val item: MediaDownloadHistory) : BaseDialog<LayoutDialogInfoBinding>(
    LayoutDialogInfoBinding::inflate){

    override fun LayoutDialogInfoBinding.initViews() {
        val createdTime = Utils.formatTimeCreatedDate(item.time)
        val fileSize = FileUtil.convertFileSize(item.format.fileSize)
        // Only paths that still exist on disk are listed, one per line, so if every file was
        // removed the location shows the placeholder.
        val fileLocation = item.downloadPath.filter {
            FileUtil.exists(it)
        }.joinToString("\n")

        tvCreatedDate.text = createdTime.ifEmpty {
            "<Unknow>"
        }
        tvFormat.text = item.format.container.uppercase().ifEmpty {
            "<Unknow>"
        }
        tvResolution.text = item.format.formatNote.ifEmpty {
            "<Unknow>"
        }
        tvFileSize.text = fileSize.ifEmpty {
            "<Unknow>"
        }
        tvLocation.text = fileLocation.ifEmpty {
            "<Unknow>"
        }
    }

    override fun LayoutDialogInfoBinding.handleEvents() {
        // Closing keeps no state, since every field is read straight from item each time.
        btnClose.setOnClickListener {
            dismiss()
        }
    }
}
