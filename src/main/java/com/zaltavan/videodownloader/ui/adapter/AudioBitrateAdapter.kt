/*
 * Shows audio bitrates as a single-choice radio list, and DiffUtil treats two items as the same
 * when their names match. A row is checked when its item equals the adapter's selectedItem.
 * Tapping another row reports it through onItemClick and then makes it the selection, which
 * rebinds both the old and the new rows.
 */
package com.zaltavan.videodownloader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltavan.videodownloader.data.model.AudioBitrate
import com.zaltavan.videodownloader.databinding.LayoutItemBitrateBinding
import com.zaltavan.videodownloader.ui.callback.BaseItemDiffUtilCallBack

class AudioBitrateAdapter : BaseAdapter<AudioBitrate, LayoutItemBitrateBinding>(
    BaseItemDiffUtilCallBack { oldItem, newItem ->
        oldItem.name == newItem.name
    }
) {
    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemBitrateBinding {
        return LayoutItemBitrateBinding.inflate(inflater, parent, false)
    }

    override fun LayoutItemBitrateBinding.bind(item: AudioBitrate, position: Int) {
        val binding = this
        // The value is captured at bind time; changing selectedItem rebinds the affected rows, so
        // the captured value is refreshed.
        val isSelected = selectedItem == item
        binding.rdBitrate.isChecked = isSelected
        binding.tvBitrate.text = item.name
        binding.root.setOnClickListener {
            // A tap on the already-checked row does nothing, so onItemClick fires only when the
            // choice changes.
            if (isSelected) return@setOnClickListener
            onItemClick?.invoke(item, position)
            selectedItem = item
        }
    }
}
