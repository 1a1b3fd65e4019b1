/*
 * Offers the audio bitrates from DataUtil in an adapter-backed list and sends the chosen entry's
 * value string to onSave. The audioBitrate field keeps the last saved choice and starts as the
 * first item. Each time the dialog is shown, the adapter selection is set back to that field, so a
 * pick left unsaved by Cancel is discarded.
 */
package com.zaltavan.videodownloader.ui.dialog.download

import com.zaltavan.videodownloader.data.model.AudioBitrate
import com.zaltavan.videodownloader.databinding.LayoutDialogBitrateBinding
import com.zaltavan.videodownloader.ui.adapter.AudioBitrateAdapter
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.util.DataUtil

class DialogBitrate(
    private val onSave: (String) -> Unit,
) : BaseDialog<LayoutDialogBitrateBinding>(LayoutDialogBitrateBinding::inflate) {
    private var audioBitrate: AudioBitrate? = null
    private val audioBitrateAdapter by lazy { AudioBitrateAdapter() }

    override fun LayoutDialogBitrateBinding.onShowListener() {
        audioBitrate?.let {
            audioBitrateAdapter.selectedItem = it
        }
    }


    override fun LayoutDialogBitrateBinding.initViews() {
        val list = DataUtil.getAudioBitrateList(root.context)
        // The first entry is the default, so the list must not be empty or list[0] throws.
        audioBitrate = list[0]
        audioBitrateAdapter.selectedItem = list[0]
        srvBitrate.initAdapter(audioBitrateAdapter)
        srvBitrate.updateItems(list)
    }

    override fun LayoutDialogBitrateBinding.handleEvents() {
        btnCancel.setOnClickListener { dismiss() }
        btnSave.setOnClickListener {
            val selectedItem = audioBitrateAdapter.selectedItem
            audioBitrate = selectedItem
            // With no selection, the callback gets an empty string.
            onSave.invoke(selectedItem?.value ?: "")
            dismiss()
        }
    }

    /**
     * Returns the adapter's current selection, which may not be saved yet.
     */
    fun getBitrateSelected(): AudioBitrate? {
        return audioBitrateAdapter.selectedItem
    }
}
