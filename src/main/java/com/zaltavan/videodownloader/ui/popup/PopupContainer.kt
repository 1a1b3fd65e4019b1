/*
 * Offers container choices for a download and reports the tapped one through onSelectContainer
 * before closing. The list depends on the media type: AUDIO gets the audio containers, and every
 * other type gets the video containers. Unlike the audio quality popup, it fills its own list in
 * initViews instead of waiting for the caller.
 */
package com.zaltavan.videodownloader.ui.popup

import android.content.Context
import com.zaltavan.videodownloader.data.model.Container
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.databinding.LayoutPopupContainerBinding
import com.zaltavan.videodownloader.ui.adapter.SelectContainerAdapter
import com.zaltavan.videodownloader.ui.popup.base.BasePopupWindow
import com.zaltavan.videodownloader.util.DataUtil

class PopupContainer(
    private val context: Context,
    mediaDownloadType: MediaDownloadType,
    private val onSelectContainer: (container: Container) -> Unit,
    private val onDisplayChanged: (isShow: Boolean) -> Unit,
) : BasePopupWindow<LayoutPopupContainerBinding>(
    LayoutPopupContainerBinding::inflate,
    context
) {
    private val containerAdapter by lazy { SelectContainerAdapter() }
    /**
     * Built once, on the first access from initViews, using the context and the type given at
     * construction.
     */
    private val data by lazy {
        if (mediaDownloadType == MediaDownloadType.AUDIO)
            DataUtil.getAudioContainerList(context) else DataUtil.getVideoContainerList(context)
    }

    override fun initViews(binding: LayoutPopupContainerBinding) {
        binding.srvContainer.initAdapter(containerAdapter)
        // Items are pushed straight after the adapter is attached, so the list is shown as soon as
        // the views are set up.
        binding.srvContainer.updateItems(data)
    }

    override fun handleEvents(binding: LayoutPopupContainerBinding) {
        containerAdapter.setOnItemClickListener { container, _ ->
            onSelectContainer(container)
            dismissPopupWindow()
        }
    }

    override fun onDisplayChange(onShow: Boolean) {
        onDisplayChanged(onShow)
    }
}
