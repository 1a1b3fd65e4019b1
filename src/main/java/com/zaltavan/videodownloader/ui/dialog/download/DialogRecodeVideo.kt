/*
 * Lets the user pick at most one of two video options, recode or compatible, and reports the
 * choice through onSave. The last saved choice is kept in the two fields and restored into the
 * checkboxes each time the dialog is shown, so cancelling discards any unsaved toggles.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.databinding.LayoutDialogRecodeVideoBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogRecodeVideo(
    private val onSave: (isRecode: Boolean, isCompatible: Boolean) -> Unit
) : BaseDialog<LayoutDialogRecodeVideoBinding>(LayoutDialogRecodeVideoBinding::inflate) {

    private var isRecodeVideo = false
    private var isCompatibleVideo = false

    override fun LayoutDialogRecodeVideoBinding.handleEvents() {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnSave.setOnClickListener {
            isRecodeVideo = cbRecodeVideo.isChecked
            isCompatibleVideo = cbCompatibleVideo.isChecked
            onSave.invoke(isRecodeVideo, isCompatibleVideo)
            dismiss()
        }
        // The two options are mutually exclusive
        llRecodeVideo.setOnClickListener {
            cbRecodeVideo.isChecked = !cbRecodeVideo.isChecked
            // Turning a row off can leave both unchecked. For example, tapping the recode row
            // while compatible is checked gives recode on and compatible off.
            if (cbCompatibleVideo.isChecked) cbCompatibleVideo.isChecked = false
        }
        llCompatibleVideo.setOnClickListener {
            cbCompatibleVideo.isChecked = !cbCompatibleVideo.isChecked
            if (cbRecodeVideo.isChecked) cbRecodeVideo.isChecked = false
        }
    }

    override fun LayoutDialogRecodeVideoBinding.onShowListener() {
        cbRecodeVideo.isChecked = isRecodeVideo
        cbCompatibleVideo.isChecked = isCompatibleVideo
    }
}
