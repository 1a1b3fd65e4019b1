/*
 * Lists video formats for picking one, ticking the selected format and showing a distinct icon on
 * formats whose needUpgrade is true. Rows that are neither keep an invisible icon slot, so their
 * text stays aligned. Titles and details come from Utils.populateFormatItemString, and formats are
 * matched by formatId when diffing.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.databinding.LayoutItemVideoQualityBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.util.Utils

class SelectVideoQualityAdapter :
    BaseAdapter<Format, LayoutItemVideoQualityBinding>(
        diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.formatId == newItem.formatId }
    ) {

    override fun LayoutItemVideoQualityBinding.bind(item: Format, position: Int) {
        // Equality with selectedItem, held by BaseAdapter, decides the tick.
        val isSelectedItem = selectedItem == item
        val needUpgrade = item.needUpgrade()
        // A selected format that also needs an upgrade gets the tick, not the upgrade icon; the
        // else drawable never shows because that row's icon is made INVISIBLE.
        val srcImage = when {
            isSelectedItem -> R.drawable.ic_tick_language
            needUpgrade -> R.drawable.ic_play_video
            else -> R.drawable.ic_tick_language
        }
        val context = root.context
        val (title, subtitle) = Utils.populateFormatItemString(context, item)
        ivIcon.setImageResource(srcImage)
        // INVISIBLE keeps the layout width stable, where GONE would shift the text left.
        ivIcon.visibility =
            if (isSelectedItem || needUpgrade) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        tvQuality.text = title
        tvDetails.text = subtitle
        // Selection is not changed here; the listener receives the item and its bind-time position
        // and decides what to do.
        root.setOnClickListener { onItemClick?.invoke(item, position) }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemVideoQualityBinding {
        return LayoutItemVideoQualityBinding.inflate(inflater, parent, false)
    }
}
