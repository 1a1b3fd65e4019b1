/*
 * Lets the user choose two audio options, removing audio and downloading audio, through
 * checkboxes, and passes both to onSave only when Save is tapped. The two fields hold the last
 * saved choices. Each time the dialog is shown, onShowListener resets the checkboxes from those
 * fields, so boxes toggled before Cancel are dropped.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.databinding.LayoutDialogAudioBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog

class DialogAudio(
    private val onSave: (Boolean, Boolean) -> Unit,
) : BaseDialog<LayoutDialogAudioBinding>(LayoutDialogAudioBinding::inflate) {

    private var isDownloadAudio: Boolean = false
    private var isRemoveAudio: Boolean = false

    override fun LayoutDialogAudioBinding.handleEvents() {
        btnCancel.setOnClickListener { dismiss() }
        btnSave.setOnClickListener {
            // The boxes are copied into the fields before the callback so the next show restores
            // these saved values.
            isRemoveAudio = cbRemoveAudio.isChecked
            isDownloadAudio = cbDownloadAudio.isChecked
            // The remove flag is passed first and the download flag second.
            onSave.invoke(isRemoveAudio, isDownloadAudio)
            dismiss()
        }
        // Tapping the whole row flips its checkbox, just as tapping the box itself would.
        llRemove.setOnClickListener { cbRemoveAudio.isChecked = !cbRemoveAudio.isChecked }
        llDownload.setOnClickListener {
            cbDownloadAudio.isChecked = !cbDownloadAudio.isChecked
        }
    }

    override fun LayoutDialogAudioBinding.onShowListener() {
        cbRemoveAudio.isChecked = isRemoveAudio
        cbDownloadAudio.isChecked = isDownloadAudio
    }

}
