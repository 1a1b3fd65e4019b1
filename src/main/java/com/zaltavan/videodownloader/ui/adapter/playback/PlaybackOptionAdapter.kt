/*
 * Binds playback options into rows that show a title, a check mark on the one selected option and,
 * for speed options, a normal marker. Rows are diffed by id, while the check mark compares the
 * whole item with the selectedItem held by BaseAdapter. A click on an unselected row stores it as
 * selectedItem and then reports it through onItemClick.
 */
package com.zaltavan.videodownloader.ui.adapter.playback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.playback.PlaybackAudio
import com.zaltavan.videodownloader.data.model.playback.PlaybackDisplay
import com.zaltavan.videodownloader.data.model.playback.PlaybackOption
import com.zaltavan.videodownloader.data.model.playback.PlaybackSpeed
import com.zaltavan.videodownloader.databinding.LayoutItemPlaybackOptionsBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class PlaybackOptionAdapter :
    BaseAdapter<PlaybackOption, LayoutItemPlaybackOptionsBinding>(
        diffUtil = BaseItemDiffUtilCallBack({ oldItem, newItem ->
            oldItem.id == newItem.id
        })
    ) {

    override fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): LayoutItemPlaybackOptionsBinding {
        return LayoutItemPlaybackOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun LayoutItemPlaybackOptionsBinding.bind(item: PlaybackOption, position: Int) {
        val isChecked = selectedItem == item
        // INVISIBLE rather than GONE keeps the check mark's space reserved in every row, checked
        // or not.
        ivChecked.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        // Each known option subtype supplies a string resource for its title; any other subtype
        // gets an empty title.
        tvTitle.text = when (item) {
            is PlaybackSpeed -> {
                tvNormal.apply {
                    visibility = if (item.isNormal) View.VISIBLE else View.GONE
                }
                root.context.getString(item.titleResInt)
            }

            is PlaybackAudio -> {
                root.context.getString(item.titleResInt)
            }

            is PlaybackDisplay -> {
                root.context.getString(item.titleResInt)
            }

            else -> ""
        }

        root.setOnSingleClickListener {
            // Clicking the row that is already selected does nothing, so onItemClick fires only
            // when the selection changes to a different item.
            if (selectedItem != item) {
                selectedItem = item
                onItemClick?.invoke(item, position)
            }
        }
    }
}
