/*
 * Shows the download guide as a dialog; tapping the got-it button runs the caller's onGotIt
 * callback and then closes the dialog.
 */
package com.zaltavan.videodownloader.ui.dialog.common

import com.zaltavan.videodownloader.databinding.LayoutDialogGuideDownloadBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogGuideDownload(
    private val onGotIt: () -> Unit,
) : BaseDialog<LayoutDialogGuideDownloadBinding>(LayoutDialogGuideDownloadBinding::inflate) {

    override fun LayoutDialogGuideDownloadBinding.handleEvents() {
        btnGotIt.setOnSingleClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            onGotIt()
            dismiss()
        }
    }
}
