/*
 * Shows a popup listing video formats and reports the user's choice. The base class inflates the
 * layout and calls initViews and then handleEvents on first creation, so the adapter is attached
 * before its click listener is set. A tap passes the Format to onSelectVideoQuality and then
 * dismisses; onDisplayChanged receives true when the popup is shown and false on dismissal.
 */
package com.zaltavan.videodownloader.ui.popup

import android.content.Context
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.databinding.LayoutPopupVideoQualityBinding
import com.zaltavan.videodownloader.ui.adapter.SelectVideoQualityAdapter
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow

class PopupVideoQuality(
    context: Context,
    private val onSelectVideoQuality: (Format) -> Unit,
    private val onDisplayChanged: (Boolean) -> Unit
) : BasePopupWindow<LayoutPopupVideoQualityBinding>(
    bindingFactory = LayoutPopupVideoQualityBinding::inflate,
    context = context
) {

    /***
     * properties
     */
    private val videoQualityAdapter by lazy { SelectVideoQualityAdapter() }

    override fun initViews(binding: LayoutPopupVideoQualityBinding) {
        with(binding) {
            srvVideoQuality.initAdapter(videoQualityAdapter)
        }
    }

    override fun handleEvents(binding: LayoutPopupVideoQualityBinding) {
        videoQualityAdapter.setOnItemClickListener { item, _ ->
            onSelectVideoQuality(item)
            // Dismissing after the callback means the caller gets the selection before the dismiss
            // path reports false to onDisplayChanged.
            dismissPopupWindow()
        }
    }

    override fun onDisplayChange(onShow: Boolean) = onDisplayChanged(onShow)

    /***
     * publics
     */
    fun setVideoQualityList(formats: List<Format>) = videoQualityAdapter.submitList(formats)

    /**
     * The adapter is lazy and separate from the binding, so this can be called before the popup is
     * created or shown.
     */
    fun setSelectedItem(formats: Format) { videoQualityAdapter.selectedItem = formats }

}
