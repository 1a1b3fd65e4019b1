/*
 * Lists audio formats that the caller supplies through setAudioQualityList, and can mark one as
 * selected. Tapping a format passes it to onSelectAudioQuality and then closes the popup. Show and
 * hide changes are forwarded to onDisplayChanged.
 */
package com.zaltavan.videodownloader.ui.popup

import android.content.Context
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.databinding.LayoutPopupAudioQualityBinding
import com.zaltavan.videodownloader.ui.adapter.SelectAudioQualityAdapter
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow

class PopupAudioQuality(
    context: Context,
    private val onSelectAudioQuality: (audioQuality: Format) -> Unit,
    private val onDisplayChanged: (isShow: Boolean) -> Unit,
) : BasePopupWindow<LayoutPopupAudioQualityBinding>(
    LayoutPopupAudioQualityBinding::inflate,
    context
) {
    /**
     * Created on first use, so it already exists when initViews attaches it and when the setters
     * are called.
     */
    private val audioQualityAdapter by lazy { SelectAudioQualityAdapter() }

    override fun initViews(binding: LayoutPopupAudioQualityBinding) {
        binding.srvAudioQuality.initAdapter(audioQualityAdapter)
    }

    override fun handleEvents(binding: LayoutPopupAudioQualityBinding) {
        audioQualityAdapter.setOnItemClickListener { audioQuality, _ ->
            onSelectAudioQuality(audioQuality)
            // Dismissed after the callback, so the selection is handled first.
            dismissPopupWindow()
        }
    }

    fun setAudioQualityList(formats: List<Format>) {
        audioQualityAdapter.submitList(formats)
    }

    /**
     * Stored on the adapter, which holds it as its selected item.
     */
    fun setSelectedItem(formats: Format) {
        audioQualityAdapter.selectedItem = formats
    }

    override fun onDisplayChange(onShow: Boolean) {
        onDisplayChanged(onShow)
    }
}
