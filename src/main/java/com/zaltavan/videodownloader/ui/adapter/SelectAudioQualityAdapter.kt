/*
 * Lists audio formats for the user to pick from, with a tick on the selected format and a
 * different icon on formats whose needUpgrade is true. Other rows keep the icon slot invisible, so
 * their text stays aligned. Row text comes from Utils.populateFormatItemString, and formats are
 * matched by formatId when diffing.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.databinding.LayoutItemAudioQualityBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack
import com.zaltavan.videodownloader.util.Utils

class SelectAudioQualityAdapter :
    BaseAdapter<Format, LayoutItemAudioQualityBinding>(
        diffUtil = BaseItemDiffUtilCallBack { oldItem, newItem -> oldItem.formatId == newItem.formatId }
    ) {
    override fun LayoutItemAudioQualityBinding.bind(item: Format, position: Int) {
        // The comparison uses Format's equals against selectedItem, which BaseAdapter holds.
        val isSelectedItem = selectedItem == item
        val context = root.context
        val (title, subtitle) = Utils.populateFormatItemString(context, item)
        val needUpgrade = item.needUpgrade()
        // Selection takes precedence, so a selected format that needs an upgrade still shows the
        // tick; the else drawable is set but stays hidden by the INVISIBLE branch below.
        val ivSelectedId = when {
            isSelectedItem -> R.drawable.ic_tick_language
            needUpgrade -> R.drawable.ic_play_video
            else -> R.drawable.ic_tick_language
        }
        ivSelected.setImageResource(ivSelectedId)
        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not an
        // icon shows.
        ivSelected.visibility =
            if (isSelectedItem || needUpgrade) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        tvQuality.text = title
        tvDetails.text = subtitle
        // This adapter does not change selectedItem on tap; it only passes the item and its
        // bind-time position to the listener.
        root.setOnClickListener { onItemClick?.invoke(item, position) }
    }

    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemAudioQualityBinding {
        return LayoutItemAudioQualityBinding.inflate(inflater, parent, false)
    }
}
