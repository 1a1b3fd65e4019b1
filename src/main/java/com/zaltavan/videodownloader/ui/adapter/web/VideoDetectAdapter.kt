/*
 * Binds detected videos as thumbnail tiles whose selected state mirrors the selection kept in
 * BaseAdapter, and items count as the same only when fully equal. A click toggles the item in that
 * selection and then notifies onItemClick.
 */
package com.zaltavan.videodownloader.ui.adapter.web

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.web.VideoDetect
import com.zaltavan.videodownloader.databinding.LayoutItemVideoDetectBinding
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class VideoDetectAdapter :
    BaseAdapter<VideoDetect, LayoutItemVideoDetectBinding>(
        diffUtil = BaseItemDiffUtilCallBack({ oldItem, newItem ->
            oldItem == newItem
        })
    ) {

    override fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): LayoutItemVideoDetectBinding {
        return LayoutItemVideoDetectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun LayoutItemVideoDetectBinding.bind(
    item: VideoDetect,
    position: Int
    ) {
        ivThumbnail.loadByGlide(item.thumbnail)
        val isSelected = isItemSelected(item)
        // The view's selected flag is set from the selection on every bind, so recycled tiles
        // never keep a previous item's state.
        root.setSelected(isSelected)
        root.setOnSingleClickListener {
            // The branch uses isSelected as read at bind time: a tile that was selected when bound
            // removes itself, otherwise it adds itself.
            if (isSelected) {
                removeItemSelected(item)
            } else {
                setItemSelected(item)
            }
            onItemClick?.invoke(item, position)}
    }
}
